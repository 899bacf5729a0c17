/*
 * Suspends while the sleep API posts the stop request, then returns its wrapped response.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun postEndResult(): BaseResult<StopSleepResult> =
    ApiHelper.sleepApi.postStopNew()
