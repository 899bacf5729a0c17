package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * @des 开始睡觉请求结果的实体
 */
@Serializable
data class StartSleepResult(
    val status: Int
)
