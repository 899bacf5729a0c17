package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Serializes to an object with one required orderId field, which may be null.
 */
@Serializable
data class OrderIdBody(
    val orderId: String?
)
