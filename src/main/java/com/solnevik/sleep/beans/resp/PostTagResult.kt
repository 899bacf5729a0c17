/*
 * Serializable response holding an optional, possibly null list of tag entries, each with an id, a
 * name and a checked flag.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PostTagResult(
    val detailsData: List<DetailsData>?
){
    /**
     * The empty companion gives a target for companion extension functions.
     */
    companion object
    @Serializable
    data class DetailsData(
        val id: Long,
        val name: String,
    ) {
        // Serialized, but kept out of equals/hashCode/toString/copy
        var isChecked: Boolean = false

        companion object
    }
}
