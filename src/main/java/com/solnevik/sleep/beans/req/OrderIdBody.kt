package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Serializes to an object with one required, non-null orderId field.
 */
@Serializable
data class OrderIdBody(
    val orderId: String
)
