package com.solnevik.sleep

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.clock.FlipClockSettingActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.widgets.flip.FlipClockView
import com.solnevik.sleep.widgets.flip.FlipHalfView
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** The bedside flip clock for a VIP member, and the preview that leads others to donate. */
@RunWith(HostRunner::class)
class FlipClockJobsTest {
    @After
    fun closeApp() = BedsideKit.closeApp()

    /**
     * Frames come as the host's clock runs. Otherwise Robolectric moves its clock on at every
     * frame itself, and the cat that walks across the clock for ever would never let it idle.
     */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** What the clock's two cards show, as "HH:mm" (or "mm:ss" counting up). */
    private fun shown(clock: FlipClockView): String {
        val halves = mutableListOf<FlipHalfView>()
        fun walk(v: View) {
            if (v is FlipHalfView) halves += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(clock)
        // Four halves per card, all showing the card's value once a flip has settled.
        return halves.chunked(4).joinToString(":") { it.first().text }
    }

    private val themes = listOf(R.id.ivTheme1, R.id.ivTheme2, R.id.ivTheme3, R.id.ivTheme4, R.id.ivTheme5)

    @Test
    fun aVipMemberGetsTheClockAndKeepsTheChosenTheme() {
        val (host, _) = BedsideKit.loginToMain(vip = true)
        host.click(R.id.btnFlipClock)
        var clock = host.waitForActivity<FlipClockActivity>()
        val hm = DateTimeFormatter.ofPattern("HH:mm")
        val before = LocalTime.now().format(hm)
        val face = shown(clock.findViewById(R.id.flipClockView))
        assertTrue(face, face == before || face == LocalTime.now().format(hm))
        // From the sleep screen's shortcut: the first theme until one is chosen.
        assertNotNull(clock.findViewById<View>(R.id.ivTheme1).background)

        host.click(R.id.btnTheme)
        assertTrue(clock.findViewById<View>(R.id.themeView).isShown)
        host.click(R.id.ivTheme4)
        assertEquals(4, KVConfig.flipThemeId)
        host.click(R.id.ivBack)
        host.waitFor("clock closed") { clock.isDestroyed }

        host.pump(600)
        host.click(R.id.btnFlipClock)
        clock = host.waitForActivity()
        themes.forEachIndexed { i, id ->
            val bg = clock.findViewById<View>(id).background
            if (i == 3) assertNotNull(bg) else assertNull(bg)
        }
    }

    @Test
    fun theClockCountsUpWhenSwitched() {
        val (host, _) = BedsideKit.loginToMain(vip = true)
        // A banner's route opens the clock over the main screen, with the switch to count up.
        host.launch(Intent(RuntimeEnvironment.getApplication(), MainNew2Activity::class.java).putExtra("extra_route_url", "ylmjld://app/flipclock"))
        val clock = host.waitForActivity<FlipClockActivity>()
        host.click(R.id.viewToggle)
        val view = clock.findViewById<FlipClockView>(R.id.flipClockView)
        // Minutes and seconds since the clock opened.
        val first = shown(view)
        assertTrue(first, first.matches(Regex("00:0\\d")))
        assertEquals(clock.getString(R.string.toggle_to_clock), clock.findViewById<TextView>(R.id.tvFlipType).text.toString())
        host.waitFor("a second counted") { shown(view) != first }
        assertTrue(shown(view).startsWith("00:"))
    }

    @Test
    fun othersGetThePreviewAndApplyingLeadsToDonating() {
        val (host, _) = BedsideKit.loginToMain(vip = false)
        host.click(R.id.btnFlipClock)
        val preview = host.waitForActivity<FlipClockSettingActivity>()
        assertEquals(preview.getString(R.string.is_preview), preview.findViewById<TextView>(R.id.tvDate).text.toString())
        host.click(R.id.ivTheme3)
        host.click(R.id.btnApply)
        host.waitFor("donate page") { DonateActivity::class.java in host.launched }
        assertFalse(FlipClockActivity::class.java in host.launched)
        assertEquals(-1, KVConfig.flipThemeId)
    }
}
