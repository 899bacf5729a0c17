package com.solnevik.sleep.beans.calendar

import java.util.Calendar

/**
 * 日历按天逻辑操作项
 */
data class DayOfMonthItem(
    val calendar: Calendar, //某天日历
    val dayOfMonth: String?, //某天
    var inMonth: Boolean = false    // 是否在所处月/周
)
