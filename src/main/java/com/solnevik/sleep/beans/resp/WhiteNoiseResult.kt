/*
 * Serializable response with a total count and a nullable list of entries, each holding optional
 * fields plus mutable per-entry state.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class WhiteNoiseResult(
    val totalCount: Int,
    val detailsData: List<DetailsData>?
) {
    @Serializable
    data class DetailsData(
        val id: Long? = null,
        val name: String? = null,
        val picture: String? = null,
        val url: String? = null,
        val isVip: Boolean = false
    ){
        /**
         * Body properties sit outside equals, hashCode and copy, so a copied entry resets them to
         * these defaults.
         */
        var isChecked = false
        var isLoading = false
        var isPlaying = false
        var playTime = 0L
        var volume = 0.5f
    }
}
