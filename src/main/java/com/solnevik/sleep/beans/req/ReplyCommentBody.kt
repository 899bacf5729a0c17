package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * A reply to a comment; the sibling of PostCommentBody, which answers a post.
 */
@Serializable
data class ReplyCommentBody(val commentId: String, val content: String)
