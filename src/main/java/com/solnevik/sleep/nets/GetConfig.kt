/*
 * Downloads the system config on the IO dispatcher and stores the raw body text. It then runs
 * onSuccess on the main thread.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.configs.KVConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

suspend fun getConfig(onSuccess: () -> Unit) {
    val response: ResponseBody = withContext(Dispatchers.IO) {
        ApiHelper.systemApi.getConfig()
    }
    val result = response.string()
    // An empty body stores nothing and skips onSuccess.
    if (result.isEmpty()) {
        return
    }
    KVConfig.putSystemConfig(result)
    withContext(Dispatchers.Main) {
        onSuccess()
    }
}
