// Stands in for the backend's SleepApi (apis/SleepApi.kt): the sleep target and the whitelist.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.WhiteListResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

object SleepRoutes : Routes() {
    /** System apps a user may open in whitelist mode (WhiteListResult.sysData). */
    private val systemApps = listOf(
        "com.android.dialer", "com.google.android.dialer", "com.android.contacts", "com.google.android.contacts",
        "com.android.mms", "com.google.android.apps.messaging", "com.android.deskclock", "com.google.android.deskclock",
        "com.android.calculator2", "com.google.android.calculator"
    )

    /** Each user's stored target: 23:00 to 07:00 every day until the user sets one. */
    val targets = PerUser {
        TargetResult(
            startTime = "23:00", endTime = "07:00", week = (1..7).toMutableList(), sleepDays = 0,
            nextStartTime = null, nextEndTime = null, realStartTime = null, realEndTime = null, sleepData = null,
            clockTime = "07:00", isOpenClock = false, modificationNum = 3
        )
    }

    /** The wake-up time of the window that starts on [day]. */
    private fun wakeOf(t: TargetResult, day: LocalDate): LocalDateTime {
        val start = LocalTime.parse(t.startTime)
        val end = LocalTime.parse(t.endTime)
        return if (end.isAfter(start)) day.atTime(end) else day.plusDays(1).atTime(end)
    }

    /** A window counts by its wake-up day: a chosen weekday (1 = Monday), or a working day when legalWorkingDay. */
    fun isSleepDay(t: TargetResult, wakeDay: LocalDate): Boolean =
        if (t.legalWorkingDay) SystemRoutes.isWorkday(wakeDay) else t.week.orEmpty().contains(wakeDay.dayOfWeek.value)

    /** The window running now, else the next one on a sleep day (start to wake-up). */
    fun nextWindow(t: TargetResult, at: LocalDateTime = now()): Pair<LocalDateTime, LocalDateTime> {
        var day = at.toLocalDate().minusDays(1)
        repeat(370) {
            val wake = wakeOf(t, day)
            if (wake.isAfter(at) && isSleepDay(t, wake.toLocalDate())) return day.atTime(LocalTime.parse(t.startTime)) to wake
            day = day.plusDays(1)
        }
        // No day is chosen at all: tonight's window.
        return at.toLocalDate().atTime(LocalTime.parse(t.startTime)) to wakeOf(t, at.toLocalDate())
    }

    /** The target as the app reads it, with the next window and whether tonight is a sleep day worked out from now. */
    fun targetOf(a: Account): TargetResult {
        val t = targets[a]
        val (start, end) = nextWindow(t)
        return t.copy(
            nextStartTime = start.text(), nextEndTime = end.text(),
            isTarget = isSleepDay(t, wakeOf(t, now().toLocalDate()).toLocalDate()),
            sleepData = NapRoutes.sleepData(a)
        )
    }

    init {
        route("/api/Main/GetSleepTarget") { req -> ok(targetOf(req.user)) }

        route("/api/Main/GetAndroidWhitelist") { ok(WhiteListResult(sysData = systemApps, userData = emptyList())) }
    }
}
