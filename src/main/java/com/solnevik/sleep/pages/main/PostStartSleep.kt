/*
 * Suspends on the sleep API's start request and returns its wrapped result as is.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun postStartSleep(): BaseResult<StartSleepNewResult> {
    return ApiHelper.sleepApi.postStartNew()
}
