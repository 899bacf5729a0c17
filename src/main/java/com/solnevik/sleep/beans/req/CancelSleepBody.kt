/*
 * Serializable request body reporting an early-cancelled or interrupted sleep plan, with the next
 * time window and a send time.
 */
package com.solnevik.sleep.beans.req

import com.solnevik.sleep.helpers.CalendarHelper
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class CancelSleepBody(
    val type: Int,//1=提前取消闹钟,2=中断计划
    val isTarget: Boolean,//是否达标
    val nextStartTime: String,
    val nextEndTime: String,
    @Required
    val time: String = CalendarHelper.getCurrentTime()
) {

    companion object {
        const val TYPE_CANCEL = 1
        const val TYPE_BREAK_OFF = 2
    }
}
