/*
 * Holds a serializable post-detail response whose nested data exposes a formatted creation time
 * and updates like state and the comment, view and like counters in place on the loaded object.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.helpers.FmtHelper
import kotlinx.serialization.Serializable

@Serializable
data class PostDetailResult(
    val detailsData: DetailsData?,
) {

    /**
     * Every field has a default, so keys missing from the payload decode to zero, false or empty
     * values.
     */
    @Serializable
    data class DetailsData(
        var commentNum: Long = 0,
        val content: String? = "",
        val headimgurl: String? = "",
        val id: String? = "",
        val ip: String? = "",
        val ipName: String? = "",
        var isFocus: Boolean = false,
        var isZan: Boolean = false,
        val level: Int? = 0,
        val nickName: String? = "",
        val picture: List<String>? = listOf(),
        val pictureFrame: String? = "",
        val plateId: Int? = 0,
        val plateName: String? = "",
        val titlePicture: String? = "",
        val userId: String? = "",
        var viewsNum: Long = 0,
        var zanNum: Long = 0,
        val createTime: String? = ""
    ) {
        fun fmtTime():String{
            return FmtHelper.fmtPostTime(createTime)
        }

        /**
         * Sets the flag and changes the count together, so 4 likes becomes 5; unlike reverses both
         * changes.
         */
        fun like() {
            isZan = true
            zanNum++
        }

        fun unlike() {
            isZan = false
            zanNum--
        }

        fun addCommentNum() {
            commentNum++
        }

        fun addViewsNum() {
            viewsNum++
        }
    }
}
