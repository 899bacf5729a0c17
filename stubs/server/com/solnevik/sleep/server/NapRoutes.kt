// Stands in for the backend's NapApi (apis/NapApi.kt): a nap from start to stop, timed or free,
// and the rating of how rested it left the user.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.beans.req.NapStatusBody
import com.solnevik.sleep.beans.resp.IsNapResult
import com.solnevik.sleep.beans.resp.NapResult
import com.solnevik.sleep.beans.resp.TargetResult
import java.time.Duration
import java.time.LocalDateTime

object NapRoutes : Routes() {
    /** One nap: started at [start] (the app's clock) for [planSeconds] (0 for a free nap). */
    class Nap(val id: Long, val start: LocalDateTime, val planSeconds: Long, val free: Boolean) {
        var end: LocalDateTime? = null
        var quality: Int = NapStatusBody.STATUS_NULL
    }

    /** Each user's naps, the running one last. */
    class Napper {
        val naps = mutableListOf<Nap>()
        val running: Nap? get() = naps.lastOrNull()?.takeIf { it.end == null }
    }

    val nappers = PerUser { Napper() }
    private var nextId = 1L

    init {
        StandInServer.onReset { nextId = 1L }
    }

    /** The running nap as GetSleepTarget reports it (sleepType 1), or null. */
    fun sleepData(a: Account): TargetResult.SleepData? = nappers[a].running?.let {
        TargetResult.SleepData(
            startTime = it.start.text(), sleepType = 1, planSeconds = it.planSeconds, canGetUpTime = null,
            lastCancelledTime = null, forcedStopTime = null, startTimeIntervalSeconds = null, isFreeSmallSleep = it.free,
            planEndTime = if (it.free) null else it.start.plusSeconds(it.planSeconds).text()
        )
    }

    /** A nap as the app sees it, with the lodgers waiting in [a]'s lobby (the app tells of them when the nap ends). */
    private fun result(a: Account, n: Nap, status: Int = 1) = NapResult(
        id = n.id, status = status, guestListNum = LodgerRoutes.queueOf(a).size,
        sleepSeconds = n.end?.let { Duration.between(n.start, it).seconds.coerceAtLeast(0) },
        startTime = n.start.text(), endTime = n.end?.text()
    )

    private fun time(text: String): LocalDateTime? = runCatching { LocalDateTime.parse(text, TIME) }.getOrNull()

    init {
        route("/api/Main/GetIsSmallSleep") { req -> ok(IsNapResult(nappers[req.user].running != null)) }

        route("/api/Main/StartSmallSleep") { req ->
            val a = req.user
            val body = req.body<NapStartBody>()
            val start = time(body.time) ?: return@route fail(400, "Bad start time")
            val free = body.type == NapStartBody.TYPE_FREE
            // The free nap is a VIP privilege; a timed one needs a length.
            if (free && !a.isVip) return@route fail(504, "Free naps are for VIP members")
            if (!free && body.planSeconds <= 0) return@route fail(400, "Choose how long to nap")
            val p = nappers[a]
            p.running?.let { return@route ok(result(a, it, status = -1)) }
            val nap = Nap(nextId++, start, if (free) 0 else body.planSeconds, free)
            p.naps += nap
            ok(result(a, nap))
        }

        route("/api/Main/StopSmallSleep") { req ->
            val body = req.body<NapEndBody>()
            val end = time(body.time) ?: return@route fail(400, "Bad end time")
            val nap = nappers[req.user].running ?: return@route ok(NapResult(status = -1, sleepSeconds = null))
            nap.end = maxOf(end, nap.start)
            ok(result(req.user, nap))
        }

        route("/api/Main/SetSmallSleepQuality") { req ->
            val body = req.body<NapStatusBody>()
            val nap = nappers[req.user].naps.firstOrNull { it.id == body.id && it.end != null }
                ?: return@route fail(400, "No such nap")
            if (body.sleepQuality !in NapStatusBody.STATUS_BAD..NapStatusBody.STATUS_GOOD) return@route fail(400, "Choose how you feel")
            nap.quality = body.sleepQuality
            ok()
        }
    }
}
