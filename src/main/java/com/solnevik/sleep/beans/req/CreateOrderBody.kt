/*
 * Serializable request body for creating an order; givingUserId is optional and defaults to null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderBody(
    val id: Long,
    val payType: Int,
    val givingUserId: String? = null
) {
    /**
     * Named codes for the payType field.
     */
    companion object {
        const val TYPE_WX = 1
        const val TYPE_ZFB = 2
        const val TYPE_GOOGLE = 4
    }
}
