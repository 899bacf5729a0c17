/*
 * Fetches the user on the IO dispatcher, saves it through UserHelper, then passes it to onSuccess.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.helpers.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户信息
 */
suspend fun getUser(onSuccess: (User) -> Unit) {
    val result = withContext(Dispatchers.IO) {
        fetchUser()
    }
    // Failures return silently and onSuccess is never called.
    if (result.isFailure()) {
        return
    }
    val user = result.data!!
    UserHelper.save(user)
    onSuccess(user)
}
