/*
 * Serializable dress-up purchase response with a status code and an id list.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * @param status 如果 status==-1 则已购买
 */
@Serializable
data class BuyDressUpResult(
    val status: Int? = null,
    val ids: List<Int>? = null
) {
    fun hasBuy(): Boolean {
        // A null status becomes 0, so only -1 returns true.
        return (this.status ?: 0) == -1
    }
}
