/*
 * Response model for kotlinx.serialization holding an optional reward list, with a nested reward
 * item type.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * The null default makes rewardData optional when decoding, so payloads without it still parse.
 */
@Serializable
data class GetDormitoryAwardResult(
    val rewardData: List<GuestResult>?=null
) {
    /**
     * Every field defaults to null, so any subset may be absent from the input.
     */
    @Serializable
    data class RewardData(
        val itmesId: String? = null,
        val name: String? = null,
        val picture: String? = null,
        val num: Int? = null,
        val type: Int? = null
    )
}
