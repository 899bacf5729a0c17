// Stands in for the menu part of the backend's SystemApi (apis/SystemApi.kt): the treasure-box
// menu and its new label, the activity centre with its read mark, and the one-time reward for
// rating the app.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.ActivityIsReadBody
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.beans.resp.BoxNewResult
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.beans.resp.RewardResult
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object BoxRoutes : Routes() {
    /** Raised whenever the menu gains entries; a user who last saw an older one gets the new label. */
    private const val MENU_VERSION = 1

    /** The menu: groups of (name, route) entries; the routes are RouterHelper's. */
    private val menu by lazy {
        listOf(
            "Sleep" to listOf(
                "Sleep target" to "ylmjld://app/target", "Five-day plan" to "ylmjld://app/plan",
                "Sleep report" to "ylmjld://app/report", "Alarm clock" to "ylmjld://app/alarmclock",
                "Flip clock" to "ylmjld://app/flipclock", "White noise" to "ylmjld://app/music", "Dream ball" to "ylmjld://app/dreamball"
            ),
            "Hostel" to listOf(
                "Backpack" to "ylmjld://app/backpackage", "Store" to "ylmjld://app/store", "Hostel" to "ylmjld://app/hostel",
                "Medals" to "ylmjld://app/medal", "Rankings" to "ylmjld://app/ranking", "Challenges" to "ylmjld://app/challenges"
            ),
            "More" to listOf(
                "Activities" to "ylmjld://app/activities", "Friends" to "ylmjld://app/friends?isNeedLogin=true",
                "Dormitory chat" to "ylmjld://app/dormitorychat?isNeedLogin=true", "Feeder" to "ylmjld://app/donate?enter=Box&isNeedLogin=true",
                "Gift bag" to "ylmjld://app/micro", "Feedback" to "ylmjld://app/feedback", "Help" to WebRoutes.page("qa.html"),
                "QQ group" to "ylmjld://app/joinqq", "Home" to "ylmjld://app/main"
            )
        )
    }

    /** Entries marked new in the menu. */
    private val labelled = setOf("Five-day plan", "Challenges")

    class State {
        var menuSeen = 0
        var activityRead = 0
        var praised = false
    }

    val states = PerUser { State() }

    /** This month's activities (ids grow month by month: yyyyMM and a digit) and the standing QQ group, newest first. */
    private fun activities(): List<ActivityResult.DetailsData> {
        val month = now().toLocalDate().withDayOfMonth(1)
        val base = month.format(DateTimeFormatter.ofPattern("yyyyMM")).toInt() * 10
        val start = month.atStartOfDay().text()
        val end = month.plusMonths(1).minusDays(1).atTime(LocalTime.of(23, 59, 59)).text()
        return listOf(
            ActivityResult.DetailsData(base + 2, WebRoutes.picture("activity_gift"), 2, WebRoutes.page("gift.html"), start, end, true),
            ActivityResult.DetailsData(base + 1, WebRoutes.picture("activity_challenge"), 1, "ylmjld://app/challenges", start, end, false),
            ActivityResult.DetailsData(1, WebRoutes.picture("activity_qq"), 3, null, LocalDate.of(2024, 1, 1).atStartOfDay().text(), null, false)
        )
    }

    init {
        route("/api/Main/GetTreasureChestData") { req ->
            req.user
            var id = 0
            ok(BoxResult(menu.mapIndexed { g, (group, entries) ->
                BoxResult.DetailsData(g + 1, group, WebRoutes.picture("box_${group.lowercase()}"), g + 1, entries.mapIndexed { i, (name, url) ->
                    BoxResult.DetailsData.Detail(
                        ++id, name, WebRoutes.picture("box_" + name.lowercase().replace(' ', '_')),
                        if (name in labelled) WebRoutes.picture("label_new") else "", url, if (url.startsWith("http")) 2 else 1, i + 1
                    )
                })
            }))
        }

        route("/api/Main/GetTreasureChestNewLabel") { req -> ok(BoxNewResult(states[req.user].menuSeen < MENU_VERSION)) }

        route("/api/Main/SetTreasureChestStatus") { req ->
            states[req.user].menuSeen = MENU_VERSION
            ok()
        }

        route("/api/Main/GetActivityList") { req ->
            val list = activities()
            ok(ActivityResult(isRead = states[req.user].activityRead >= list.maxOf { it.id }, detailsData = list))
        }

        // Read up to topId: the newest activity the user has seen.
        route("/api/Main/SetActivityRead") { req ->
            val s = states[req.user]
            s.activityRead = maxOf(s.activityRead, req.body<ActivityIsReadBody>().topId)
            ok()
        }

        route("/api/Main/HighlyPraise") { req ->
            val a = req.user
            val s = states[a]
            if (s.praised) return@route fail(400, "Already rewarded for rating")
            s.praised = true
            val reward = BackpackRoutes.catPaws(50)
            BackpackRoutes.give(a, reward)
            ok(RewardResult(status = 1, reward = listOf(reward)))
        }
    }
}
