/*
 * Serializable response model: an id, a name and a list of id-name entries.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MallClassResult(
    val id: Int,
    val name: String,
    val detailsData: List<DetailsData>,
) {
    /**
     * Required so the list's elements can be serialized.
     */
    @Serializable
    data class DetailsData(
        val id: Int,
        val name: String,
    )
}
