/*
 * Holds a serializable list of posts with author, content and engagement fields, plus helpers to
 * format the post time and toggle the like state locally.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.helpers.FmtHelper
import kotlinx.serialization.Serializable

@Serializable
data class PostResult(
    val detailsData: List<DetailsData>?
) {
    /**
     * Every field has a default, so decoding works when a key is missing; the counters and flags
     * are var so like and unlike can change them in place.
     */
    @Serializable
    data class DetailsData(
        var commentNum: Long = 0L,
        val content: String? = "",
        val createTime: String? = "",
        val headimgurl: String? = "",
        val id: String? = "",
        val ip: String? = "",
        val ipName: String? = "",
        var isFocus: Boolean = false,
        val level: Int? = 0,
        val nickName: String? = "",
        val picture: List<String>? = listOf(),
        val pictureFrame: String? = "",
        val plateId: Int? = 0,
        val plateName: String? = "",
        val titlePicture: String? = "",
        val userId: String? = "",
        var viewsNum: Long = 0L,
        var zanNum: Long = 0L,
        var isZan: Boolean = false,
        val createTimestamp: Long? = null,
        val isVip: Boolean = false
    ) {
        fun fmtTime() = FmtHelper.fmtPostTime(createTime)

        /**
         * 点赞
         */
        fun like() {
            // Sets the flag and bumps the count together, e.g. zanNum 3 becomes 4.
            isZan = true
            zanNum++
        }

        /**
         * 取消点赞
         */
        fun unlike() {
            isZan = false
            zanNum--
        }
    }
}
