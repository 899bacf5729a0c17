/*
 * Models a decoded response listing avatar borders, with constants for known source types; the
 * list itself may be null when the payload omits it.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class AvatarBorderResult(
    val detailsData: List<DetailsData>? = null
) {
    /**
     * Every field defaults to null, so any missing key still decodes, and only isUse is var, so it
     * can change after decoding.
     */
    @Serializable
    data class DetailsData(
        val itemsId: String? = null,
        val name: String? = null,
        val picture: String? = null,
        val describe: String? = null,
        val type: Int? = null,
        val num: Int? = null,
        val isUnlock: Boolean? = null,
        val overdueType: Int? = null,
        val overdueTime: String? = null,
        var isUse: Boolean? = null,
        val sourceType: Int? = null,
        val labelPicture: String? = null,
        val materialData: String? = null,
    )

    /**
     * Known values for the sourceType field.
     */
    companion object {
        /**
         * 头像框类型 vip
         */
        const val SOURCE_TYPE_VIP = 1

        /**
         * 头像框类型 宿舍头像框
         */
        const val SOURCE_TYPE_DORMITORY = 2
    }
}
