/*
 * Turns expiry times, prices and post timestamps into display strings, with date parsing and
 * formatting delegated to CalendarHelper.
 */
package com.solnevik.sleep.helpers

import java.util.Calendar

object FmtHelper {

    /**
     * 传入过期时间
     */
    fun overdueTime(overdueTime: String?, prefix: String = "有效期"): String {
        if (overdueTime.isNullOrEmpty()) return "未开通"
        val calendar = CalendarHelper.parse(overdueTime)
        // Any expiry year after 2090 counts as permanent before any arithmetic.
        if (calendar.get(Calendar.YEAR) > 2090) {
            return "%s:永久有效".format(prefix)
        }
        val now = CalendarHelper.getCalendar()
        val time = calendar.timeInMillis - now.timeInMillis
        // Integer division truncates, e.g. 90 minutes ahead gives minutes=90, then hours=1, so the
        // result is "有效期:1小时".
        val minutes = time / (60 * 1000)
        if (minutes < 60) return "%s:%s分钟".format(prefix, minutes)
        val hours = time / (60 * 60 * 1000)
        if (hours < 24) return "%s:%s小时".format(prefix, hours)
        val days = time / (60 * 60 * 24 * 1000)
        // Expiries more than 50*365 days away are also shown as permanent.
        if (days > 50 * 365) {
            return "%s:永久有效".format(prefix)
        } else if (days > 0) {
            return "%s:%s天".format(prefix, days)
        }

        return ""
    }

    fun fmtPrice(price: Double?): String {
        val price1 = price ?: 0.00
        val fmt1: String;
        // A value of 0.5 stays "0.5", while 9.99 is truncated to "9"; null becomes 0.0 and prints
        // "0.0".
        if (price1 < 1) {
            fmt1 = price1.toString()
        } else {
            val price2 = price1.toInt()
            fmt1 = price2.toString()
        }
        return fmt1
    }

    fun fmtPostTime(time: String?): String {
        // A null or empty time gives an empty string instead of being parsed.
        if (time.isNullOrEmpty()) {
            return ""
        } else {
            return CalendarHelper.format(time, CalendarHelper.fmtPost)
        }
    }
}
