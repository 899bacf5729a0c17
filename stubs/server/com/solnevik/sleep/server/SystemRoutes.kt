// Stands in for the backend's SystemApi (apis/SystemApi.kt): agreement links, the system config,
// the holiday calendar, the phone area codes and the push token binding.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.UTokenBody
import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.beans.resp.CalendarDataResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.beans.resp.GetAgreementResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object SystemRoutes : Routes() {
    /** Fixed-date public holidays (MMdd); the calendar marks them "1", a day off, for this year and the next. */
    private val holidays = listOf("0101", "0501", "0502", "0503", "1001", "1002", "1003", "1004", "1005", "1006", "1007")

    /** The key of the users' QQ group, which CommonHelper.joinQQGroup puts into QQ's join link. */
    private const val QQ_GROUP = "solneviksleep"

    /** yyyyMMdd → "1" day off / "2" working day, as SpConfig.getCalendarData and SleepHelper read it. */
    fun calendarDays(): Map<String, String> =
        (now().year..now().year + 1).flatMap { y -> holidays.map { "$y$it" to "1" } }.toMap()

    /** The phone area codes the login offers: region name → code without "+". */
    private val areaCodes = listOf(
        "Australia" to "61", "Brazil" to "55", "Canada" to "1", "China" to "86", "France" to "33", "Germany" to "49",
        "Hong Kong" to "852", "India" to "91", "Japan" to "81", "Korea" to "82", "Malaysia" to "60", "Singapore" to "65",
        "Spain" to "34", "Taiwan" to "886", "Thailand" to "66", "United Kingdom" to "44", "United States" to "1"
    )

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
                qqGroup = QQ_GROUP,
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

        // Grouped by the region's first letter, as the area code list's sticky headers and side bar show them.
        route("/api/Main/GetPhoneAreaCode") {
            ok(AreaCodeResult(areaCodes.sortedBy { it.first }.groupBy { it.first.take(1) }.map { (letter, regions) ->
                AreaCodeResult.DetailData(letter, regions.map { AreaCodeResult.Detail(letter, it.first, it.second) })
            }))
        }

        route("/api/Main/BindingUToken") { req ->
            val token = req.body<UTokenBody>().uToken
            if (token.isBlank()) return@route fail(400, "No uToken")
            req.user.uToken = token
            ok()
        }
    }
}
