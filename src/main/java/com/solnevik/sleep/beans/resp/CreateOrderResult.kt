/*
 * Serializable order result: required order id, plus nullable pay type code and pay text.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResult(
    val orderId: String,
    val payType: Int?,
    val payStr: String?
)
