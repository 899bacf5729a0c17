/*
 * Drives the alarm page as a user would and checks each result on screen, in the server's records
 * (SleepRoutes.targets, AlarmClockRoutes.unlocked, the account's coins) and in the app's local
 * KVConfig. Each test logs in through BedsideKit, then opens AlarmClockActivity through a route
 * carried by the main screen. From there it opens the sounds screen, whose system and local tabs
 * are fragments found by type. Rows are found by their text with BedsideKit.row, and each tap is
 * scoped to a row or dialog view so that a same-id view elsewhere is not hit.
 */
package com.solnevik.sleep

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CoinNotEnoughDialog
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.alarm.AlarmClockSoundsActivity
import com.solnevik.sleep.pages.alarm.LocalSoundActivity
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.alarm.dialogs.BuyAlarmSoundDialog
import com.solnevik.sleep.pages.alarm.fragments.LocalRingingFragment
import com.solnevik.sleep.pages.alarm.fragments.SystemRingingFragment
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.AlarmClockRoutes
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import java.io.File
import kotlinx.serialization.decodeFromString
import me.simple.ui.ImageCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wake alarm's time, switch, volume and sound, unlocking sounds with coins, local sounds for VIP. */
@RunWith(HostRunner::class)
class AlarmJobsTest {
    /**
     * Runs after each test, passed or failed. It has effect because every test here gets its host
     * from BedsideKit.loginToMain, which remembers it.
     */
    @After
    fun closeApp() = BedsideKit.closeApp()

    /**
     * Robolectric's application for this test, used for intents, string lookups and permission
     * grants.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The alarm page, as a notification's or banner's route opens it over the main screen. */
    private fun openAlarm(host: Host): AlarmClockActivity {
        // The main screen is launched with a route extra instead of starting AlarmClockActivity
        // directly, so the app's own route handling opens the alarm page above the main screen.
        host.launch(Intent(app, MainNew2Activity::class.java).putExtra("extra_route_url", "ylmjld://app/alarmclock"))
        // Callers keep this reference and read the page's views from it after dialogs and the
        // sounds screen have closed.
        return host.waitForActivity<AlarmClockActivity>()
    }

    /** The local tab's add button: the empty list's own, or the one below the list. */
    private fun addLocal(host: Host, sounds: AlarmClockSoundsActivity) {
        // Both lambdas are evaluated again on each call, because the fragment's view and the
        // visible button can change while the host pumps.
        val tab = { BedsideKit.fragmentView<LocalRingingFragment>(sounds) }
        // Gives whichever of the two add buttons is shown, or null while neither is.
        val add = { listOf(R.id.btnAdd, R.id.btnAddLocal).firstOrNull { tab().findViewById<View>(it)?.isShown == true } }
        // Pumps until a button shows. The add() call that follows is therefore non-null, and the
        // click is looked up only inside the tab's view.
        host.waitFor("local tab") { add() != null }
        host.click(add()!!, tab())
    }

    /**
     * Needs the alarm page on top. It taps its sound row and returns the sounds screen once that
     * screen is on top.
     */
    private fun openSounds(host: Host): AlarmClockSoundsActivity {
        host.click(R.id.viewAlarmSound)
        return host.waitForActivity<AlarmClockSoundsActivity>()
    }

