/*
 * Suspend extension that returns the BaseResult of sleepApi.postStopNew unchanged; any exception
 * from that call goes to the calling coroutine.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 结束睡眠
 */
internal suspend fun SleepFragment.postEndNewResult(): BaseResult<StopSleepResult> {
    return ApiHelper.sleepApi.postStopNew()
}
