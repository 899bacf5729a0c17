package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * One comment with its replies (secondaryComments), paged by the request.
 */
@Serializable
data class CommentDetailResult(
    val detailsData: PostCommentResult.DetailsData? = null
)
