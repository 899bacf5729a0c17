/*
 * Drives the sleep-target screen through its UI on a host and checks what SleepRoutes stores for
 * the user. Each test reaches the main screen and then calls openTarget, which returns only once
 * the hour wheels show the stored target. From there a test swipes the wheels, taps Next to go
 * from the times page (0) to the days page (1), and taps Save. setTargetFromMainScreen saves a
 * target and checks that the main screen reloads it. targetChecks walks through each refusal shown
 * in tvBottom and then spends the one change ticket (modificationNum).
 */
package com.solnevik.sleep

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.SleepKit.text
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.target.dialogs.NotModifyNumDialog
import com.solnevik.sleep.server.SleepRoutes
import me.simple.ui.WheelRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Setting the sleep target, and the checks it must pass. */
@RunWith(HostRunner::class)
class SleepTargetTest {

    /**
     * Waits for the scene to hold the "target" view before clicking it. It then waits until
     * targetResult has loaded and both hour wheels show its start and end hours ("23:00" gives
     * item 23), so that later swipes count from the stored target.
     */
    private fun openTarget(host: Host): SetTargetActivity {
        host.waitFor("the scene") { host.top is MainNew2Activity && (host.top as MainNew2Activity).findViewById<View>(R.id.sceneView).findViewWithTag<View>("target") != null }
        SleepKit.scene(host, "target").performClick()
        val act = host.waitForActivity<SetTargetActivity>()
        // the stored target is on the wheels
        host.waitFor("target on the wheels") {
            // Returns false until the target has loaded; the !! on startTime and endTime expect a
            // loaded target to carry both.
            val t = SetTargetActivity.targetResult ?: return@waitFor false
            wheel(act, R.id.wrvSleepHour).currentItem == t.startTime!!.take(2).toInt() &&
                wheel(act, R.id.wrvWakeUpHour).currentItem == t.endTime!!.take(2).toInt()
        }
        return act
    }

    private fun wheel(act: SetTargetActivity, id: Int) = act.findViewById<WheelRecyclerView>(id)

    private fun page(act: SetTargetActivity) = act.findViewById<ViewPager2>(R.id.viewPager).currentItem

    /**
     * dayOfWeek runs from 1 to 7 and maps to adapter position dayOfWeek - 1. The row must be laid
     * out, or the !! throws. The pump lets the tap's update run before the caller asserts.
     */
    private fun tapDay(host: Host, act: SetTargetActivity, dayOfWeek: Int) {
        val rv = act.findViewById<RecyclerView>(R.id.rvWeek)
        rv.findViewHolderForAdapterPosition(dayOfWeek - 1)!!.itemView.performClick()
        host.pump(100)
    }

    @Test
    fun setTargetFromMainScreen() {
        val host = SleepKit.loginToMain()
        val act = openTarget(host)
        // to bed an hour earlier, up an hour earlier; the alarm stays off
        SleepKit.swipe(host, wheel(act, R.id.wrvSleepHour), -1)
        SleepKit.swipe(host, wheel(act, R.id.wrvWakeUpHour), -1)
        // Each swipe of -1 moves a wheel back one hour, here to 22:00 and 06:00, which the saved
        // values below confirm. Across midnight that is 8 hours.
        host.waitFor("8 hours") { act.text(R.id.tvDurationHour) == "8" }
        host.click(R.id.btnNext)
        host.waitFor("the days page") { page(act) == 1 }
        // no sleep target on Sunday nights
        tapDay(host, act, 7)
        // Tapping day 7 leaves six days chosen, which matches the saved week 1 to 6.
        assertEquals("6", act.text(R.id.tvDayNum))
        host.click(R.id.btnSave)
        host.waitFor("back on the main screen") { host.top is MainNew2Activity }

        val saved = SleepRoutes.targets[SleepKit.visitor()]
        assertEquals("22:00", saved.startTime)
        assertEquals("06:00", saved.endTime)
        assertEquals(listOf(1, 2, 3, 4, 5, 6), saved.week)
        assertEquals(false, saved.isOpenClock)
        assertEquals("06:00", saved.clockTime)
        // the main screen reloads it, keeps it and shows it
        host.waitFor("target kept") { var t: String? = null; SleepHelper.getTarget { t = it.startTime }; t == "22:00" }
        SleepKit.scene(host, "clock").performClick()
        host.pump(200)
        // The clock scene toasts the target as "start - end".
        assertEquals("22:00 - 06:00", SleepKit.lastToast())
    }

