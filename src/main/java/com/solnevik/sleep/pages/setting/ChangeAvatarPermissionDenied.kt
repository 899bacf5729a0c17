/*
 * Callback that shows a top toast saying the avatar change needs permissions.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.ktx.showTopToast

object ChangeAvatarPermissionDenied : () -> Unit {

    override fun invoke() {
        showTopToast("更换头像需要授予相应权限")
    }

}
