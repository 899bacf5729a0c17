package com.solnevik.sleep.nets

import com.solnevik.sleep.helpers.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repo {

    suspend fun updateUserToken() {
        var netResult = withContext(Dispatchers.IO) { fetchUpdateToken() }
        if (netResult.isFailure) return
        var data = netResult.data ?: return
        var user = UserHelper.user ?: return
        user.token = data.token
        UserHelper.save(user)
    }
}
