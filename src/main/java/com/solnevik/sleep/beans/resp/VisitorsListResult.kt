/*
 * Describes a serializable response carrying two nullable lists of the same Item record, whose
 * fields fall back to their defaults when missing from the input.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VisitorsListResult(
    val sevenDays: List<Item>?,
    val veryEarlyDays: List<Item>?,
) {

    /**
     * Only isFocus is a var, so it can be changed in place after decoding.
     */
    @Serializable
    data class Item(
        val id: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        var isFocus: Boolean = false,
        val level: Int = 0,
        val isVip: Boolean = false,
        val isRead: Boolean = false,
        val monthNum: Int = 0,
        val lastVisitTime: String = "",
    )
}
