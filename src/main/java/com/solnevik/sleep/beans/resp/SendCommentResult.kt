/*
 * Wraps a comment's details in PostCommentResult's nested DetailsData type, whose value may be
 * null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SendCommentResult (
    val detailsData: PostCommentResult.DetailsData?,
)
