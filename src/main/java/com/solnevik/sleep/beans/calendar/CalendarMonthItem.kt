package com.solnevik.sleep.beans.calendar

import java.util.Calendar

/**
 * 日历按月逻辑操作项
 */
data class CalendarMonthItem(
    val calendar: Calendar    //某月第一天的日历
)
