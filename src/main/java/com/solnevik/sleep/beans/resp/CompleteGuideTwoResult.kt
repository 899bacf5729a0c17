/*
 * Calls the guide API's completeTwo request from a coroutine.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Unit means no data beyond the BaseResult wrapper.
 */
internal suspend fun completeGuideTwoResult(): BaseResult<Unit> {
    return ApiHelper.guideApi.completeTwo()
}
