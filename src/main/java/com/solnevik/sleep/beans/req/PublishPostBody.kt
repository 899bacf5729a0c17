/*
 * Serializable request body with required content text, plus picture list and plateId that default
 * to null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PublishPostBody(
    val content: String,
    val picture: List<String>? = null,
    val plateId:Long?=null
)
