/*
 * Returns the user API's response as-is, running on the caller's dispatcher.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.User

suspend fun fetchUser(): BaseResult<User> {
    return ApiHelper.userApi.getUser()
}
