/*
 * Suspend extension that returns the BaseResult of sleepApi.postTaskInterrupt unchanged; any
 * exception thrown by that call goes to the calling coroutine.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 中断睡眠
 */
internal suspend fun SleepFragment.postTaskInterruptResult(): BaseResult<TaskInterruptResult> {
    return ApiHelper.sleepApi.postTaskInterrupt()
}
