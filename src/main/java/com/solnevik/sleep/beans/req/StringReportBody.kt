/*
 * Request body carrying a string id and an integer type, serialized with kotlinx.serialization.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class StringReportBody(
    val id: String,
    val type: Int
)
