/*
 * Serializable request body holding a nullable id and a boolean isPost flag.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PostLikeBody(
    val id: String?,
    val isPost: Boolean
)
