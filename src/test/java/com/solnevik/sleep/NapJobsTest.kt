/*
 * Tests the nap flow under Robolectric. BedsideKit logs in to the main screen, optionally running
 * setup before launch and with a VIP flag, and grants the system settings. The tests then tap from
 * NapNewActivity into NapIngActivity. They check three things: the nap NapRoutes holds for the
 * account, whether the host has NapIngService running, and the NapEndDialog that closes the nap.
 * Ring times are compared as HH:mm strings from the hm formatter.
 */
package com.solnevik.sleep

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.solnevik.sleep.beans.resp.NapResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.nap.NapEndDialog
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.pages.nap.NapNewActivity
import com.solnevik.sleep.pages.nap.fragments.FreeNapFragment
import com.solnevik.sleep.pages.nap.fragments.TimingNapFragment
import com.solnevik.sleep.server.HostelRoutes
import com.solnevik.sleep.server.LodgerRoutes
import com.solnevik.sleep.server.NapRoutes
import com.solnevik.sleep.services.NapIngService
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A timed nap from the main screen, its end alarm and rating, and the VIP-only free nap. */
@RunWith(HostRunner::class)
class NapJobsTest {
    /**
     * Runs BedsideKit.closeApp after every test, including one that failed.
     */
    @After
    fun closeApp() = BedsideKit.closeApp()

    /**
     * Hours and minutes only, the form of the ring-time label.
     */
    private val hm = DateTimeFormatter.ofPattern("HH:mm")

