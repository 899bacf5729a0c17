/*
 * Serializable request body with optional next start and end times, both kept as nullable strings
 * with no format checks.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class FailSleepBody(
    val nextStartTime: String?,
    val nextEndTime: String?
)
