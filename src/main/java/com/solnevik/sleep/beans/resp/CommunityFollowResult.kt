/*
 * Serializable response holding a total count and a list of entries; every field has a default, so
 * absent JSON fields decode as empty, zero or false.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 *description :关注
 */
@Serializable
data class CommunityFollowResult(
    val totalCount: Int = 0,
    val detailsData: List<DetailsData> = emptyList()
) {
    /**
     * isFocus is the only var, so it can change in place after decoding while other fields stay
     * fixed.
     */
    @Serializable
    data class DetailsData(
        val id: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        var isFocus: Boolean = false,
        val level: Int = 0
    )
}
