/*
 * Returns the sleep API's target response unchanged, running on the caller's dispatcher.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.TargetResult

suspend fun fetchTarget(): BaseResult<TargetResult> {
    return ApiHelper.sleepApi.getTarget()
}