    @Test
    fun setTimeSwitchVolumeAndAnUnlockedSoundThenSave() {
        // The account starts with 100 coins. Unlocking Soft Piano takes 30 of them, which leaves
        // the 70 checked further down.
        val (host, account) = BedsideKit.loginToMain { it.goldNum = 100 }
        val page = openAlarm(host)
        // The time shown before anything is changed.
        assertEquals("07:00", page.findViewById<TextView>(R.id.tvAlarmTime).text.toString())

        // The time: 06:40, inside the 23:00-07:00 window.
        host.click(R.id.viewTime)
        // The time dialog is found by its class name among the shown dialogs. Its decor view
        // scopes the wheel and save-button lookups.
        val timeDialog = host.shownDialogs().first { it.first == SetAlarmClockDialog::class.java.name }.second.window!!.decorView
        timeDialog.findViewById<HourMinuteWheelView>(R.id.wheelView).selectedTime(6, 40)
        // Lets whatever the wheel posted run before Save reads the selection.
        host.pump(200)
        host.click(R.id.btnSave, timeDialog)
        assertEquals("06:40", page.findViewById<TextView>(R.id.tvAlarmTime).text.toString())

        // The volume, dragged to the top.
        val seek = page.findViewById<SeekBar>(R.id.volumeSeekbar)
        // Fraction 1 places the finger at the right end of the track inside the padding, so
        // progress should reach max.
        BedsideKit.slide(seek, 1f)
        assertEquals(seek.max, seek.progress)
        // While the page is open, the music stream follows the bar directly.
        assertEquals(seek.max, AlarmMediaHelper.getVolume(AudioManager.STREAM_MUSIC))

        // The sound: unlock "Soft Piano" for 30 cat paws and choose it.
        val sounds = openSounds(host)
        // Gives the system tab time to request and fill its list before the rows are searched.
        host.pump(500)
        val list = BedsideKit.fragmentView<SystemRingingFragment>(sounds)
        host.waitFor("sound list") { BedsideKit.row(list, "Soft Piano") != null }
        // The lock is tapped inside the Soft Piano row so that no other row's lock is hit.
        host.click(R.id.viewLock, BedsideKit.row(list, "Soft Piano"))
        val buy = host.shownDialogs().first { it.first == BuyAlarmSoundDialog::class.java.name }.second.window!!.decorView
        host.click(R.id.btnRight, buy)
        // Waits for two things: the server recording sound id 2 as unlocked, and the row then
        // showing its checkbox.
        host.waitFor("unlocked") { 2L in AlarmClockRoutes.unlocked[account] && BedsideKit.row(list, "Soft Piano")?.findViewById<ImageCheckBox>(R.id.checkBox)?.isShown == true }
        assertEquals(70L, account.goldNum)
        // Choosing the sound by its checkbox and going back hands the choice to the alarm page.
        host.click(R.id.checkBox, BedsideKit.row(list, "Soft Piano"))
        host.click(R.id.ivBack)
        host.waitForActivity<AlarmClockActivity>()
        assertEquals("Soft Piano", page.findViewById<TextView>(R.id.tvSoundName).text.toString())

        // Switched on and saved: the server's target holds the alarm, the app keeps the volume.
        host.click(R.id.switchOpen)
        host.click(R.id.btnSave)
        // Saving finishes the page, so the server's target is read only after that.
        host.waitFor("saved") { page.isFinishing || page.isDestroyed }
        val target = SleepRoutes.targets[account]
        assertEquals("06:40", target.clockTime)
        assertEquals(true, target.isOpenClock)
        // Id 2 is the same sound id that was unlocked above.
        assertEquals(2L, target.clockId)
        assertEquals(seek.max, KVConfig.alarmVolume)
    }

