package com.solnevik.sleep.beans.req

import com.solnevik.sleep.helpers.CalendarHelper
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * The default time is fetched again for every instance built without one.
 */
@Serializable
data class TimeBody(
    // The default only applies when constructing in code; the field must be present when decoding.
    @Required
    val time: String = CalendarHelper.getCurrentTime()
)
