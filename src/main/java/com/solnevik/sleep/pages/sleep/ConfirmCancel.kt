/*
 * Confirm callback that closes the dialog first and only then calls the fragment's postEndNew.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog

private class ConfirmCancel(
    private val dialog: CommonAlertDialog,
    private val fragment: SleepFragment
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        fragment.postEndNew()
    }
}
