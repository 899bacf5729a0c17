/*
 * Serializable request body carrying a single required Long id.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BuyMaterialsBody(
    val id: Long,
)
