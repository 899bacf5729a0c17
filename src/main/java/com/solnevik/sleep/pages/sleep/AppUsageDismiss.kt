/*
 * Callback that takes no arguments and only dismisses the CommonAlertDialog it was constructed
 * with.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog

private class AppUsageDismiss(private val dialog: CommonAlertDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
