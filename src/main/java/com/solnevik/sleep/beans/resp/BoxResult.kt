/*
 * Describes a kotlinx.serialization response of groups that each hold detail entries; every
 * property has a default, so fields missing from the input decode as zero, empty strings or empty
 * lists.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BoxResult(
    val detailsData: List<DetailsData> = listOf()
) {
    @Serializable
    data class DetailsData(
        val id: Int = 0,
        val name: String = "",
        val picture: String = "",
        val sort: Int = 0,
        val detail: List<Detail> = listOf()
    ) {
        /**
         * Entries carry their own sort value, separate from the group's, and nothing here orders
         * them.
         */
        @Serializable
        data class Detail(
            val id: Int = 0,
            val name: String = "",
            val picture: String = "",
            val labelPicture: String = "",
            val url: String = "",
            val urlType: Int = 0,
            val sort: Int = 0
        )
    }
}
