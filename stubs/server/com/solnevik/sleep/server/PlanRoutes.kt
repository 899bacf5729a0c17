// Stands in for the five-day plan part of the backend's SleepApi (apis/SleepApi.kt): day k of the
// plan is done once the user has slept k nights on target; each day's reward is taken once, and
// taking all five graduates the user, who may then take a share reward once.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.beans.resp.PlanRewardResult
import com.solnevik.sleep.beans.resp.RewardResult
import java.time.LocalDateTime

object PlanRoutes : Routes() {
    private val contents = listOf(
        "Go to bed at your target time", "Put the phone away half an hour before bed", "Keep the same wake-up time",
        "No caffeine after lunch", "Wind down with white noise"
    )

    private val rewards: List<List<RewardResult.Reward>> by lazy {
        listOf(
            listOf(BackpackRoutes.catPaws(10)),
            listOf(BackpackRoutes.reward("target_card", 1)),
            listOf(BackpackRoutes.catPaws(20), BackpackRoutes.gold(2)),
            listOf(BackpackRoutes.reward("star_bubble", 1)),
            listOf(BackpackRoutes.catPaws(50), BackpackRoutes.reward("cloud_bubble", 1))
        )
    }

    private fun shareReward() = listOf(BackpackRoutes.catPaws(30))

    class Plan {
        val received = HashSet<Int>()
        var graduatedAt: LocalDateTime? = null
        var shared = false
    }

    val plans = PerUser { Plan() }

    private fun done(a: Account) = minOf(ChallengeRoutes.totalDays(a), contents.size)

    /** -1 locked, 0 under way, 1 reward waiting, 2 reward taken. */
    private fun status(a: Account, day: Int) = when {
        day in plans[a].received -> 2
        day <= done(a) -> 1
        day == done(a) + 1 -> 0
        else -> -1
    }

    init {
        route("/api/Main/GetSleepFiveDaysPlanData") { req ->
            val a = req.user
            val plan = plans[a]
            val graduates = Accounts.all().mapNotNull { o -> plans[o].graduatedAt?.let { o to it } }.sortedBy { it.second }
            ok(ImprovePlanResult(
                isComplete = plan.graduatedAt != null,
                ranking = graduates.indexOfFirst { it.first.id == a.id }.toLong() + 1,
                isShare = plan.shared,
                detailsData = contents.mapIndexed { i, text ->
                    val day = i + 1
                    ImprovePlanResult.DetailData(
                        days = day, content = text,
                        rewardData = rewards[i].mapIndexed { sort, r ->
                            ImprovePlanResult.DetailData.RewardData(r.id, r.name, r.picture, sort, r.num, r.type)
                        },
                        completeNum = Accounts.all().count { done(it) >= day },
                        status = status(a, day)
                    )
                },
                shareData = shareReward()
            ))
        }

        route("/api/Main/ReceiveSleepFiveDaysPlan") { req ->
            val a = req.user
            val day = req.body<DaysBody>().days
            if (day !in 1..contents.size) return@route fail(400, "No such day")
            when (status(a, day)) {
                2 -> return@route fail(400, "Reward already taken")
                0, -1 -> return@route fail(400, "Day not done yet")
            }
            val plan = plans[a]
            plan.received += day
            rewards[day - 1].forEach { BackpackRoutes.give(a, it) }
            if (plan.received.size == contents.size) plan.graduatedAt = now()
            ok(PlanRewardResult(rewards[day - 1]))
        }

        route("/api/Main/FiveDaysShare") { req ->
            val a = req.user
            val plan = plans[a]
            if (plan.graduatedAt == null) return@route fail(400, "Plan not finished")
            if (plan.shared) return@route fail(400, "Share reward already taken")
            plan.shared = true
            shareReward().forEach { BackpackRoutes.give(a, it) }
            ok(PlanRewardResult(shareReward()))
        }
    }
}
