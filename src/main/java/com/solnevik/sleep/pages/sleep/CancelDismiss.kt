/*
 * Callback that takes no arguments and does nothing but dismiss its CommonAlertDialog.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog

private class CancelDismiss(private val dialog: CommonAlertDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
