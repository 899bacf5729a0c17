// Stands in for the backend's SleepApi (apis/SleepApi.kt): the sleep target, the sleep mode, a
// night of sleep from start to stop with its outcome and rewards, the missed-night check, the
// predicted reward, the dream-ball storage and the whitelist.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.ReportStatusBody
import com.solnevik.sleep.beans.req.SaveModelBody
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.beans.resp.CheckTaskInterruptResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.EstimateRewardResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.beans.resp.WhiteListResult
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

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

    /** A night of sleep in progress: started at [start] for the window [planStart] to [planEnd]. */
    class Night(val start: LocalDateTime, val planStart: LocalDateTime, val planEnd: LocalDateTime, val isTarget: Boolean) {
        /** Before this a stop is a cancel; until [canGetUp] it is giving up. */
        val lastCancelled: LocalDateTime = start.plusMinutes(CANCEL_MINUTES)
        val canGetUp: LocalDateTime = maxOf(planEnd.minusMinutes(WAKE_WINDOW_MINUTES), lastCancelled)
        /** From here the sleep has timed out. */
        val forcedStop: LocalDateTime = planEnd.plusHours(TIMEOUT_HOURS)
        val lateSeconds: Long get() = Duration.between(planStart, start).seconds.coerceAtLeast(0)
    }

    /** One finished night, kept for its quality rating. */
    class Record(val id: Long, val operationType: Int, val start: LocalDateTime, val end: LocalDateTime, var quality: Int = ReportStatusBody.STATUS_NULL)

    /** Each user's nights: the one running, the window expected next, the streak and the dream ball. */
    class Sleeper {
        var night: Night? = null
        /** The target window the user is expected to sleep in; passing it unslept fails it. */
        var expected: Pair<LocalDateTime, LocalDateTime>? = null
        var consecutiveDays = 0
        var totalDays = 0
        /** The dream ball: reward id to amount kept back from failed nights. */
        val storage = LinkedHashMap<String, Int>()
        val records = mutableListOf<Record>()
    }

    val sleepers = PerUser { Sleeper() }

    private const val CANCEL_MINUTES = 10L
    private const val WAKE_WINDOW_MINUTES = 30L
    private const val TIMEOUT_HOURS = 3L
    /** How late to bed or out of bed still counts as on time: 10 minutes. */
    private const val GRACE_SECONDS = 10 * 60L

    /** The rewards a night pays: cat paws (Account.goldNum) and gold (Account.tipNum), with the dream ball's capacity. */
    private class Kind(val id: String, val name: String, val maxNum: Int)

    private val kinds = listOf(Kind(RewardResult.TYPE_CAT, "Cat paws", 200), Kind(RewardResult.TYPE_COIN, "Gold", 20))

    private fun rewards(amounts: Map<String, Int>): List<RewardResult.Reward> = kinds.filter { (amounts[it.id] ?: 0) > 0 }.map {
        RewardResult.Reward(id = it.id, name = it.name, picture = StandInServer.baseUrl + "web/reward_${it.id.lowercase()}.png", num = amounts[it.id]!!, maxNum = it.maxNum)
    }

    /** A target night's full reward: 10 cat paws per planned hour, and 1 gold plus 1 for each night of the streak up to 4. */
    private fun fullReward(planStart: LocalDateTime, planEnd: LocalDateTime, isTarget: Boolean, streak: Int): Map<String, Int> =
        if (!isTarget) emptyMap()
        else mapOf(RewardResult.TYPE_CAT to 10 * Duration.between(planStart, planEnd).toHours().toInt(), RewardResult.TYPE_COIN to 1 + minOf(streak, 4))

    /** The share of the reward left after going to bed late: all within 10 minutes, then 80, 60 and 40 percent. */
    private fun percentage(lateSeconds: Long): Int = when {
        lateSeconds <= GRACE_SECONDS -> 100
        lateSeconds <= 30 * 60 -> 80
        lateSeconds <= 60 * 60 -> 60
        else -> 40
    }

    private fun Map<String, Int>.scaled(percent: Int) = mapValues { it.value * percent / 100 }

    /** What the dream ball gives back on a successful night: at most the night's own reward of each kind. */
    private fun unlockable(s: Sleeper, reward: Map<String, Int>) = reward.mapValues { minOf(it.value, s.storage[it.key] ?: 0) }

    private fun store(s: Sleeper, amounts: Map<String, Int>) = amounts.forEach { (id, n) ->
        s.storage[id] = minOf((s.storage[id] ?: 0) + n, kinds.first { it.id == id }.maxNum)
    }

    private fun storageList(s: Sleeper) = kinds.map {
        RewardResult.Reward(id = it.id, name = it.name, picture = StandInServer.baseUrl + "web/reward_${it.id.lowercase()}.png", num = s.storage[it.id] ?: 0, maxNum = it.maxNum)
    }

    private fun Account.pay(amounts: Map<String, Int>) {
        goldNum += amounts[RewardResult.TYPE_CAT] ?: 0
        tipNum += amounts[RewardResult.TYPE_COIN] ?: 0
    }

    /** The window a sleep started at [at] belongs to: the first whose wake-up is still ahead, sleep day or not. */
    fun tonight(t: TargetResult, at: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
        var day = at.toLocalDate().minusDays(1)
        while (!wakeOf(t, day).isAfter(at)) day = day.plusDays(1)
        return day.atTime(LocalTime.parse(t.startTime)) to wakeOf(t, day)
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

    /**
     * The target as the app reads it: the expected window (past once a night is missed), whether
     * tonight is a sleep day, the night running, if any, and the beds in use.
     */
    fun targetOf(a: Account): TargetResult {
        val t = targets[a]
        val s = sleepers[a]
        val (start, end) = s.expected ?: nextWindow(t)
        val night = s.night
        return t.copy(
            nextStartTime = start.text(), nextEndTime = end.text(),
            realStartTime = start.text(), realEndTime = (night?.planEnd ?: end).text(),
            isTarget = isSleepDay(t, wakeOf(t, now().toLocalDate()).toLocalDate()),
            sleepDays = s.consecutiveDays, sleepTotalDays = s.totalDays,
            sleepData = night?.let {
                TargetResult.SleepData(
                    startTime = it.start.text(), sleepType = 0, planSeconds = Duration.between(it.planStart, it.planEnd).seconds,
                    canGetUpTime = it.canGetUp.text(), lastCancelledTime = it.lastCancelled.text(), forcedStopTime = it.forcedStop.text(),
                    startTimeIntervalSeconds = it.lateSeconds, isFreeSmallSleep = null, planEndTime = it.planEnd.text()
                )
            } ?: NapRoutes.sleepData(a),
            bedData = DormitoryShopRoutes.beds.filter { it.id in DormitoryRoutes.roommates[a].bedsInUse }.toMutableList()
        )
    }

    private val HM: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /** Saves a target: 5 to 12 hours, at least 4 days (or working days), the alarm inside the window; a non-visitor spends a modification ticket. */
    private fun saveTarget(a: Account, body: SaveTargetBody): Reply {
        val old = targets[a]
        val start = runCatching { LocalTime.parse(body.startTime) }.getOrNull()
        val end = runCatching { LocalTime.parse(body.endTime) }.getOrNull()
        if (start == null || end == null) return fail(400, "Bad sleep times")
        val minutes = Math.floorMod(Duration.between(start, end).toMinutes(), 24 * 60L)
        if (minutes < 5 * 60 || minutes >= 13 * 60) return fail(400, "Sleep 5 to 12 hours")
        val week = body.week.orEmpty().filter { it in 1..7 }.distinct().sorted()
        if (body.legalWorkingDay != true && week.size < 4) return fail(400, "Choose at least 4 days")
        val clock = body.clockTime?.let { runCatching { LocalTime.parse(it) }.getOrNull() } ?: end
        if (body.isOpenClock == true && Math.floorMod(Duration.between(start, clock).toMinutes(), 24 * 60L) > minutes) {
            return fail(400, "The alarm must be inside the sleep window")
        }
        val tickets = old.modificationNum ?: 0
        if (!a.isVisitor && tickets <= 0) return fail(400, "No goal change tickets left")
        val t = old.copy(
            startTime = start.format(HM), endTime = end.format(HM), week = week.toMutableList(),
            legalWorkingDay = body.legalWorkingDay == true, clockTime = clock.format(HM), isOpenClock = body.isOpenClock == true,
            modificationNum = if (a.isVisitor) tickets else tickets - 1
        )
        targets[a] = t
        sleepers[a].expected = nextWindow(t)
        return ok()
    }

    private fun start(a: Account): Reply {
        val s = sleepers[a]
        if (s.night != null) return ok(StartSleepNewResult(status = -1))
        val t = targets[a]
        val at = now()
        val (planStart, planEnd) = tonight(t, at)
        val night = Night(at, planStart, planEnd, isSleepDay(t, planEnd.toLocalDate()))
        s.night = night
        DormitoryRoutes.recordSleep(a, at, null)
        val percent = percentage(night.lateSeconds)
        val reward = fullReward(planStart, planEnd, night.isTarget, s.consecutiveDays).scaled(percent)
        return ok(StartSleepNewResult(
            status = 1, isTarget = night.isTarget, percentage = percent, reward = rewards(reward),
            storage = storageList(s), unlockStorage = rewards(unlockable(s, reward))
        ))
    }

    /**
     * Ends the night by the time: a cancel before lastCancelledTime, giving up before
     * canGetUpTime, done on time (to bed and up within 10 minutes), failed when late (half the
     * reward goes to the dream ball), timed out after forcedStopTime (all of it does).
     */
    private fun stop(a: Account): Reply {
        val s = sleepers[a]
        val night = s.night ?: return ok(StopSleepResult(operationType = null, status = -1))
        val at = now()
        s.night = null
        if (at.isBefore(night.lastCancelled)) {
            DormitoryRoutes.recordSleep(a, night.start, at)
            return ok(StopSleepResult(operationType = StopSleepResult.SLEEP_CANCEL, status = 1))
        }
        val lateUp = Duration.between(night.planEnd, at).seconds.coerceAtLeast(0)
        val type = when {
            at.isBefore(night.canGetUp) -> StopSleepResult.SLEEP_GIVE_UP
            !at.isBefore(night.forcedStop) -> StopSleepResult.SLEEP_TIME_OUT
            night.lateSeconds > GRACE_SECONDS || lateUp > GRACE_SECONDS -> StopSleepResult.SLEEP_FAIL
            else -> StopSleepResult.SLEEP_SUCCESS
        }
        val percent = percentage(night.lateSeconds)
        val reward = fullReward(night.planStart, night.planEnd, night.isTarget, s.consecutiveDays).scaled(percent)
        val earned = when (type) {
            StopSleepResult.SLEEP_SUCCESS -> reward
            StopSleepResult.SLEEP_FAIL -> reward.mapValues { it.value / 2 }
            else -> emptyMap()
        }
        val stored = when (type) {
            StopSleepResult.SLEEP_FAIL -> reward.mapValues { it.value - it.value / 2 }
            StopSleepResult.SLEEP_TIME_OUT -> reward
            else -> emptyMap()
        }
        DormitoryRoutes.recordSleep(a, night.start, at, type == StopSleepResult.SLEEP_SUCCESS)
        val unlocked = if (type == StopSleepResult.SLEEP_SUCCESS) unlockable(s, reward) else emptyMap()
        unlocked.forEach { (id, n) -> s.storage[id] = (s.storage[id] ?: 0) - n }
        store(s, stored)
        a.pay(earned)
        a.pay(unlocked)
        if (night.isTarget) s.consecutiveDays = if (type == StopSleepResult.SLEEP_SUCCESS) s.consecutiveDays + 1 else 0
        s.totalDays++
        s.expected = nextWindow(targets[a], night.planEnd)
        val record = Record(s.records.size + 1L, type, night.start, at).also { s.records += it }
        val lodgers = if (type == StopSleepResult.SLEEP_SUCCESS) listOf(LodgerRoutes.newLodger(a)) else emptyList()
        return ok(StopSleepResult(
            operationType = type, status = 1,
            detailsData = StopSleepResult.DetailsData(
                id = record.id, consecutiveDays = s.consecutiveDays, startTime = night.start.text(), endTime = at.text(),
                endTimeIntervalSeconds = lateUp.toInt(), startTimeIntervalSeconds = night.lateSeconds.toInt(),
                sleepSeconds = Duration.between(night.start, at).seconds.toInt(), isTarget = night.isTarget, percentage = percent,
                planStartTime = night.planStart.format(HM), planEndTime = night.planEnd.format(HM),
                reward = rewards(earned), storage = rewards(stored), unlockStorage = rewards(unlocked),
                guest = lodgers, guestListNum = lodgers.size
            )
        ))
    }

    /** Whether the expected window went by with no sleep. */
    private fun missed(s: Sleeper): Boolean = s.night == null && s.expected?.second?.isBefore(now()) == true

    /** Records the missed night: the streak ends and half its reward goes to the dream ball. */
    private fun missNight(a: Account): Reply {
        val s = sleepers[a]
        if (!missed(s)) return ok(TaskInterruptResult(status = -1, consecutiveDays = s.consecutiveDays, percentage = 0, reward = null, storage = null))
        val (planStart, planEnd) = s.expected!!
        val stored = fullReward(planStart, planEnd, true, s.consecutiveDays).mapValues { it.value / 2 }
        store(s, stored)
        s.consecutiveDays = 0
        s.expected = nextWindow(targets[a])
        return ok(TaskInterruptResult(status = 1, consecutiveDays = 0, percentage = 0, reward = mutableListOf(), storage = rewards(stored).toMutableList()))
    }

    /** Tonight's reward if the user went to bed now (or as the night running goes). */
    private fun estimate(a: Account): Reply {
        val t = targets[a]
        val s = sleepers[a]
        val night = s.night
        val (planStart, planEnd) = night?.let { it.planStart to it.planEnd } ?: tonight(t, now())
        val late = night?.lateSeconds ?: Duration.between(planStart, now()).seconds.coerceAtLeast(0)
        val percent = percentage(late)
        val reward = fullReward(planStart, planEnd, isSleepDay(t, planEnd.toLocalDate()), s.consecutiveDays).scaled(percent)
        return ok(EstimateRewardResult(
            status = 1, isTarget = isSleepDay(t, planEnd.toLocalDate()), percentage = percent,
            sleepData = night?.let {
                EstimateRewardResult.SleepData(
                    startTime = it.start.text(), planEndTime = it.planEnd.text(), sleepType = 0,
                    planSeconds = Duration.between(it.planStart, it.planEnd).seconds.toInt(), canGetUpTime = it.canGetUp.text(),
                    lastCancelledTime = it.lastCancelled.text(), forcedStopTime = it.forcedStop.text(), startTimeIntervalSeconds = it.lateSeconds.toInt()
                )
            },
            clockTime = t.clockTime, isOpenClock = t.isOpenClock, reward = rewards(reward),
            unlockStorage = rewards(if (percent == 100) unlockable(s, reward) else emptyMap()), storage = storageList(s), guest = emptyList()
        ))
    }

    init {
        route("/api/Main/GetSleepTarget") { req -> ok(targetOf(req.user)) }

        route("/api/Main/UpdateSleepTarget") { req -> saveTarget(req.user, req.body()) }

        // Strict mode is for VIPs (504 otherwise); sleepPatterns 0 normal, 1 force.
        route("/api/Main/SaveSleepPatterns") { req ->
            val body = req.body<SaveModelBody>()
            if (body.isStrict && !req.user.isVip) return@route fail(504, "Strict mode is for VIP members")
            targets[req.user] = targets[req.user].copy(isStrict = body.isStrict, sleepPatterns = body.sleepPatterns)
            ok()
        }

        route("/api/Main/StartSleepNew") { req -> start(req.user) }

        route("/api/Main/StopSleepNew") { req -> stop(req.user) }

        route("/api/Main/SetSleepQuality") { req ->
            val body = req.body<ReportStatusBody>()
            val record = sleepers[req.user].records.firstOrNull { it.id == body.id } ?: return@route fail(400, "No such sleep")
            record.quality = body.sleepQuality
            ok()
        }

        route("/api/Main/GetIsSleepfail") { req -> ok(CheckTaskInterruptResult(missed(sleepers[req.user]))) }

        route("/api/Main/SleepfailNew") { req -> missNight(req.user) }

        route("/api/Main/GetRewardData") { req -> estimate(req.user) }

        route("/api/Main/GetSleepStorageData") { req ->
            val s = sleepers[req.user]
            val t = targets[req.user]
            val (planStart, planEnd) = nextWindow(t)
            ok(DreamBallResult(nextCanUnlockStorage = rewards(unlockable(s, fullReward(planStart, planEnd, true, s.consecutiveDays))), storage = storageList(s)))
        }

        // This week's nights, Monday to Sunday, each under the day it ended; status 2 is a night done on time.
        route("/api/Main/GetThisWeekSleepData") { req ->
            val monday = now().toLocalDate().with(DayOfWeek.MONDAY)
            ok(SleepWeekDataResult(detailsData = (0L..6L).map { monday.plusDays(it) }.map { day ->
                SleepWeekDataResult.DetailsData(day.toString(), sleepers[req.user].records.filter { it.end.toLocalDate() == day }.map {
                    SleepWeekDataResult.DetailsData.DetailsData(
                        startTime = it.start.text(), endTime = it.end.text(), sleepSeconds = Duration.between(it.start, it.end).seconds.toInt(),
                        status = if (it.operationType == StopSleepResult.SLEEP_SUCCESS) 2 else 1, sleepQuality = it.quality
                    )
                })
            }))
        }

        route("/api/Main/GetAndroidWhitelist") { ok(WhiteListResult(sysData = systemApps, userData = emptyList())) }
    }
}
