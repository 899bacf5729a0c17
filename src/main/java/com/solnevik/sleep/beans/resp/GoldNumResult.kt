/*
 * Serializable gold and tip counts, plus a suspend helper that returns them wrapped in BaseResult.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.serialization.Serializable

/**
 *  @desc 金币数量
 */
@Serializable
data class GoldNumResult(val goldNum: Long,val tipNum:Long)

/**
 * Suspends, so call it from a coroutine or another suspend function.
 */
internal suspend fun goldNumResult(): BaseResult<GoldNumResult> {
    return ApiHelper.hostelApi.getGoldNum()
}
