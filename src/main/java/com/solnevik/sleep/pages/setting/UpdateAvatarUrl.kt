/*
 * Sends an avatar update on the IO dispatcher, and shows the server's message as a top toast when
 * the response reports failure.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新头像
 */
suspend fun updateAvatarUrl(body:UpdateAvatarBody){
    val result = withContext(Dispatchers.IO) {
        ApiHelper.userApi.updateAvatar(body)
    }
    if (result.respIsFail()) {
        showTopToast(result.msg)
        return
    }
}
