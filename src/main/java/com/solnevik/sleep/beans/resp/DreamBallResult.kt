/*
 * Serializable response of two optional reward lists, both null when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DreamBallResult(
    val nextCanUnlockStorage: List<RewardResult.Reward>? = null,//下次可领取的宝箱
    val storage: List<RewardResult.Reward>? = null
)
