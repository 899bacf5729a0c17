/*
 * Changes the nickname on the server off the main thread, showing the error and stopping on
 * failure, otherwise updating the view, stored user and posting a UI refresh.
 */
package com.solnevik.sleep.pages.setting

import android.widget.TextView
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun updateNickName(tvName: TextView,name:String,body:UpdateNickNameBody){
    val result = withContext(Dispatchers.IO) {
        ApiHelper.userApi.updateNickName(body)
    }
    if (result.respIsFail()) {
        showTopToast(result.msg)
        return
    }
    // Runs after withContext returns, back on the caller's dispatcher, which must allow view
    // access.
    tvName.text = name
    // With no stored user, only the text view changes.
    UserHelper.user?.run {
        nickName = name
        UserHelper.save(this)
        EventBus.getDefault().post(UpdateUserUIEvent())
    }
}
