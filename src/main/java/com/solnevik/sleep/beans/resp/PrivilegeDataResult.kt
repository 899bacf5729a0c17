/*
 * Models a serializable response holding an optional list of detail entries, each with optional
 * identity, image, text and sort fields.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PrivilegeDataResult(val detailsData: List<DetailsData>? = null) {
    /**
     * Every field defaults to null, so kotlinx.serialization can decode entries that omit any of
     * these keys.
     */
    @Serializable
    data class DetailsData(
        val id: Int? = null,
        val name: String? = null,
        val picture: String? = null,
        val titlePicture: String? = null,
        val describe: String? = null,
        val sort: Int? = null,
    )
}