    @Test
    fun targetChecks() {
        // a phone user with one goal change ticket, whose target is 23:00 to 04:00 with the alarm at 05:00 on three days
        val (host, account) = SleepKit.phoneUserToMain { a ->
            SleepRoutes.targets[a] = SleepRoutes.targets[a].copy(
                startTime = "23:00", endTime = "04:00", clockTime = "05:00", isOpenClock = true,
                week = mutableListOf(1, 2, 3), modificationNum = 1
            )
        }
        var act = openTarget(host)
        val bottom = { act.text(R.id.tvBottom) }

        // the alarm rings after the wake-up time; the user switches it off
        host.click(R.id.btnNext)
        // The 05:00 alarm is later than the 04:00 wake-up, so Next is refused and the screen stays
        // on page 0.
        assertEquals(act.getString(R.string.target_alarm_time_error), bottom())
        assertEquals(0, page(act))
        host.click(R.id.cbAlarm)

        // less than 5 hours
        SleepKit.swipe(host, wheel(act, R.id.wrvSleepHour), 1)
        host.click(R.id.btnNext)
        assertTrue(bottom(), bottom().contains("5"))
        assertEquals(0, page(act))

        // more than 12 hours (19:00 to 08:00)
        SleepKit.swipe(host, wheel(act, R.id.wrvSleepHour), -5)
        SleepKit.swipe(host, wheel(act, R.id.wrvWakeUpHour), 4)
        host.click(R.id.btnNext)
        assertTrue(bottom(), bottom().contains("12"))
        assertEquals(0, page(act))

        // 20:00 to 08:00 passes
        SleepKit.swipe(host, wheel(act, R.id.wrvSleepHour), 1)
        // 20:00 to 08:00 is exactly 12 hours, so 12 is accepted.
        host.click(R.id.btnNext)
        host.waitFor("the days page") { page(act) == 1 }

        // three days are too few; four are saved, for the ticket
        host.click(R.id.btnSave)
        // The message names the minimum of 4 days; tapping day 4 adds Thursday to the chosen days
        // 1, 2 and 3.
        assertTrue(bottom(), bottom().contains("4"))
        tapDay(host, act, 4)
        host.click(R.id.btnSave)
        host.waitFor("back on the main screen") { host.top is MainNew2Activity }
        assertEquals("20:00", SleepRoutes.targets[account].startTime)
        assertEquals(listOf(1, 2, 3, 4), SleepRoutes.targets[account].week)
        assertEquals(false, SleepRoutes.targets[account].isOpenClock)
        // The save spent the ticket (1 to 0), and the alarm stays off from the earlier cbAlarm
        // click.
        assertEquals(0, SleepRoutes.targets[account].modificationNum)

        // no ticket left: the VIP offer instead, and the target stays
        act = openTarget(host)
        host.click(R.id.btnNext)
        host.waitFor("the days page") { page(act) == 1 }
        host.click(R.id.btnSave)
        // With modificationNum at 0, Save shows NotModifyNumDialog instead of saving. single()
        // fails unless exactly one such dialog is shown.
        val dialog = host.shownDialogs().map { it.second }.filterIsInstance<NotModifyNumDialog>().single()
        dialog.findViewById<View>(R.id.btnRight).performClick()
        host.waitForActivity<DonateActivity>()
        assertEquals("20:00", SleepRoutes.targets[account].startTime)
        assertEquals(0, SleepRoutes.targets[account].modificationNum)
    }
}
