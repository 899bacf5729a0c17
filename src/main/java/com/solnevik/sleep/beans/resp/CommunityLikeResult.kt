/*
 * Holds a serializable list of like records, each with the liker's profile, time and location
 * fields plus nullable post and comment data; the type code tells which of those nested records
 * applies.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.helpers.FmtHelper
import kotlinx.serialization.Serializable

/**
 * The list itself is nullable, so callers must handle null separately from an empty list.
 */
@Serializable
data class CommunityLikeResult(
    val detailsData: List<DetailsData>?
) {
    @Serializable
    data class DetailsData(
        val id: String = "",
        val commentsId: String?,
        val type: Int = 0,//点赞类型，0-点赞帖子，1-点赞评论
        val userId: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val ip: String = "",
        val ipName: String = "",
        val createTime: String = "",
        val postData: PostData?,
        val byCommentData: CommentData?,
        val level: Int = 0,
        val isVip: Boolean = false
    ) {

        /**
         * Passes the raw createTime string, empty by default, to FmtHelper for display.
         */
        fun fmtTime() = FmtHelper.fmtPostTime(createTime)

        /**
         * Any type other than 0 or 1 makes both checks false.
         */
        fun isLikePost() = type == 0
        fun isLikeComment() = type == 1
    }

    @Serializable
    data class PostData(
        val id: String = "",
        val content: String = "",
        val userId: String = "",
        val nickName: String = ""
    )

    @Serializable
    data class CommentData(
        val id: String = "",
        val content: String = "",
        val userId: String = "",
        val nickName: String = ""
    )
}
