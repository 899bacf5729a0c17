/*
 * Suspends while the sleep API posts the start request, then returns its wrapped response.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun postStartResult(): BaseResult<StartSleepNewResult> =
    ApiHelper.sleepApi.postStartNew()
