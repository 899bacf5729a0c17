/*
 * Serializable request body with the next start and end time strings and a time value.
 */
package com.solnevik.sleep.beans.req

import com.solnevik.sleep.helpers.CalendarHelper
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class StartSleepBody(
    val nextStartTime: String,
    val nextEndTime: String,
    @Required
    val time: String = CalendarHelper.getCurrentTime()
)
