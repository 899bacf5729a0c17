/*
 * Checks a Google Pay purchase through the user API. On failure it shows the server message as a
 * top toast; on success it refreshes the user and passes RefreshUserCallback.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.req.VerifyGooglePayBody
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun verifyGooglePay(body: VerifyGooglePayBody){
    withContext(Dispatchers.Main){
        ApiHelper.userApi.verifyGooglePay(body)
    }.apply {
        if (respIsFail()){
            msg.showTopToast()
            // This return exits verifyGooglePay itself, not just the apply block, so the user is
            // not refreshed.
            return
        }
        LogHelper.debug("验证成功")
        Repo.refreshUser(RefreshUserCallback)

    }
}
