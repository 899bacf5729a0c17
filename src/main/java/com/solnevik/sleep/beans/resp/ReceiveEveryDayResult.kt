/*
 * Decoded reward list where keys missing from the input fall back to their null defaults.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveEveryDayResult(val reward: List<Reward?>? = null) {

    /**
     * Entries in the list may be null themselves.
     */
    @Serializable
    data class Reward(
        val name: String? = null,
        val picture: String? = null,
        val num: Int? = null,
        val type: Int? = null,
    )
}
