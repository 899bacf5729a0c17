/*
 * Suspend extension that returns the BaseResult of sleepApi.postStartNew as it is; any exception
 * from that call goes to the caller.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 开始睡眠（新）
 */
internal suspend fun SleepFragment.postStartNewResult(): BaseResult<StartSleepNewResult> {
    return ApiHelper.sleepApi.postStartNew()
}
