/*
 * Zero-argument callback that dismisses the wrapped registration and login dialog when invoked.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.dialogs.RegisterAndLoginDialog

/**
 * 关闭registerAndLoginDialog回调
 */
class DismissDialogCallback(private val dialog: RegisterAndLoginDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