    @Test
    fun theSavedAlarmVolumeIsKeptAndTheStreamGivenBack() {
        val (host, _) = BedsideKit.loginToMain()
        // The stream's own volume before the page opens; it is the value expected back after
        // leaving.
        AlarmMediaHelper.setVolume(3, AudioManager.STREAM_MUSIC)
        var page = openAlarm(host)
        val seek = page.findViewById<SeekBar>(R.id.volumeSeekbar)
        // Until one is saved: two thirds of the stream's maximum.
        assertEquals(seek.max * 2 / 3, seek.progress)
        // The resulting progress is read back rather than computed, so the test does not depend on
        // how the bar rounds 0.5.
        BedsideKit.slide(seek, 0.5f)
        val chosen = seek.progress
        host.click(R.id.btnSave)
        host.waitFor("saved") { page.isDestroyed }
        assertEquals(chosen, KVConfig.alarmVolume)
        // Leaving the page gives the stream its own volume back.
        assertEquals(3, AlarmMediaHelper.getVolume(AudioManager.STREAM_MUSIC))

        // Reopened, the page shows the saved value instead of the two-thirds default.
        page = openAlarm(host)
        assertEquals(chosen, page.findViewById<SeekBar>(R.id.volumeSeekbar).progress)
        // Leaving with back, without saving, must not change the kept value.
        host.click(R.id.ivBack)
        host.waitFor("closed") { page.isDestroyed }

        // The alarm rings at the kept volume and hands the stream back when stopped.
        AlarmMediaHelper.playAlarmWithWell()
        // Playing raises the stream to the saved value, and stopping restores the 3 set above.
        assertEquals(chosen, AlarmMediaHelper.getVolume(AudioManager.STREAM_MUSIC))
        AlarmMediaHelper.stopWithResetVolume()
        assertEquals(3, AlarmMediaHelper.getVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun unlockingWithTooFewCoinsShowsTheShortfallDialogs() {
        // Without setup the account has 0 coins, as the last assertion confirms.
        val (host, account) = BedsideKit.loginToMain()
        openAlarm(host)
        val sounds = openSounds(host)
        host.pump(500)
        val list = BedsideKit.fragmentView<SystemRingingFragment>(sounds)
        host.waitFor("sound list") { BedsideKit.row(list, "Soft Piano") != null }
        // Taps a row's lock, confirms the purchase and waits for the shortfall dialog. It returns
        // the dialog's title after dismissing it and pumping, so the next call starts with no
        // dialog showing.
        fun unlock(name: String): String {
            host.click(R.id.viewLock, BedsideKit.row(list, name))
            val buy = host.shownDialogs().first { it.first == BuyAlarmSoundDialog::class.java.name }.second.window!!.decorView
            host.click(R.id.btnRight, buy)
            host.waitFor("shortfall dialog") { host.shownDialogs().any { it.first == CoinNotEnoughDialog::class.java.name } }
            val dialog = host.shownDialogs().first { it.first == CoinNotEnoughDialog::class.java.name }.second
            val title = dialog.findViewById<TextView>(R.id.tvTitle).text.toString()
            dialog.dismiss()
            host.pump(100)
            return title
        }
        // 501: cat paws short (Soft Piano); 502: gold short (Wind Chimes). Nothing is taken or unlocked.
        assertEquals(app.getString(R.string.your_cat_coin_not_enough), unlock("Soft Piano"))
        assertEquals(app.getString(R.string.your_gold_coin_not_enough), unlock("Wind Chimes"))
        // A failed purchase leaves no sound id recorded for the account.
        assertTrue(AlarmClockRoutes.unlocked[account].isEmpty())
        assertEquals(0L, account.goldNum)
    }

    @Test
    fun localSoundsAreForVipMembersOnly() {
        // A visitor without a paid term.
        val (host, _) = BedsideKit.loginToMain(vip = false)
        openAlarm(host)
        val sounds = openSounds(host)
        host.click(R.id.tvLocalRinging)
        addLocal(host, sounds)
        // Tapping add sends the visitor to the donate page, and the device picker is never
        // launched.
        host.waitFor("donate page") { DonateActivity::class.java in host.launched }
        assertFalse(LocalSoundActivity::class.java in host.launched)
    }

    @Test
    fun aVipMemberAddsASoundFromTheDeviceAndWakesToIt() {
        val (host, account) = BedsideKit.loginToMain(vip = true)
        // Storage permissions are granted up front, so no permission prompt stops the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 64-byte file in the Music folder gives the device scan one sound to list. Its row
        // shows the name without the extension.
        File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }.resolve("lullaby.mp3").writeBytes(ByteArray(64))
        val page = openAlarm(host)
        val sounds = openSounds(host)
        // A free sound of the list first; the device's sound chosen after it is the one saved.
        val system = BedsideKit.fragmentView<SystemRingingFragment>(sounds)
        // A visible checkbox rather than a lock marks a sound that can be chosen without
        // unlocking.
        host.waitFor("sound list") { BedsideKit.row(system, "Morning Birds")?.findViewById<ImageCheckBox>(R.id.checkBox)?.isShown == true }
        host.click(R.id.checkBox, BedsideKit.row(system, "Morning Birds"))
        host.click(R.id.tvLocalRinging)
        addLocal(host, sounds)
        val picker = host.waitForActivity<LocalSoundActivity>()
        host.waitFor("device sounds") { BedsideKit.row(picker.findViewById(R.id.recyclerView), "lullaby") != null }
        host.click(R.id.checkBox, BedsideKit.row(picker.findViewById(R.id.recyclerView), "lullaby"))
        // Confirming in the picker returns to the sounds screen with the chosen file.
        host.click(R.id.btnOK)
        host.waitForActivity<AlarmClockSoundsActivity>()
        val local = BedsideKit.fragmentView<LocalRingingFragment>(sounds)
        // The local tab's own list gets a lullaby row after the pick, and that row is then chosen.
        host.waitFor("copied sound") { BedsideKit.row(local.findViewById(R.id.recyclerView), "lullaby") != null }
        host.click(R.id.checkBox, BedsideKit.row(local.findViewById(R.id.recyclerView), "lullaby"))
        host.click(R.id.ivBack)
        host.waitForActivity<AlarmClockActivity>()
        host.click(R.id.btnSave)
        host.waitFor("saved") { page.isDestroyed }
        // The chosen local sound is kept as JSON and decoded with the app's own serializer.
        val kept = NetHelper.ktJson.decodeFromString<LocalSoundItem>(KVConfig.localAlarmSoundJson)
        assertEquals("lullaby", kept.name)
        assertTrue(File(kept.path).exists())
        // With a local sound saved, the server's target keeps clock id 0 rather than the Morning
        // Birds sound picked earlier.
        assertEquals(0L, SleepRoutes.targets[account].clockId)
    }
}
