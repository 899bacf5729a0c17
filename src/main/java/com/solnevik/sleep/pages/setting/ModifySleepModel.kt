/*
 * Sends the chosen sleep mode to the server on the IO dispatcher.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.req.SleepModelBody
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改睡眠模式
 */
suspend fun modifySleepModel(model:Int) {
    val body = SleepModelBody(model)
    // The call's result is discarded, so a failed response gives no feedback here.
    withContext(Dispatchers.IO){
        ApiHelper.sleepApi.modifyModel(body)
    }
}
