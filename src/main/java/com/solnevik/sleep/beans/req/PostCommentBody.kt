/*
 * Serializable request body pairing a postId with the comment content string.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentBody(val postId:String,val content:String)