    @Test
    fun timedNapStartsForTheChosenMinutesAndEndsEarlyWithoutRating() {
        val (host, account) = BedsideKit.loginToMain()
        BedsideKit.grantSystemSettings()
        host.click(R.id.btnNap)
        val page = host.waitForActivity<NapNewActivity>()
        host.pump(300)
        val timing = BedsideKit.fragmentView<TimingNapFragment>(page)
        // The wheel is set to 20 and pumped so the fragment takes the choice before Start is
        // tapped.
        timing.findViewById<TextPickerView>(R.id.wheelView).selectedItem("20")
        host.pump(300)
        // The clock is read before Start and again after it, so the ring check accepts either
        // minute. For example, a tap at 10:59:59 rings at 11:19, while a later now already gives
        // 11:20.
        val before = LocalDateTime.now()
        host.click(R.id.btnStart, timing)
        val napping = host.waitForActivity<NapIngActivity>()

        // The server holds a 20-minute nap; the app keeps the choice and shows when it rings.
        val nap = NapRoutes.nappers[account].running!!
        // planSeconds is in seconds: 20 minutes is 1200.
        assertEquals(20 * 60L, nap.planSeconds)
        assertFalse(nap.free)
        assertEquals("20", KVConfig.napDuration)
        val ring = napping.findViewById<TextView>(R.id.tvAlarmTime).text.toString()
        assertTrue(ring, ring == before.plusMinutes(20).format(hm) || ring == LocalDateTime.now().plusMinutes(20).format(hm))
        host.waitFor("nap service") { host.services.containsKey(NapIngService::class.java) }
        // A countdown from 20:00 shows "19:" once its first second has passed.
        host.waitFor("countdown") { napping.findViewById<TextView>(R.id.tvTime).text.startsWith("19:") }

        // Holding the cancel button ends the nap; under 10 minutes there is nothing to rate.
        // The end answer counts the lodgers waiting: the new hostel's three and one who came meanwhile.
        serverState { HostelRoutes.lodgerArrives(HostelRoutes.hostels[account], LodgerRoutes.guests[0]) }
        // The press lasts 3500 ms of looper time on the cancel view.
        BedsideKit.press(host, napping.findViewById(R.id.cancelImageView), 3500)
        host.waitFor("nap end dialog") { host.shownDialogs().any { it.first == NapEndDialog::class.java.name } }
        val end = napping.supportFragmentManager.fragments.filterIsInstance<NapEndDialog>().single()
        // The dialog gets the server's end answer as a NapResult parcelable under extra_data, so
        // the lodger count is read from its arguments rather than from the screen.
        assertEquals(4, end.requireArguments().getParcelable<NapResult>("extra_data")!!.guestListNum)
        assertNull(NapRoutes.nappers[account].running)
        // The nap object captured earlier now has an end time, so the nap was closed on the
        // server, not dropped.
        assertTrue(nap.end != null)
        assertFalse(host.services.containsKey(NapIngService::class.java))
        val dialog = host.shownDialogs().first { it.first == NapEndDialog::class.java.name }.second
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.viewStatus).visibility)
        host.click(R.id.btnPost, dialog.window!!.decorView)
        host.waitForActivity<NapNewActivity>()
        // At most one NapIngActivity was launched, so ending the nap did not reopen the nap
        // screen.
        assertFalse(host.launched.count { it == NapIngActivity::class.java } > 1)
    }

    @Test
    fun aNapThatRanItsTimeRingsAndIsRatedAfterTheAlarmIsSwipedAway() {
        // Test data: a 20-minute nap that began 21 minutes ago; the main screen resumes it.
        val start = LocalDateTime.now().minusMinutes(21).withNano(0)
        // The lambda receives the account, so the nap is filed under it before the app starts.
        val (host, account) = BedsideKit.loginToMain {
            BedsideKit.grantSystemSettings()
            // Nap id 99 has 20 minutes planned and is not free; with 21 minutes gone it is past
            // its time.
            NapRoutes.nappers[it].naps += NapRoutes.Nap(99, start, 20 * 60L, free = false)
        }
        host.waitForActivity<NapIngActivity>()

        // The alarm is a window added through the WindowManager, not an activity or dialog, so it
        // is found among the views ShadowWindowManagerImpl holds.
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var alarm: View? = null
        host.waitFor("nap alarm overlay") {
            alarm = Shadow.extract<ShadowWindowManagerImpl>(wm).views.firstOrNull { it.findViewById<View>(R.id.alarmClockView) != null }
            alarm != null
        }
        // The overlay shows the planned 20:00, not the 21 minutes that actually passed.
        assertEquals("20:00", alarm!!.findViewById<TextView>(R.id.tvTime).text.toString())
        BedsideKit.swipeUp(alarm!!.findViewById(R.id.alarmClockView))
        host.waitFor("nap end dialog") { host.shownDialogs().any { it.first == NapEndDialog::class.java.name } }
        val dialog = host.shownDialogs().first { it.first == NapEndDialog::class.java.name }.second.window!!.decorView
        // The rating row shows for this 20-minute nap, unlike the short nap of the first test.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.viewStatus).visibility)
        host.click(R.id.ivSleepGood, dialog)
        host.click(R.id.btnPost, dialog)
        host.waitForActivity<NapNewActivity>()
        // Choosing ivSleepGood is stored as quality 1 on the account's only nap.
        assertEquals(1, NapRoutes.nappers[account].naps.single().quality)
    }

    @Test
    fun freeNapIsForVipMembersOnly() {
        val (host, account) = BedsideKit.loginToMain(vip = false)
        BedsideKit.grantSystemSettings()
        host.click(R.id.btnNap)
        val page = host.waitForActivity<NapNewActivity>()
        host.click(R.id.viewFreeNap)
        host.pump(300)
        // The start button is looked up inside the free-nap fragment's view, since the timing
        // fragment has a button with the same id.
        host.click(R.id.btnStart, BedsideKit.fragmentView<FreeNapFragment>(page))
        // The donate page (which sends a visitor on to log in first); no nap starts.
        host.waitFor("donate page") { DonateActivity::class.java in host.launched }
        // The extra pump gives a late NapIngActivity start time to appear before it is ruled out.
        host.pump(500)
        assertFalse(NapIngActivity::class.java in host.launched)
        assertTrue(NapRoutes.nappers[account].naps.isEmpty())
    }

    @Test
    fun aVipMemberTakesAFreeNapThatCountsUp() {
        val (host, account) = BedsideKit.loginToMain(vip = true)
        BedsideKit.grantSystemSettings()
        host.click(R.id.btnNap)
        val page = host.waitForActivity<NapNewActivity>()
        host.click(R.id.viewFreeNap)
        host.pump(300)
        host.click(R.id.btnStart, BedsideKit.fragmentView<FreeNapFragment>(page))
        val napping = host.waitForActivity<NapIngActivity>()
        // The running nap is marked free and its alarm time row is hidden.
        assertTrue(NapRoutes.nappers[account].running!!.free)
        assertEquals(View.GONE, napping.findViewById<View>(R.id.viewAlarmTime).visibility)
        // The free nap counts up, showing 00:01 after its first second.
        host.waitFor("count-up") { napping.findViewById<TextView>(R.id.tvTime).text.toString() == "00:01" }
    }
}
