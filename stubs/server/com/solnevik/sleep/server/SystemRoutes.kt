// Stands in for the backend's SystemApi (apis/SystemApi.kt): agreement links, the system config,
// the holiday calendar and the push token binding.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.UTokenBody
import com.solnevik.sleep.beans.resp.CalendarDataResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.beans.resp.GetAgreementResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object SystemRoutes : Routes() {
    /** Fixed-date public holidays (MMdd); the calendar marks them "1", a day off, for this year and the next. */
    private val holidays = listOf("0101", "0501", "0502", "0503", "1001", "1002", "1003", "1004", "1005", "1006", "1007")

    /** yyyyMMdd → "1" day off / "2" working day, as SpConfig.getCalendarData and SleepHelper read it. */
    fun calendarDays(): Map<String, String> =
        (now().year..now().year + 1).flatMap { y -> holidays.map { "$y$it" to "1" } }.toMap()

    fun isWorkday(date: LocalDate): Boolean = when (calendarDays()[date.format(DateTimeFormatter.BASIC_ISO_DATE)]) {
        "1" -> false
        "2" -> true
        else -> date.dayOfWeek.value <= 5
    }

    init {
        route("/api/Main/GetAgreement") {
            ok(GetAgreementResult(user = StandInServer.baseUrl + "web/agreement.html", privacy = StandInServer.baseUrl + "web/privacy.html"))
        }

        // Read raw by nets/GetConfig.kt into KVConfig.putSystemConfig; the pages it names are on this server.
        route("/api/Main/GetSysConfig") {
            val web = StandInServer.baseUrl + "web/"
            ok(ConfigResult(
                id = 1,
                statisticsUrl = web + "statistics.html",
                storeUrl = web + "store.png",
                widgetsUrl = web + "widgets.html",
                vipDiscountPicture = web + "vip_discount.png",
                qaUrl = web + "qa.html",
                sleepWeeklyUrl = web + "weekly.html"
            ))
        }

        // Read raw by nets/LoadCalendarData.kt and decoded there with Gson.
        route("/api/Main/GetCalendarData") {
            ok(CalendarDataResult(vacationsData = CalendarDataResult.VacationsData(calendarDays()), festivalData = null))
        }

        route("/api/Main/BindingUToken") { req ->
            val token = req.body<UTokenBody>().uToken
            if (token.isBlank()) return@route fail(400, "No uToken")
            req.user.uToken = token
            ok()
        }
    }
}
