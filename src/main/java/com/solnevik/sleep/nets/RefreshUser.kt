/*
 * Fetches the current user on the IO dispatcher, saves it through UserHelper, posts a UI update
 * event, then passes the user to block.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.helpers.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.postEvent

/**
 * 拉取用户信息
 */
suspend fun refreshUser(block: (User) -> Unit) {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.userApi.getUser()
    }
    // On failure nothing is saved or posted, and block is never called.
    if (result.isFailure()) {
        return
    }
    val response = result.data!!

    UserHelper.save(response)

    //发出更新用户UI事件
    postEvent(UpdateUserUIEvent())
    //调用回调
    block(response)
}
