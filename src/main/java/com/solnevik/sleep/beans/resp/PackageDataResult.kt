/*
 * Serializable response model for a package: a nullable list of item entries, plus constants for
 * an item's type code.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PackageDataResult(
        val detailsData: List<DetailsData>? = null) {
    /**
     * Every field has a default, so absent keys still decode; isUse is the only mutable field and
     * url the only non-null one.
     */
    @Serializable
    data class DetailsData(
            val itemsId: String? = null,
            val name: String? = null,
            val picture: String? = null,
            val type: Long? = null, // 401道具，501头像边框， 601气泡
            val num: Int? = null,
            val overdueType: Int? = null,
            val overdueTime: String? = null,
            var isUse:Boolean? = false,
            val describe: String? = null,
            val url: String = "")


    /**
     * Compare these with DetailsData.type; a null type matches none.
     */
    companion object{
        const val TYPE_PROP = 401L
        const val TYPE_AVATAR_BORDER = 501L
        const val TYPE_BUBBLE = 601L
    }
}
