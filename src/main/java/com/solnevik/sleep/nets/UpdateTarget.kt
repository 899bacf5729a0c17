/*
 * Fetches the sleep target on the IO dispatcher and stores it through SleepHelper. On failure, the
 * response message is shown as a top toast instead.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.ktx.showTopToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新目标
 */
suspend fun updateTarget() {
    val response = withContext(Dispatchers.IO) {
        ApiHelper.sleepApi.getTarget()
    }
    if (response.isFailure()) {
        showTopToast(response.msg)
        return
    }
    val result = response.data!!
    SleepHelper.saveTarget(result)
}
