package com.solnevik.sleep

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.SleepKit.text
import com.solnevik.sleep.SleepKit.waitForDialog
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.ChargeAdviceDialog
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.pages.sleep.TodayReportActivity
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import com.solnevik.sleep.server.HostelRoutes
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.services.SleepIngService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime

/** Starting a night, ending it and its report, the missed-night check; the outcomes by time. */
@RunWith(HostRunner::class)
class SleepNightTest {
    @After
    fun realTime() = SleepKit.serverAt(null)

    @Test
    fun startSleepingWithTheDialogs() {
        val host = SleepKit.loginToMain()
        host.click(R.id.sleepButton)
        // not charging: the advice first
        val charge = host.waitForDialog<ChargeAdviceDialog>()
        charge.dialog!!.findViewById<View>(R.id.btnRight).performClick()
        // then the permissions a night needs; "opened" is refused until they are
        val permissions = host.waitForDialog<PermissionDialog>()
        permissions.dialog!!.findViewById<View>(R.id.btnRight).performClick()
        host.pump(200)
        assertEquals(permissions.getString(R.string.please_first_open_float_permission), SleepKit.lastToast())
        assertFalse(host.top is SleepIngActivity)
        SleepKit.grantPermissions()
        host.pump(600)
        permissions.dialog!!.findViewById<View>(R.id.btnRight).performClick()

        val act = host.waitForActivity<SleepIngActivity>()
        assertTrue(SleepHelper.isSleeping.get())
        assertNotNull(SleepRoutes.sleepers[SleepKit.visitor()].night)
        // the night is kept with its wake window: up to the default target's 07:00, from half an hour
        // before it, or from the end of the cancel time when that is later
        var kept: com.solnevik.sleep.beans.resp.TargetResult? = null
        SleepHelper.getTarget { kept = it }
        assertTrue(kept!!.isSleeping())
        val night = SleepRoutes.sleepers[SleepKit.visitor()].night!!
        assertEquals("%tR~07:00".format(night.canGetUp), act.text(R.id.tvCanWakeTime))
        // the sleeping service runs in the foreground
        val service = host.services[SleepIngService::class.java]!!
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun wakeUpToTheReport() {
        val host = SleepKit.loginToMain()
        SleepKit.grantPermissions()
        SleepKit.plugIn()
        val account = SleepKit.visitor()
        // to bed eight hours ago on time, the target wakes in five minutes
        val (bed, _) = SleepKit.targetAround(account, Duration.ofHours(8), Duration.ofMinutes(5))
        val act = SleepKit.startNight(host, bed)
        host.waitFor("the wake-up button") { act.findViewById<View>(R.id.ivWakeUp).visibility == View.VISIBLE }
        host.click(R.id.ivWakeUp)

        val report = host.waitForActivity<TodayReportActivity>()
        // 8 planned hours: 80 cat paws and 1 gold, paid to the account, after the lodger who came to the hostel
        val lodger = HostelRoutes.hostels[account].queue.last().guest
        val rewards = report.findViewById<RecyclerView>(R.id.rvReward)
        host.waitFor("the rewards") { rowTexts(rewards).flatten().containsAll(listOf("·${lodger.name}·", "+80", "+1")) }
        assertEquals(80L, account.goldNum)
        assertEquals(1L, account.tipNum)
        assertEquals(report.getString(R.string.success_target_day_num).format(1), report.text(R.id.tvKeepDayNum))
        assertFalse(SleepHelper.isSleeping.get())
        assertNull(host.services[SleepIngService::class.java])
        // the user rates the night as good
        host.click(R.id.viewSleepGood)
        host.click(R.id.btnOk)
        host.waitFor("back on the main screen, greeting the lodger") {
            host.top is MainNew2Activity && host.shownDialogs().any { it.first == ReceiveLodgerDialog::class.java.name }
        }
        assertEquals(1, SleepRoutes.sleepers[account].records.single().quality)
    }

    @Test
    fun missedNightOnTheMainScreen() {
        val now = LocalDateTime.now()
        // the user was expected to sleep last night and did not
        val (host, account) = SleepKit.phoneUserToMain { a ->
            SleepRoutes.sleepers[a].expected = now.minusHours(9) to now.minusHours(1)
            SleepRoutes.sleepers[a].consecutiveDays = 3
        }
        val dialog = host.waitForDialog<TargetInterruptDialog>()
        assertTrue(Host.texts(dialog.window!!.decorView).contains("+40"))
        val s = SleepRoutes.sleepers[account]
        // half of the night's 80 cat paws went to the dream ball, the streak ended, the next night is expected
        assertEquals(40, s.storage["GOLD"])
        assertEquals(0, s.consecutiveDays)
        assertTrue(s.expected!!.second.isAfter(now))
    }

    /** The sleeping screen offers cancel, give up and wake up by the night's times, and the server ends it accordingly. */
    @Test
    fun endingsByTime() {
        val host = SleepKit.loginToMain()
        SleepKit.grantPermissions()
        SleepKit.plugIn()
        val account = SleepKit.visitor()
        val now = LocalDateTime.now()
        SleepKit.targetAround(account, Duration.ofHours(2), Duration.ofHours(6))

        // in bed for a minute: cancel, no report
        var act = SleepKit.startNight(host, now.minusMinutes(1))
        host.waitFor("cancel") { drawable(act.findViewById(R.id.ivCancelStatus)) == R.drawable.ic_long_press_cancel_sleep }
        SleepKit.longPress(act.findViewById(R.id.cancelImageView))
        host.waitFor("main screen") { host.top is MainNew2Activity }
        assertTrue(KVConfig.cancelSleepDate.isNotEmpty())
        assertTrue(SleepRoutes.sleepers[account].records.isEmpty())
        assertFalse(TodayReportActivity::class.java in host.launched)

        // in bed for half an hour: give up, a report and no reward
        act = SleepKit.startNight(host, now.minusMinutes(30))
        host.waitFor("give up") { drawable(act.findViewById(R.id.ivCancelStatus)) == R.drawable.ic_long_press_give_up_sleep }
        SleepKit.longPress(act.findViewById(R.id.cancelImageView))
        var report = host.waitForActivity<TodayReportActivity>()
        assertEquals(report.getString(R.string.today_sleep_give_up), report.text(R.id.textDesc))
        assertEquals(0L, account.goldNum)
        report.finish()

        // to bed 40 minutes late: failed, half of 60 % of 80 cat paws paid, the rest kept in the dream ball
        val (bed, _) = SleepKit.targetAround(account, Duration.ofHours(8), Duration.ofMinutes(5))
        act = SleepKit.startNight(host, bed.plusMinutes(40))
        host.waitFor("the wake-up button") { act.findViewById<View>(R.id.ivWakeUp).visibility == View.VISIBLE }
        host.click(R.id.ivWakeUp)
        report = host.waitForActivity<TodayReportActivity>()
        assertTrue(report.text(R.id.textDesc), report.text(R.id.textDesc).contains("40"))
        assertEquals(24L, account.goldNum)
        assertEquals(24, SleepRoutes.sleepers[account].storage["GOLD"])
        report.finish()
        host.waitFor("main screen") { host.top is MainNew2Activity }

        // a night left running past its forced get-up time ends when the app opens: timed out
        SleepRoutes.sleepers[account].night = SleepRoutes.Night(now.minusHours(12), now.minusHours(12), now.minusHours(4), true)
        host.finishAll()
        host.startLauncher()
        report = host.waitForActivity<TodayReportActivity>()
        assertEquals(report.getString(R.string.time_out), report.text(R.id.tvWakeTime))
        assertNull(SleepRoutes.sleepers[account].night)
    }

    /** The main screen's sleep button follows the night's times when the user comes back to it. */
    @Test
    fun mainScreenFollowsTheNight() {
        val host = SleepKit.loginToMain()
        val account = SleepKit.visitor()
        val now = LocalDateTime.now()
        // (to bed, wake-up, the button): in bed 2 minutes, 40 minutes, and 8 hours with the wake-up in 5 minutes
        val phases = listOf(
            Triple(now.minusMinutes(2), now.plusHours(6), R.drawable.ic_main_new2_status_can_cancel),
            Triple(now.minusMinutes(40), now.plusHours(6), R.drawable.ic_main_new2_status_can_give_up),
            Triple(now.minusHours(8), now.plusMinutes(5), R.drawable.ic_main_new2_status_can_wake),
        )
        for ((bed, wake, image) in phases) {
            SleepRoutes.sleepers[account].night = SleepRoutes.Night(bed, bed, wake, true)
            host.finishAll()
            host.startLauncher()
            val main = host.waitForActivity<MainNew2Activity>()
            host.waitFor("the night kept") { var t: String? = null; SleepHelper.getTarget { t = it.sleepData?.startTime }; t == bed.format(com.solnevik.sleep.server.TIME) }
            SleepKit.goHome(main)
            SleepKit.comeBack(main)
            assertEquals(image, drawable(main.findViewById(R.id.sleepButton)))
        }
    }

    private fun drawable(view: ImageView): Int = shadowOf(view.drawable).createdFromResId
}
