/*
 * Holds a serializable record for one queue entry and a suspend helper that fetches the queue list
 * from the lodger API.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.serialization.Serializable

/**
 * Only id is required; other fields default, so missing JSON keys still decode.
 */
@Serializable
data class LodgerQueueResult(
    val id: Long,
    val name: String? = null,
    val picture: String? = null,
    val useTime: Int? = null,
    val leaveTime: String? = null,
    val goldNum: Int? = null,
    val tipNum: Int? = null,
    val backPicture: String? = null,
    val headPicture: String? = null,
    val materialData: String? = null,
    var configName: String? = null,
    var isShare: Boolean? = false,
)

/**
 * Must be called from a coroutine; passes through getQueue's result unchanged.
 */
internal suspend fun lodgerQueueResult(): BaseResult<List<LodgerQueueResult>> {
    return ApiHelper.lodgerApi.getQueue()
}
