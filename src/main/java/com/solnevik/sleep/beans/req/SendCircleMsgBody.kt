/*
 * Serializable request body holding a message id, an optional time and text content.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SendCircleMsgBody(
    val id: String,
    val time: String?,
    val content: String
)
