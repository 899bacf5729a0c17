/*
 * Serializable upload response with a nullable URL and an optional time that defaults to null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResult(
    val url: String?,
    val time: Long? = null,
)
