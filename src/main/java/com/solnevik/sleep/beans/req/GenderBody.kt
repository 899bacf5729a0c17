/*
 * Serializable request body carrying one integer sex value, which is not range-checked here.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class GenderBody(
    val sex: Int
)
