/*
 * Serializable response with a VIP flag and clothes type data, both defaulting to empty.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BedResult(
    val isVip: Boolean = false,
    val typeData: List<MyClothesResult.TypeData> = listOf()
)
