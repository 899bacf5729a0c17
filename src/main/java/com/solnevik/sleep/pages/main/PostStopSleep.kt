/*
 * Suspends on the sleep API's stop request with the given time body and returns the wrapped result
 * as is, so it must run inside a coroutine.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun postStopSleep(body: TimeBody): BaseResult<StopSleepResult> {
    return ApiHelper.sleepApi.postStopNew(body)
}
