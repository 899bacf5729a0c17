/*
 * Serializable request body in which token and packageName are required, while orderId and
 * outTradeNo may be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class VerifyGooglePayBody(
    val orderId: String?,
    val token: String,
    val packageName: String,
    val outTradeNo: String?
)
