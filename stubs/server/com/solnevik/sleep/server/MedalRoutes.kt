// Stands in for the backend's MedalApi (apis/MedalApi.kt): medals unlocked by what a user has
// done (nights slept, hostel level, likes), read marks, and the one medal worn as a title.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.CheckMedalReadResult
import com.solnevik.sleep.beans.resp.MedalListResult
import java.time.LocalDateTime

object MedalRoutes : Routes() {
    /** One medal: unlocked once [progress] reaches [goal]. */
    class Medal(val id: Long, val group: String, val name: String, val goal: Int, val describe: String, val progress: (Account) -> Int)

    val medals = listOf(
        Medal(1, "Sleep", "First night", 1, "Sleep one night on target", ChallengeRoutes::totalDays),
        Medal(2, "Sleep", "Seven in a row", 7, "Sleep on target seven nights in a row", ChallengeRoutes::streak),
        Medal(3, "Sleep", "Month of dreams", 30, "Sleep on target thirty nights in all", ChallengeRoutes::totalDays),
        Medal(4, "Hostel", "Innkeeper", 3, "Raise the hostel to level 3") { it.level },
        Medal(5, "Hostel", "Grand hotelier", 10, "Raise the hostel to level 10") { it.level },
        Medal(6, "Friends", "Well liked", 10, "Be liked ten times") { VisitRoutes.likesOf(it) }
    )

    class State {
        val unlockedAt = HashMap<Long, LocalDateTime>()
        val read = HashSet<Long>()
        var worn: Long? = null
    }

    val states = PerUser { State() }

    private fun title(m: Medal) = WebRoutes.picture("title_${m.id}")

    /**
     * Records medals newly unlocked and sets the account's titles: the worn one, and the other
     * unlocked ones (as GetUser carries them).
     */
    fun refresh(a: Account): State {
        val s = states[a]
        medals.filter { it.progress(a) >= it.goal }.forEach { s.unlockedAt.putIfAbsent(it.id, now()) }
        a.titlePicture = medals.firstOrNull { it.id == s.worn }?.let(::title)
        a.otherTitlePicture = medals.filter { it.id in s.unlockedAt && it.id != s.worn }.map(::title)
        return s
    }

    private fun item(a: Account, s: State, m: Medal) = MedalListResult.DetailsData(
        id = m.id, name = m.name,
        medalPicture = WebRoutes.picture("medal_${m.id}"), lockMedalPicture = WebRoutes.picture("medal_${m.id}_locked"),
        titlePicture = title(m), lockTitlePicture = WebRoutes.picture("title_${m.id}_locked"),
        unlockNum = m.goal, nowNum = minOf(m.progress(a), m.goal),
        isUnlock = m.id in s.unlockedAt, isRead = m.id !in s.unlockedAt || m.id in s.read, isWear = s.worn == m.id,
        unlockTime = s.unlockedAt[m.id]?.text(), sort = m.id.toInt(), describe = m.describe
    )

    private fun unlocked(req: Req): Pair<State, Medal>? {
        val s = refresh(req.user)
        val id = req.body<LongIdBody>().id
        return medals.firstOrNull { it.id == id && it.id in s.unlockedAt }?.let { s to it }
    }

    init {
        route("/api/Main/GetAchievementData") { req ->
            val a = req.user
            val s = refresh(a)
            ok(MedalListResult(
                getNum = s.unlockedAt.size, totalNum = medals.size,
                achievementType = medals.groupBy { it.group }.map { (group, list) ->
                    MedalListResult.AchievementType(group, list.map { item(a, s, it) })
                }
            ))
        }

        route("/api/Main/GetAchievementIsRead") { req ->
            val s = refresh(req.user)
            ok(CheckMedalReadResult(noRead = s.unlockedAt.keys.any { it !in s.read }))
        }

        route("/api/Main/ReadAchievement") { req ->
            val (s, m) = unlocked(req) ?: return@route fail(400, "Medal not unlocked")
            s.read += m.id
            ok()
        }

        route("/api/Main/WearAchievement") { req ->
            val (s, m) = unlocked(req) ?: return@route fail(400, "Medal not unlocked")
            s.worn = m.id
            refresh(req.user)
            ok()
        }

        route("/api/Main/TakeOffAchievement") { req ->
            val (s, m) = unlocked(req) ?: return@route fail(400, "Medal not unlocked")
            if (s.worn != m.id) return@route fail(400, "Medal not worn")
            s.worn = null
            refresh(req.user)
            ok()
        }
    }
}
