/*
 * Response model for kotlinx.serialization; every field, including both reward lists, may be null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class TaskInterruptResult(
    val status: Int?,
    val consecutiveDays: Int?,
    val percentage: Int?,
    val reward: MutableList<RewardResult.Reward>?,
    val storage: MutableList<RewardResult.Reward>?
)
