/*
 * Serializable wrapper for a reward list that decodes to null when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PlanRewardResult(
    val reward: List<RewardResult.Reward>? = null
)
