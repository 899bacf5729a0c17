/*
 * Holds a post's comments as read by kotlinx.serialization, with each top-level comment carrying
 * its nested replies and its own like state. Both comment levels format createTime through
 * FmtHelper.fmtPostTime. like and unlike change isZan and zanNum in place, so calls must be paired
 * to keep the count right.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.helpers.FmtHelper
import kotlinx.serialization.Serializable

@Serializable
data class PostCommentResult(
    val detailsData: List<DetailsData>?
) {
    @Serializable
    data class DetailsData(
        val content: String? = "",
        val headimgurl: String? = "",
        val id: String? = "",
        val ip: String? = "",
        val ipName: String? = "",
        val isFocus: Boolean = false,
        var isZan: Boolean = false,
        val level: Int = 0,
        val nickName: String? = "",
        val pictureFrame: String? = "",
        val secondaryComments: MutableList<SecondaryComment> = arrayListOf(),
        val titlePicture: String? = "",
        val userId: String? = "",
        var zanNum: Long = 0L,
        val createTime: String = "",
        val isVip: Boolean = false,
        val viewsNum: Long = 0
    ) {
        fun fmtTime(): String {
            return FmtHelper.fmtPostTime(createTime)
        }

        /**
         * Does not check isZan first, so each call adds one; for example, zanNum 4 becomes 5.
         */
        fun like() {
            isZan = true
            zanNum++
        }

        /**
         * Reverses like: zanNum 5 drops to 4 and isZan becomes false, whatever its earlier value.
         */
        fun unlike() {
            isZan = false
            zanNum--
        }

        /**
         * A reply to a comment. Unlike its parent, its fields are non-null and its zanNum is
         * read-only, so a reply has no in-place like handling.
         */
        @Serializable
        data class SecondaryComment(
            val id: String = "", //回复次评论id
            val byId: String = "",
            val type: Int = 0,
            val content: String = "", //回复次评论内容
            val userId: String = "", //回复用户的id
            val nickName: String = "",//回复用户昵称
            val headimgurl: String = "",
            val pictureFrame: String = "",
            val titlePicture: String = "",
            val byUserId: String = "",
            val byNickName: String = "", //带回复者的昵称
            val ip: String = "",
            val ipName: String = "",
            val createTime: String = "", //回复次评论时间
            val zanNum: Long = 0,
            val level: Int = 0,
            val isVip: Boolean = false
        ){
            fun fmtTime(): String {
                return FmtHelper.fmtPostTime(createTime)
            }
        }
    }
}
