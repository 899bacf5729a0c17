package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Unread community messages: comments on and likes of the user's posts.
 */
@Serializable
data class CommunityMsgResult(
    val commentsNoReadNum: Int = 0,
    val zanNoReadNum: Int = 0,
)
