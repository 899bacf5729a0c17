/*
 * Keeps the sleep schedule and alarm state in one singleton and computes when the next sleep
 * starts and ends. The current target is cached in memory and persisted as JSON, so getTarget
 * still works after a restart. Next times come from either a weekly repeat or a work-day calendar.
 * Calendar data arrives asynchronously through Repo.loadCalendarData, so those results reach
 * callers only through callbacks. setCanAlarmRing clears alarmIsRing to arm the alarm,
 * checkAlarmRing fires it once while isSleeping is set, and firing sets the flag back to true.
 */
package com.solnevik.sleep.helpers

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.SleepAlarmEvent
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.services.AppUsageService
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus

/**
 * 睡眠相关
 */
@SuppressLint("SimpleDateFormat")
object SleepHelper {

    /**
     * In-memory copy of the target, set by saveTarget or by the first getTarget that decodes the
     * stored JSON.
     */
    private var mTarget: TargetResult? = null

    /**
     * 是否 处于睡眠中状态  或  疑似入睡
     */
    @Volatile
    var isSleeping = AtomicBoolean(false)

    /**
     * 是否要响闹钟
     */
    val alarmIsRing = AtomicBoolean(true)


    /**
     * Backed by the SpConfig key, so every read and write goes to storage and the mode survives
     * process restarts.
     */
    var isWhiteListMode: Boolean
        get() = SpConfig.config.getBoolean("is_white_list_model", false)
        set(value) {
            SpConfig.config.put("is_white_list_model", value)
        }

    /** 白名单模式 是否可用  */
    fun isWhiteListModel() = isWhiteListMode && AppUsageService.hasOption()

    /**
     * Closes white-list mode from the sleep overlay: other apps are no longer let through and the
     * usage watch stops, so the sleep goes on in the normal mode.
     */
    fun whiteListStopSleep() {
        isWhiteListMode = false
        AppUsageService.stop(App.context)
    }

    /**
     * Returns the next occurrence of endTime, a time of day, as a full timestamp; e.g. at 23:00 an
     * endTime of "07:00" gives tomorrow's 07:00, and at 06:00 it gives today's.
     */
    fun getNextEndTime(endTime: String): String {
        val nextEndTime = getNextEndCalendar(endTime).timeInMillis
        return CalendarHelper.yyyy_MM_dd_HH_mm_ss.format(nextEndTime)
    }


