package com.solnevik.sleep.beans.event

/**
 * 点赞评论成功刷新首页列表
 */
data class CommentLikeEvent(
    val id: String?,
    val isLike: Boolean
)
