package com.solnevik.sleep

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.SleepKit.text
import com.solnevik.sleep.SleepKit.waitForDialog
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.widgets.AlarmClockView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A night in progress (overlays and the alarm); tonight's predicted reward and the dream ball. */
@RunWith(HostRunner::class)
class SleepInProgressTest {
    @After
    fun realTime() = SleepKit.serverAt(null)

    private fun isFull(v: View) = v.findViewById<View>(R.id.tvGiveUp) != null
    private fun isWrap(v: View) = v.findViewById<View>(R.id.tvTalk) != null

    @Test
    fun overlaysAndTheAlarm() {
        val host = SleepKit.loginToMain()
        SleepKit.grantPermissions()
        SleepKit.plugIn()
        val account = SleepKit.visitor()
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        // to bed 8 hours ago, the alarm set a minute ago
        val (bed, _) = SleepKit.targetAround(account, Duration.ofHours(8), Duration.ofMinutes(5), alarm = now.minusMinutes(1))
        val act = SleepKit.startNight(host, bed)
        assertEquals(now.minusMinutes(1).format(DateTimeFormatter.ofPattern("HH:mm")), act.text(R.id.tvAlarmTime))

        // to the home screen: the full-screen overlay covers the phone; back in the app, the small one
        SleepKit.goHome(act)
        assertTrue(SleepKit.overlays().any(::isFull))
        SleepKit.comeBack(act)
        assertTrue(SleepKit.overlays().none(::isFull))
        assertTrue(SleepKit.overlays().any(::isWrap))

        // the service's next check finds the alarm time passed: the alarm rings over everything
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        val alarm = WindowHelper.newSleepAlarmView!!
        assertTrue(alarm in SleepKit.overlays())
        val audio = SleepKit.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 2 / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // the user slides the clock away: the alarm stops and the week's report opens
        alarm.findViewById<AlarmClockView>(R.id.alarmClockView).onExit()
        host.waitForActivity<WebActivity>()
        assertNull(WindowHelper.newSleepAlarmView)
        assertTrue(alarm !in SleepKit.overlays())
    }

    @Test
    fun predictedRewardAndDreamBall() {
        val host = SleepKit.loginToMain()
        val account = SleepKit.visitor()
        // to bed in an hour for 8 hours; 30 cat paws wait in the dream ball from an earlier night
        SleepKit.targetAround(account, Duration.ofHours(-1), Duration.ofHours(9))
        SleepRoutes.sleepers[account].storage["GOLD"] = 30

        host.click(R.id.ivRewardBox)
        host.waitFor("the reward popup") { shadowOf(SleepKit.app).latestPopupWindow?.isShowing == true }
        val pop = shadowOf(SleepKit.app).latestPopupWindow.contentView
        val list = pop.findViewById<RecyclerView>(R.id.rvReward)
        // 80 cat paws and 1 gold tonight, and the 30 waiting come out of the dream ball
        host.waitFor("the rewards") { list.adapter?.itemCount == 3 }
        host.waitFor("the first reward") { Host.texts(pop).contains("+80") }
        list.scrollToPosition(2)
        host.waitFor("the dream ball's part") { Host.texts(pop).contains("+30") }
        shadowOf(SleepKit.app).latestPopupWindow.dismiss()

        SleepKit.scene(host, "dreamBall").performClick()
        val dialog = host.waitForDialog<DreamBallDialog>()
        host.waitFor("the storage") { Host.texts(dialog.requireView()).contains("30/200") }
    }
}