    private fun getNextEndCalendar(endTime: String): Calendar {
        val calendar = CalendarHelper.getCalendar()
        val date = CalendarHelper.yyyy_MM_dd.format(calendar.time)
        val time = "%s %s".format(date, endTime)
        val sleepCalendar = CalendarHelper.parse(time, CalendarHelper.yyyy_MM_dd_HH_mm)

        // The parsed time has no seconds, so at 07:00:30 an endTime of "07:00" is already before
        // now and moves to the next day.
        if (sleepCalendar.before(calendar)) {
            sleepCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return sleepCalendar
    }

    /**
     * 获取 下次开始睡眠的时间 yyyy_MM_dd_HH_mm_ss
     */
    fun getNextStartTime(
        owner: LifecycleOwner,
        startTime: String,
        endTime: String,
        dayOfWeeks: List<Int>,
        justInWorkDay: Boolean,
        onSuccess: (nextStartTime: String) -> Unit
    ) {
        getNextStartCalendar(owner, startTime, endTime, dayOfWeeks, justInWorkDay) {
            val nextStartTime = CalendarHelper.format(it)
            LogHelper.debug("nextStartTime -- $nextStartTime")
            onSuccess(nextStartTime)
        }
    }

    /**
     * 获取下次开始睡觉的时间
     */
    private fun getNextStartCalendar(
        owner: LifecycleOwner,
        startTime: String,
        endTime: String,
        dayOfWeeks: List<Int>,
        justInWorkDay: Boolean,
        onSuccess: (nextStartTime: Calendar) -> Unit
    ) {
        // The result is at least one day after this merged start, because every branch adds a day
        // before testing.
        val calendar = CalendarHelper.mergeToCalendar(startTime)

        if (!justInWorkDay) {
            val endCalendar = CalendarHelper.mergeToCalendar(endTime)
            // Day numbers run 1..7 and wrap 7 to 1. The loop ends only if dayOfWeeks holds a day
            // that can match, so it needs at least one entry. When end is before start, the loop
            // stops once tomorrow is selected; e.g. start "23:00", end "07:00" and days [1] stop
            // when calendar reaches day 7.
            do {
                // 加天数
                CalendarHelper.addDay(calendar)
                CalendarHelper.addDay(endCalendar)

                val today = CalendarHelper.getHumanDayOfWeek(calendar)
                var tomorrow = today + 1
                if (tomorrow > 7)
                    tomorrow = 1

                if (endCalendar.after(calendar) && dayOfWeeks.contains(today)) {
                    onSuccess(calendar)
                    return
                }
            } while (!endCalendar.before(calendar) || !dayOfWeeks.contains(tomorrow))

            onSuccess(calendar)
        } else {
            // Runs only after the calendar data loads, so onSuccess is called later from that
            // callback.
            Repo.loadCalendarData(owner) { workMap ->
                val endCalendar = CalendarHelper.getEndTime(calendar, endTime)
                while (true) {
                    CalendarHelper.addDay(calendar)
                    CalendarHelper.addDay(endCalendar)

                    // The yyyyMMdd key is taken from the day the sleep ends, not the day it
                    // starts.
                    val currDate = CalendarHelper.format(endCalendar, CalendarHelper.yyyyMMdd)
                    // 有记录的日期 一律跳过
                    if (!workMap.containsKey(currDate) && workMap[currDate] != "1") {
                        // 没记录 就按 正常周末规则推算
                        val currDay = CalendarHelper.getHumanDayOfWeek(endCalendar)
                        // Only dates with no workMap record reach this check, so such a date is
                        // accepted unless it falls on day 6 or 7.
                        if (!workMap.containsKey(currDate) && currDay in 6..7)
                            continue
                        onSuccess(calendar)
                        break
                    }
                }
            }
        }
    }


    /**
     * 获取 下次睡眠的 开始和结束时间 yyyy_MM_dd_HH_mm_ss
     * @param justInWorkDay 仅工作日
     */
    fun getNextSleepTime(
        owner: LifecycleOwner,
        startTime: String,
        endTime: String,
        dayOfWeeks: List<Int>,
        justInWorkDay: Boolean,
        onSuccess: (startTime: String, endTime: String) -> Unit
    ) {
        // legalWorkingDay picks between the weekly rule and the calendar-based work-day rule. Only
        // the work-day path is asynchronous.
        if (!justInWorkDay) {
            computeWeekRepeat(startTime, endTime, dayOfWeeks, onSuccess)
        } else {
            computeJustInWorkDay(owner, startTime, endTime, onSuccess)
        }
    }

    fun getNextSleepTime(owner: LifecycleOwner, target: TargetResult, onSuccess: (startTime: String, endTime: String) -> Unit) {
        // startTime, endTime and week are asserted non-null, so a target missing any of them
        // throws here.
        getNextSleepTime(owner, target.startTime!!, target.endTime!!, target.week!!, target.legalWorkingDay, onSuccess)
    }

    /**
     * 按周重复 计算下次睡眠时间
     */
    private fun computeWeekRepeat(
        startTime: String,
        endTime: String,
        dayOfWeeks: List<Int>,
        onSuccess: (startTime: String, endTime: String) -> Unit
    ) {
        val sleepStart = CalendarHelper.mergeToCalendar(startTime)
        val sleepEnd = CalendarHelper.getEndTime(sleepStart, endTime)
        // The loop moves the period forward a day at a time until now is before both start and end
        // and the weekday is selected. The first check uses today's weekday and later checks use
        // the end's weekday. An empty dayOfWeeks never satisfies it.
        val now = CalendarHelper.getCalendar()
        var humanDayOfWeek = CalendarHelper.getHumanDayOfWeek(now)

        // 1、大于睡眠结束时间
        // 2、当前时间 > 开始时间
        // 3、当天不在所选的星期内
        // 以上条件满足之一，则继续循环
        while (
            now.after(sleepEnd) ||
            now.after(sleepStart) ||
            !dayOfWeeks.contains(humanDayOfWeek)
        ) {
            CalendarHelper.addDay(sleepStart)
            CalendarHelper.addDay(sleepEnd)
            humanDayOfWeek = CalendarHelper.getHumanDayOfWeek(sleepEnd)
        }
        val start = CalendarHelper.format(sleepStart, CalendarHelper.yyyy_MM_dd_HH_mm_ss)
        val end = CalendarHelper.format(sleepEnd, CalendarHelper.yyyy_MM_dd_HH_mm_ss)
        onSuccess(start, end)
    }

    /**
     * 工作日 开启 计算下次睡眠时间
     * @param onSuccess 将会返回睡眠整体的 开始时间 和 结束时间
     */
    fun computeJustInWorkDay(
        owner: LifecycleOwner,
        startTime: String,
        endTime: String,
        onSuccess: (startTime: String, endTime: String) -> Unit
    ) {
        // The map is keyed by yyyyMMdd of the end day. onSuccess runs inside the load callback.
        Repo.loadCalendarData(owner) { map: Map<String, String> ->
            val startCalendar = CalendarHelper.mergeToCalendar(startTime)
            val endCalendar = CalendarHelper.getEndTime(startCalendar, endTime)
            val now = CalendarHelper.getCalendar()

            while (true) {
                // Only periods whose end has passed are dropped. A sleep already under way, with
                // now between start and end, is returned as the next one, unlike
                // computeWeekRepeat.
                val isOver = now.after(endCalendar)
                if (isOver) {
                    CalendarHelper.addDay(startCalendar)
                    CalendarHelper.addDay(endCalendar)
                    continue
                }

                val currDate = CalendarHelper.format(endCalendar, CalendarHelper.yyyyMMdd)

                // 有记录且不为 "2" 的日期 跳过
                if (map.containsKey(currDate) && map[currDate] != "2") {
                    CalendarHelper.addDay(startCalendar)
                    CalendarHelper.addDay(endCalendar)
                    continue
                }

                // 周末 跳过
                val currDay = CalendarHelper.getHumanDayOfWeek(endCalendar)
                // A date with a "2" record or no record still goes through this weekend rule, so a
                // "2" on day 6 or 7 is skipped too.
                if (currDay in 6..7) {
                    CalendarHelper.addDay(startCalendar)
                    CalendarHelper.addDay(endCalendar)
                    continue
                }

                val start = CalendarHelper.format(startCalendar, CalendarHelper.yyyy_MM_dd_HH_mm_ss)
                val end = CalendarHelper.format(endCalendar, CalendarHelper.yyyy_MM_dd_HH_mm_ss)
                onSuccess(start, end)
                break
            }
        }
    }

    /**
     * 判断这个时间 是不是 当前目标
     */
    fun isTarget(nextEndTime: String, target: TargetResult): Boolean {
        // The weekday is taken from the sleep's end time and checked against the target's rule for
        // that day.
        val calendar = CalendarHelper.parse(nextEndTime)
        val currDay = CalendarHelper.getHumanDayOfWeek(calendar)

        if (!target.legalWorkingDay) {
            return target.week?.contains(currDay) == true
        }

        // Reads the stored calendar data synchronously instead of loading it. If none is stored,
        // only the weekday rule below applies.
        val calendarData = SpConfig.getCalendarData()
        val currDate = CalendarHelper.format(calendar, CalendarHelper.yyyyMMdd)

        // 有记录且不为 "2" 的日期 不算作目标
        if (calendarData != null && calendarData.containsKey(currDate) && calendarData[currDate] != "2") {
            return false
        }

        // 其余 按 正常周末规则推算
        return currDay in 1..5
    }

    /**
     * 是否 成功早睡
     * 晚睡 高于 十分钟  则不算成功
     */
    fun isSuccess(nextEndTime: String): Boolean {
        // True until ten minutes after the end time; e.g. for an end of 07:00:00, 07:09 gives true
        // and 07:10:01 gives false.
        val calendar = CalendarHelper.parse(nextEndTime)
        calendar.add(Calendar.MINUTE, 10)

        val now = CalendarHelper.getCalendar()
        return now.before(calendar)
    }

    /**
     * 是否 充电中
     */
    fun isCharging(): Boolean {
        // Registering a null receiver returns the sticky battery intent without subscribing to
        // anything. If no such intent exists, the result is false.
        val intent = App.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // EXTRA_PLUGGED is 0 on battery. A missing extra defaults to -1 and so counts as charging.
        return plugged != 0
    }

    /**
     * Arms the alarm by clearing alarmIsRing unless the clock is explicitly off, and a null
     * isOpenClock counts as on. Nothing happens if no target is cached or stored.
     */
    fun setCanAlarmRing() {
        getTarget {
            // 未开启闹钟
            if (it.isOpenClock == false)
                return@getTarget

            alarmIsRing.set(false)
        }
    }

    /**
     * 检查是否该响闹钟了
     */
    fun checkAlarmRing(target: TargetResult?) {
        // The guards run in order: a target exists, its clock is enabled, the user is sleeping,
        // the alarm is armed and a sleep start is recorded. It rings only once now is past that
        // start shifted by clockTime through getEndTime.
        try {
            if (target == null) {
                LogHelper.outFile("检查是否该响起闹钟  but target == null")
                return
            }

            // 未开启闹钟
            if (target.isOpenClock == false) {
                LogHelper.outFile("检查是否该响起闹钟  isOpenClock == false")
                return
            }

            // 没睡着
            if (!isSleeping.get()) {
                return
            }

            // 闹钟标记 为 true，不再响起
            if (alarmIsRing.get()) {
                return
            }

            // 不在睡眠中
            val startTime = target.sleepData?.startTime
            if (startTime.isNullOrEmpty())
                return

            val startTimeCalendar = CalendarHelper.parse(startTime)
            // clockTime is asserted non-null. The resulting exception is caught below and
            // reported.
            val clockTime = CalendarHelper.getEndTime(startTimeCalendar, target.clockTime!!)

            // 当前时间 大于 目标结束时间 要响起闹钟了
            if (CalendarHelper.getCalendar().after(clockTime)) {
                LogHelper.outFile("响起了闹钟")

                // 闹钟已响
                alarmIsRing.set(true)

                // 通知睡眠结束
                EventBus.getDefault().post(SleepAlarmEvent())

                // The Handler is bound to the main looper, so the alarm view is shown on the main
                // thread 2000 ms after the event, whichever thread this runs on.
                Handler(Looper.getMainLooper()).postDelayed({
                    // 显示 闹钟 视图
                    WindowHelper.showNewSleepAlarmView()
                }, 2000)
            }
        } catch (e: Throwable) {
            // Any failure, including parse errors or the null assertion, is reported and
            // swallowed, so callers never see an exception.
            NetHelper.reportError(e)
        }
    }

    /**
     * Updates the cache and persists the JSON together, so both stay in step.
     */
    fun saveTarget(target: TargetResult) {
        mTarget = target
        SpConfig.config.put( "target_json", NetHelper.ktJson.encodeToString(target))
    }

    /**
     * The cache comes first, then the stored JSON. With nothing stored, block is never called, and
     * invalid JSON makes decodeFromString throw.
     */
    fun getTarget(block: (TargetResult) -> Unit) {
        mTarget?.let {
            block(it)
            return
        }
        val data = SpConfig.config.getString("target_json")
        if (data.isNullOrEmpty())
            return
        val target = NetHelper.ktJson.decodeFromString<TargetResult>(data)
        mTarget = target
        block(target)
    }
}
