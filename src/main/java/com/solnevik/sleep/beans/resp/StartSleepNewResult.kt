/*
 * Serializable start-sleep response with a target-completion flag, percentage and three reward
 * lists.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when any key is absent, and absent lists become
 * null.
 */
@Serializable
data class StartSleepNewResult(
    val status: Int? = 1,
    /*计划任务（目标睡眠时间）是否完成*/
    val isTarget: Boolean? = false,
    val percentage: Int? = 0,   /*完成百分比*/
    val reward: List<RewardResult.Reward>? = null,
    val storage: List<RewardResult.Reward>? = null,
    val unlockStorage: List<RewardResult.Reward>? = null
)
