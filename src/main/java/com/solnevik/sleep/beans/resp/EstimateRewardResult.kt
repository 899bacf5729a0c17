/*
 * Response model for a sleep-reward estimate, decoded with kotlinx.serialization. Every property
 * is nullable and defaults to null, so keys absent from the payload decode as null rather than
 * failing.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class EstimateRewardResult(
    val status: Int? = null,
    val isTarget: Boolean? = null,
    val percentage: Int? = null,
    val sleepData: SleepData? = null,
    val clockTime: String?=null,
    val isOpenClock: Boolean? = null,
    val reward: List<RewardResult.Reward>? = null,
    val unlockStorage: List<RewardResult.Reward>? = null,
    val storage: List<RewardResult.Reward>? = null,
    val guest: List<GuestResult>? = null
) {

    /**
     * Times are kept as raw strings, and durations as whole seconds.
     */
    @Serializable
    data class SleepData(
        val startTime: String? = null,
        val planEndTime: String? = null,
        val sleepType: Int? = null,
        val planSeconds: Int? = null,
        val canGetUpTime: String? = null,
        val lastCancelledTime: String? = null,
        val forcedStopTime: String? = null,
        val startTimeIntervalSeconds: Int? = null
    )
}
