/*
 * Serializable request body with nullable flags, next start and end times, and a time.
 */
package com.solnevik.sleep.beans.req

import com.solnevik.sleep.helpers.CalendarHelper
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class EndSleepBody(
    val isSucc: Boolean?,
    val isTarget: Boolean?,
    val nextStartTime: String?,
    val nextEndTime: String?,
    @Required
    val time: String? = CalendarHelper.getCurrentTime()
)
