/*
 * Zero-argument callback that dismisses the registration and login dialog, then opens
 * LoginActivity from the main activity with false as its flag.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.dialogs.RegisterAndLoginDialog
import com.solnevik.sleep.pages.login.LoginActivity

/**
 * 关闭registerAndLoginDialog并跳转登录回调
 */
class LoginFromDialogCallback(private val dialog: RegisterAndLoginDialog, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        LoginActivity.start(activity, false)
    }

}
