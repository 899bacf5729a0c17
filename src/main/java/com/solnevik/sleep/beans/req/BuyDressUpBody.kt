/*
 * Serializable request body whose buyIds may be omitted or null, while updateIds is required.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BuyDressUpBody(
    val buyIds: List<Int>? = null,
    val updateIds: List<Int>,
)
