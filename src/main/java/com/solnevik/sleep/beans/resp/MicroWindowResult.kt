/*
 * Models a serializable response where status decides showing, with optional order data defaulting
 * when fields are missing.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MicroWindowResult(
    val status: Int = 0,
    val orderData: OrderData? = null,
) {
    /**
     * Only status 1 allows showing; the default 0 and every other value return false.
     */
    fun canShow() = status == 1

    @Serializable
    data class OrderData(
        val id: Long = 0,
        val originalPrice: Int = 0,
        val price: Double = 0.0,
        val picture: String = "",
        val iosGoodsId: String? = null,
    )
}
