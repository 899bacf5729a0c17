/*
 * Suspends on the sleep API's task-interrupt request and returns its wrapped result without
 * handling any failure.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun postTaskInterrupt(): BaseResult<TaskInterruptResult> {
    return ApiHelper.sleepApi.postTaskInterrupt()
}
