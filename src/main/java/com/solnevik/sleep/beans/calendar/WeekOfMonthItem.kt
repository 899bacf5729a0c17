package com.solnevik.sleep.beans.calendar

import java.util.Calendar

/**
 * 日历按周逻辑操作项
 */
data class WeekOfMonthItem(
    val monthCalendar: Calendar,    //某月第一天的日历
    val calendar: Calendar      //某周第一天的日历
)
