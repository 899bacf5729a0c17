package com.solnevik.sleep

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.services.WidgetService
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget counting down to bedtime (or up since it), from the stored target. */
@RunWith(HostRunner::class)
class WidgetJobsTest {
    @After
    fun closeApp() = BedsideKit.closeApp()

    private val app = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    private val hm = DateTimeFormatter.ofPattern("HH:mm")

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The user's target (test data): bed [toBed] from now, 8 hours of sleep; negative means bedtime has passed. */
    private lateinit var bed: LocalDateTime

    private fun targetFromNow(a: Account, toBed: Duration) {
        bed = LocalDateTime.now().plus(toBed).withSecond(0).withNano(0)
        SleepRoutes.targets[a] = SleepRoutes.targets[a].copy(startTime = bed.format(hm), endTime = bed.plusHours(8).format(hm))
    }

    /** The widget's hours and minutes: the time to or since bedtime, within the minute (the clock may turn meanwhile). */
    private fun assertShowsBedtime(view: View) {
        val expected = Duration.between(LocalDateTime.now(), bed).abs()
        val minutes = text(view, R.id.tvHour).toLong() * 60 + text(view, R.id.tvMinute).toLong()
        assertTrue("${text(view, R.id.tvHour)}h ${text(view, R.id.tvMinute)}m for $expected", minutes in expected.toMinutes() - 1..expected.toMinutes() + 1)
    }

    @Test
    fun theWidgetCountsDownToBedtimeOnceLoggedInAndRefreshesItself() {
        var id = 0
        // The widget is on the home screen before the first login: question marks.
        val (host, account) = BedsideKit.loginToMain { a ->
            targetFromNow(a, Duration.ofMinutes(130))
            id = widgets.createWidget(SleepCountDownAppWidget::class.java, R.layout.layout_sleep_count_down_app_widget)
            assertEquals("?", text(widgets.getViewFor(id), R.id.tvHour))
        }
        // Logged in, the target arrives and the widget counts down 2 h 10 min.
        host.waitFor("countdown") { text(widgets.getViewFor(id), R.id.tvHour) != "?" }
        val view = widgets.getViewFor(id)
        assertEquals(app.getString(R.string.main_wait_sleep_time), text(view, R.id.tvTop))
        assertShowsBedtime(view)
        assertEquals(SleepRoutes.targetOf(account).sleepDays.toString(), text(view, R.id.tvCount))

        // Its refresh button starts the service that redraws it every 10 seconds.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        view.findViewById<View>(R.id.ivRefresh).performClick()
        host.waitFor("widget service") { host.services.containsKey(WidgetService::class.java) }
        host.pump(200)
        val drawn = widgets.getViewFor(id)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        host.pump(200)
        assertNotSame(drawn, widgets.getViewFor(id))
        assertShowsBedtime(widgets.getViewFor(id))

        // Tapping it opens the app, whose main screen charts this week's nights (test data: one last night).
        SleepRoutes.sleepers[account].records += SleepRoutes.Record(1, StopSleepResult.SLEEP_SUCCESS, LocalDateTime.now().minusHours(8), LocalDateTime.now())
        widgets.getViewFor(id).findViewById<View>(R.id.rootView).performClick()
        val main = host.waitForActivity<MainNewActivity>()
        host.waitFor("this week's nights") { main.findViewById<View>(R.id.weekSleepEmptyView).visibility == View.GONE }
    }

    @Test
    fun pastBedtimeTheWidgetCountsTheTimeSinceIt() {
        var id = 0
        val (host, _) = BedsideKit.loginToMain { a ->
            targetFromNow(a, Duration.ofMinutes(-95))
            id = widgets.createWidget(SleepCountDownAppWidget::class.java, R.layout.layout_sleep_count_down_app_widget)
        }
        host.waitFor("count since bedtime") { text(widgets.getViewFor(id), R.id.tvHour) != "?" }
        val view = widgets.getViewFor(id)
        assertEquals(app.getString(R.string.main_sleep_time_over_time), text(view, R.id.tvTop))
        assertShowsBedtime(view)
    }
}
