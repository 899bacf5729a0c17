/*
 * Function object that only dismisses the given auto-boot tip dialog when invoked.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.pages.model.AutoBootTipDialog

private class DismissAutoBootTipAction(private val autoBootDialog: AutoBootTipDialog) : () -> Unit {
    override fun invoke() {
        autoBootDialog.dismiss()
    }
}
