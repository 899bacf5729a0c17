/*
 * Holds a deserialized list of community comments, each with author details, optional post data
 * and an optional replied-to comment. The kotlinx serialization plugin fills the fields, and each
 * entry reports its reply kind and a formatted creation time.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.helpers.FmtHelper
import kotlinx.serialization.Serializable

/**
 * detailsData may be null as well as empty, so callers must handle both.
 */
@Serializable
data class CommunityCommentsResult(val detailsData: List<DetailsData>?) {

    /*
        type
        类型(1直接回复帖子，2回复评论，3回复子评论)
     */
    @Serializable
    data class DetailsData(
        val id: String = "",
        val commentsId: String?,
        val content: String,
        val type: Int = 0,
        val userId: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val ip: String = "",
        val ipName: String = "",
        val createTime: String = "",
        val postData: PostData?,
        val byCommentData: CommentData?,/* 被评论对象数据 */
        val isVip: Boolean = false,
        val level:Int //第几楼评论
    ) {
        /**
         * The result depends on FmtHelper, including when createTime keeps its empty default.
         */
        fun fmtTime(): String {
            return FmtHelper.fmtPostTime(createTime)
        }

        /**
         * A type outside 1 to 3, including the default 0, makes all three checks false.
         */
        fun isCommentPost() = type == 1

        fun isReplyComment() = type == 2

        fun isReplaySubComment() = type == 3
    }

    @Serializable
    data class PostData(
        val id: String = "",
        val content: String = "",
        val userId: String = "",
        val nickName: String = "",
        val level: Int = 0
    )

    /**
     * Same fields and defaults as PostData; it backs byCommentData.
     */
    @Serializable
    data class CommentData(
        val id: String = "",
        val content: String = "",
        val userId: String = "",
        val nickName: String = "",
        val level: Int = 0
    )


}
