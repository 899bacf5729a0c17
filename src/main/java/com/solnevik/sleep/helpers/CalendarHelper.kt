/*
 * Formats, parses and compares java.util.Calendar values through shared SimpleDateFormat fields in
 * the China locale. mergeToCalendar places an "HH:mm" time onto a given day, and getEndTime builds
 * on it to roll an end time onto the next day. The interval helpers split millisecond differences
 * into clock parts, clamping negative parts to zero. parse and format report failures through
 * NetHelper.reportError, falling back to the current time or an empty string. The greeting helpers
 * pick text or a drawable from the current hour.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.R
import com.solnevik.sleep.nets.NetHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlin.math.round

object CalendarHelper {

    /**
     * Index 0 is Monday, so getHumanDayOfWeek's 1..7 minus one indexes it directly.
     */
    private val humanText = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周天")

    val MM_dd_chinese: SimpleDateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)

    val yyyy_MM_dd: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    val yyyy_MM_chinese: SimpleDateFormat = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

    val yyyy_MM_dd_chinese: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)

    val yyyy_MM_dd_HH_mm: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    val fmtPost: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd-HH:mm", Locale.CHINA)

    val yyyy_MM_dd_HH_mm_ss: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    val MM_dd: SimpleDateFormat = SimpleDateFormat("MM:dd", Locale.CHINA)

    val MM_dd_1: SimpleDateFormat = SimpleDateFormat("MM/dd", Locale.CHINA)

    val MM_dd_2: SimpleDateFormat = SimpleDateFormat("MM-dd", Locale.CHINA)

    val MM_dd_HH_mm: SimpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

    val HH_mm_ss: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

    val HHmmss: SimpleDateFormat = SimpleDateFormat("HHmmss", Locale.CHINA)

    var HH_mm: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    val mm_ss_chinese: SimpleDateFormat = SimpleDateFormat("mm分ss秒", Locale.CHINA)

    val yyyyMMdd: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)


    fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * 获取指定时间是周几  1-7。1周日，2周一，3周二，4周三，5周四，6周五，7周六
     */
    fun getDayOfWeek(calendar: Calendar = getCalendar()): Int {
        return calendar[Calendar.DAY_OF_WEEK]
    }

    /**
     * 转换成人类识别的周几
     */
    fun getHumanDayOfWeek(calendar: Calendar = getCalendar()): Int {
        val dayOfWeek = getDayOfWeek(calendar)
        // Shifts Calendar's Sunday-first numbering to Monday-first: Sunday (1) becomes 7 and
        // Monday (2) becomes 1.
        return if (dayOfWeek == 1) {
            7
        } else {
            dayOfWeek - 1
        }
    }

    /**
     * 转换成人类识别的周几内容文字
     */
    fun getHumanDayOfWeekText(calendar: Calendar = getCalendar()): String {
        val humanDayOfWeek = getHumanDayOfWeek(calendar)
        return humanText[humanDayOfWeek - 1]
    }

    /**
     * 通过index获取人类识别的周几
     */
    fun getHumanDayOfWeekText(index: Int): String {
        // index must be 1..7; any other value throws ArrayIndexOutOfBoundsException.
        return humanText[index - 1]
    }

    /**
     * 获取月份与日期
     */
    fun getMonthWithDay(calendar: Calendar = getCalendar()): String {
        return MM_dd_chinese.format(calendar.time)
    }

    /**
     * 合并时分到日期
     */
    fun mergeToCalendar(
        hm: String,
        calendar: Calendar = getDayBeginCalendar()
    ): Calendar {
        // The input calendar is only read for its date, so the caller's calendar is left
        // unchanged.
        val newCalendar = getCalendar()
        val startDay = yyyy_MM_dd.format(calendar.time)
        val fullStartTime = String.format("%s %s", startDay, hm)
        // hm must match HH:mm, otherwise parse throws ParseException, which this method does not
        // catch.
        newCalendar.time = yyyy_MM_dd_HH_mm.parse(fullStartTime)!!
        return newCalendar
    }

    fun getEndTime(
        startTime: String,
        endTime: String
    ): Calendar {
        // Places the start time on today's date through the default getDayBeginCalendar.
        return getEndTime(mergeToCalendar(startTime), endTime)
    }


    /**
     * 通过结束的时分与起床的时分日期判断
     */
    fun getEndTime(
        startCal: Calendar,
        endTime: String
    ): Calendar {
        val endCal = mergeToCalendar(endTime, startCal)
        // With start 23:00 and end 07:00, the merged end lies before the start and moves to the
        // next morning. An end equal to the start is not before it, so it stays on the same day.
        if (endCal.before(startCal)) {
            //说明是第二天
            addDay(endCal)
        }
        return endCal
    }

    /**
     * 格式化日历到字符串
     */
    fun format(
        calendar: Calendar?,
        df: SimpleDateFormat = yyyy_MM_dd_HH_mm_ss
    ): String {
        if (calendar == null) return ""
        return df.format(calendar.time)
    }

    /**
     * 格式化日历到字符串
     */
    fun format(
        time: String?,
        outFmt: SimpleDateFormat,
        inFmt: SimpleDateFormat = yyyy_MM_dd_HH_mm_ss
    ): String {
        if (time.isNullOrEmpty()) return ""
        var result = ""
        try {
            // parse already turns an unparsable time into the current time, so a malformed string
            // yields now formatted, not "". This catch covers failures that parse does not absorb.
            result = format(parse(time, inFmt), outFmt)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
        return result
    }

    /**
     * 解析时间
     */
    fun parse(
        time: String?,
        df: SimpleDateFormat = yyyy_MM_dd_HH_mm_ss
    ): Calendar {
        return try {
            val calendar = Calendar.getInstance()
            // An unparsable string is reported and replaced with the current time, so callers
            // cannot tell a failure from now.
            calendar.time = df.parse(time) ?: Date()
            calendar
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            getCalendar()
        }
    }

    /**
     * 获取两个日历之间的时分秒
     */
    fun getInterval(
        start: Calendar,
        end: Calendar
    ): List<Long> {
        // The list is [hours, minutes, seconds, millis]. For example, 3,725,500 ms gives
        // [1, 2, 5, 500].
        val result = mutableListOf<Long>()
        // Negative when end precedes start; the clamps below then zero every part.
        val interval: Long = end.timeInMillis - start.timeInMillis
        var seconds = interval / 1000
        var hours = floor(seconds / 60f / 60f)
        if (hours < 0) {
            hours = 0f
        }
        // For an interval of -5000 ms: seconds is -5, hours floors -0.0014 to -1 and is clamped to
        // 0, minutes truncates -5/60 to 0, seconds is clamped to 0, and millis -5000 is clamped to
        // 0, giving [0, 0, 0, 0].
        seconds -= hours.toLong() * 60 * 60
        var minutes = seconds / 60
        if (minutes < 0) {
            minutes = 0
        }
        seconds -= minutes * 60
        if (seconds < 0) {
            seconds = 0
        }
        // Takes the whole hours, minutes and seconds back out of the raw difference, which leaves
        // only the sub-second remainder.
        var millis = end.timeInMillis - start.timeInMillis - seconds * 1000 - hours.toLong() * 60 * 60 * 1000 - minutes * 60 * 1000
        if (millis < 0) {
            millis = 0
        }
        result.add(hours.toLong())
        result.add(minutes)
        result.add(seconds)
        result.add(millis)
        return result
    }

    /**
     * 获取毫秒数对应的时分
     */
    fun getInterval(
        millis: Long
    ): List<Long> {
        // The total is rounded to the nearest whole minute before splitting into hours and
        // minutes, so 5,410,000 ms gives [1, 30].
        val result = mutableListOf<Long>()
        val seconds = millis / 1000
        // Integer division first drops sub-second millis, and Kotlin's round sends ties to even.
        // So 150,000 ms is 150 s, which is 2.5 minutes, and rounds to 2, giving [0, 2].
        val minutes = round(seconds / 60f)
        val hour = minutes.toLong() / 60
        val minute = minutes % 60
        result.add(hour)
        result.add(minute.toLong())
        return result
    }

    /**
     * 获取与开始时间的天数差异
     */
    fun getIntervalDay(startTime: String?): Long {
        if (startTime.isNullOrEmpty()) return 0
        // Uses parse's default yyyy-MM-dd HH:mm:ss pattern; an unparsable value becomes now and so
        // yields 0.
        return getIntervalDay(parse(startTime))
    }

    /**
     * 获取两个日历之间的毫秒数
     */
    fun getIntervalMillis(
        start: Calendar,
        end: Calendar
    ): Long {
        return end.timeInMillis - start.timeInMillis
    }

    fun cloneCalendar(origin: Calendar): Calendar {
        val result = Calendar.getInstance()
        result.time = origin.time
        return result
    }


    /**
     * 获取当前时间
     */
    fun getCurrentTime(): String {
        return yyyy_MM_dd_HH_mm_ss.format(Calendar.getInstance().time)
    }

    /**
     * 当天零点开始的日历
     */
    fun getDayBeginCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        return calendar
    }

    /**
     * 增加num天
     */
    fun addDay(calendar: Calendar, num: Int = 1) {
        // Changes the passed calendar in place. Calendar.add carries over into the month and year,
        // so the last day of a year plus one becomes the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, num)
    }

    /**
     * 获取与开始时间的天数差异
     */
    fun getIntervalDay(start: Calendar): Long {
        val now = getCalendar()
        // Counts whole 24-hour spans truncated toward zero. A start 47 hours ago gives 1. A start
        // less than a day in the future gives 0, and one further ahead gives a negative count.
        return getIntervalMillis(start, now) / 1000 / 60 / 60 / 24
    }

    fun getHour(calendar: Calendar): Int {
        return calendar[Calendar.HOUR_OF_DAY]
    }

    fun newDateFormat(fmt: String): SimpleDateFormat {
        return SimpleDateFormat(fmt, Locale.CHINA)
    }

    fun newGMT0Format(fmt: String): SimpleDateFormat {
        val format = SimpleDateFormat(fmt, Locale.CHINA)
        format.timeZone = newGMT0TimeZone()
        return format
    }

    fun newGMT0TimeZone(): TimeZone {
        // A fixed zero offset with no daylight-saving shifts.
        return TimeZone.getTimeZone("GMT+00:00")
    }

    /**
     * 是否是同一天
     */
    fun isSameDay(one: Calendar?, two: Calendar?): Boolean {
        // A null on either side gives false. Matching YEAR and DAY_OF_YEAR already fixes the day,
        // and the MONTH check agrees with them.
        return if (one == null || two == null) false else one[Calendar.YEAR] == two[Calendar.YEAR] && one[Calendar.MONTH] == two[Calendar.MONTH] && one[Calendar.DAY_OF_YEAR] == two[Calendar.DAY_OF_YEAR]
    }

    fun isYesterday(today: Calendar?, yesterday: Calendar?): Boolean {
        return if (today == null || yesterday == null) false
        else isSameDay(yesterday, cloneCalendar(today).apply { add(Calendar.DAY_OF_YEAR, -1) })
    }

    fun isSameYear(one: Calendar?, two: Calendar?): Boolean {
        return if (one == null || two == null) false else one[Calendar.YEAR] == two[Calendar.YEAR]
    }

    /**
     * 获取月份共有多少天
     */
    fun getDayCountOfMonth(calendar: Calendar): Int {
        // Follows the calendar's own month and year, so February gives 28 or 29.
        return calendar.getActualMaximum(Calendar.DATE)
    }

    /**
     * 获取HelloBack
     */
    fun getHello(): String {
        val now = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // Hours 6-12 give the morning text and hours 13-18 the afternoon text. Every other hour,
        // including 0-5, gives the evening text.
        return if (6 <= now && now < 13) "早上好"
        else if (13 <= now && now < 19) "下午好"
        else "晚上好"
    }

    /**
     * 获取HelloBack
     */
    fun getHelloImg(): Int {
        val now = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // Uses the same hour boundaries as getHello, so the image always matches the greeting
        // text.
        return if (6 <= now && now < 13) R.drawable.ic_hello_zsh
        else if (13 <= now && now < 19) R.drawable.ic_hello_xwh
        else R.drawable.ic_hello_wsh
    }
}
