/*
 * Suspends while the sleep API posts the task interrupt request, then returns its wrapped
 * response.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun postTaskInterruptResult(): BaseResult<TaskInterruptResult> =
    ApiHelper.sleepApi.postTaskInterrupt()
