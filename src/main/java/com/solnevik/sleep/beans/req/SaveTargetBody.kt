/*
 * Serializable request body with start, end and clock time strings, a list of weekday numbers, and
 * boolean flags.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Only clockTime has no default, so decoding fails when its key is missing, while an explicit null
 * is accepted.
 */
@Serializable
data class SaveTargetBody(
    val startTime: String? = null,
    val endTime: String? = null,
    val week: List<Int>? = null,
    val nextStartTime: String? = null,
    val nextEndTime: String? = null,
    val legalWorkingDay: Boolean? = false,
    val clockTime: String?,
    val isOpenClock: Boolean? = false
)
