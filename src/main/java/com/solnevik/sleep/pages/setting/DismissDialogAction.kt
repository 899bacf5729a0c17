/*
 * A no-argument callback that closes the dialog it was built with.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.dialogs.CommonAlertDialog

class DismissDialogAction(private val dialog: CommonAlertDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
