/*
 * Enables auto-boot, closes the tip dialog, then refreshes the protect dialog's items.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.model.AutoBootTipDialog

private class EnableAutoBootAction(
    private val autoBootDialog: AutoBootTipDialog,
    private val activity: MainNewActivity,
) : () -> Unit {
    override fun invoke() {
        KVConfig.autoBootEnable = true
        autoBootDialog.dismiss()
        // Does nothing when the activity holds no protect dialog.
        activity.protectDialog?.refreshItems()
    }
}
