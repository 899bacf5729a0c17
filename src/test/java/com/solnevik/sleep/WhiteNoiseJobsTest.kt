/*
 * Drives the white noise page against the server's sound lists and checks the player's real state.
 * Rows are clicked, files land in FileHelper.SOUND_DIR named by the md5 of their URL, and since
 * Robolectric's SoundPool never decodes anything, loadAndPlay reports each path as loaded by hand
 * and then waits until the pool has played it. The pool is reached by reflection through
 * MusicHelper's lazy soundCompat and then SoundPoolCompat's private pool field. Tests read results
 * from MusicHelper, KVConfig, SPUtils and the pool's shadow, and move time with host.pump or the
 * main looper's idleFor.
 */
package com.solnevik.sleep

import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.olekdia.soundpool.SoundPoolCompat
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.TimerDialog
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.music.dialogs.AuditionDialog
import com.solnevik.sleep.pages.music.fragments.OptionalFragment
import com.solnevik.sleep.pages.music.fragments.RecommendFragment
import com.solnevik.sleep.server.SoundRoutes
import com.solnevik.sleep.services.CloseSoundService
import com.solnevik.sleep.widgets.ChangeVolumeSeekBar
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import java.io.File
import java.time.Duration
import me.simple.ktx.getMd5
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * White noise from the stand-in's lists, downloaded and played, mixed with a volume per
 * sound, VIP sounds as a trial, and the stop timer. Each case uses its own sounds, since the
 * player keeps what it loaded for the life of the process.
 */
@RunWith(HostRunner::class)
class WhiteNoiseJobsTest {
    @After
    fun closeApp() = BedsideKit.closeApp()

    /**
     * Downloads are named by the md5 of the sound's URL, so this is the file a download of name
     * writes.
     */
    private fun fileOf(name: String) = File(FileHelper.SOUND_DIR, SoundRoutes.url(name).getMd5())

    /** The platform sound pool the player plays through. */
    private fun pool(): SoundPool {
        // Kotlin keeps a by-lazy property in a field with the $delegate suffix; reading value
        // creates the SoundPoolCompat if it does not exist yet.
        val delegate = MusicHelper::class.java.getDeclaredField("soundCompat\$delegate").apply { isAccessible = true }.get(MusicHelper) as Lazy<*>
        return SoundPoolCompat::class.java.getDeclaredField("pool").apply { isAccessible = true }.get(delegate.value) as SoundPool
    }

    /**
     * Waits for [name]'s download, then lets the platform report the file decoded, as it would
     * on a device, and waits until it plays. Returns the file's path.
     */
    private fun loadAndPlay(host: Host, name: String): String {
        val file = fileOf(name)
        // The file must exist and hold bytes, so an empty file that has only been created does not
        // count as downloaded.
        host.waitFor("download of $name") { file.exists() && file.length() > 0 }
        // Gives the app time to hand the file to the pool before its load is reported.
        host.pump(300)
        // Fires the pool's load-complete callback for this path with success, which a device would
        // do after decoding and which lets the player start.
        shadowOf(pool()).notifyPathLoaded(file.absolutePath, true)
        // wasPathPlayed looks in the shadow's record of play calls for this path.
        host.waitFor("$name playing") { shadowOf(pool()).wasPathPlayed(file.absolutePath) }
        return file.absolutePath
    }

    private fun open(host: Host): WhiteNoiseActivity {
        host.click(R.id.btnMusic)
        return host.waitForActivity<WhiteNoiseActivity>()
    }

    @Test
    fun playARecommendedTrackThenMixTwoSoundsWithTheirOwnVolume() {
        val (host, _) = BedsideKit.loginToMain()
        val page = open(host)
        val recommend = BedsideKit.fragmentView<RecommendFragment>(page)
        host.waitFor("recommended list") { BedsideKit.row(recommend, "Summer Rain") != null }
        // Passing the row scopes the click to ivState inside the Summer Rain row.
        host.click(R.id.ivState, BedsideKit.row(recommend, "Summer Rain"))
        val rain = loadAndPlay(host, "summer-rain.wav")
        // The file is the stand-in's sound, kept under the URL's md5.
        assertArrayEquals(SoundRoutes.wav("summer-rain.wav"), File(rain).readBytes())
        host.waitFor("title") { page.findViewById<TextView>(R.id.tvPlayingTitle).text.toString() == "Summer Rain" }

        // Two sounds of the mixable list: the recommended track stops, both play together.
        host.click(R.id.indicatorOptional)
        // Lets the tab switch create the optional fragment before its view is looked up.
        host.pump(300)
        val optional = BedsideKit.fragmentView<OptionalFragment>(page)
        host.waitFor("mixable list") { BedsideKit.row(optional, "Thunder") != null }
        BedsideKit.row(optional, "Rain")!!.performClick()
        host.pump(100)
        val first = loadAndPlay(host, "rain.wav")
        BedsideKit.row(optional, "Thunder")!!.performClick()
        loadAndPlay(host, "thunder.wav")
        // The title joins the playing names with "/" in the order they were picked.
        host.waitFor("mixed title") { page.findViewById<TextView>(R.id.tvPlayingTitle).text.toString() == "Rain/Thunder" }
        assertEquals(setOf("Rain", "Thunder"), MusicHelper.getPlayingItems().keys.map { it.name }.toSet())
        // The mix is kept in the "record_playing_config" preferences under the key "record".
        assertTrue(SPUtils.getInstance("record_playing_config").getString("record").contains("Thunder"))

        // Rain's own volume, from the volume list, applies when the mix plays again.
        host.click(R.id.viewPlaying)
        host.pump(300)
        val wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)
        // The volume list is the popup window that came up last.
        val pop = Shadow.extract<ShadowWindowManagerImpl>(wm).views.last()
        // Confirms the window is a popup from the razerdp.basepopup library and not some other
        // window.
        assertTrue(pop.javaClass.name.startsWith("razerdp.basepopup"))
        val rainRow = BedsideKit.row(pop, "Rain")!!
        // Slides Rain's seek bar to 20%; the item's volume must then have moved off 0.5.
        BedsideKit.slide(rainRow.findViewById<ChangeVolumeSeekBar>(R.id.seekBar), 0.2f)
        val volume = MusicHelper.getPlayingItems().keys.first { it.name == "Rain" }.volume
        assertNotEquals(0.5f, volume)
        host.click(R.id.ivPlay)
        assertFalse(MusicHelper.isPlaying())
        // Clears the shadow's play record so that only the replay is checked below.
        shadowOf(pool()).clearPlayed()
        host.pump(600)
        host.click(R.id.ivPlay)
        assertTrue(MusicHelper.isPlaying())
        // The replay's left volume must equal Rain's item volume within 0.001, showing the
        // per-sound volume reaches the pool.
        assertEquals(volume, shadowOf(pool()).getPathPlaybacks(first).last().leftVolume, 0.001f)
    }

    @Test
    fun aVipSoundIsATrialForOthersThatLeadsToDonating() {
        val (host, _) = BedsideKit.loginToMain(vip = false)
        val page = open(host)
        host.click(R.id.indicatorOptional)
        host.pump(300)
        val optional = BedsideKit.fragmentView<OptionalFragment>(page)
        host.waitFor("mixable list") { BedsideKit.row(optional, "Cat Purr") != null }
        BedsideKit.row(optional, "Cat Purr")!!.performClick()
        // Without VIP, a VIP sound opens AuditionDialog instead of joining the mix.
        host.waitFor("trial dialog") { host.shownDialogs().any { it.first == AuditionDialog::class.java.name } }
        loadAndPlay(host, "cat-purr.wav")
        // A trial is not part of the mix.
        assertTrue(MusicHelper.getPlayingItems().isEmpty())
        val dialog = host.shownDialogs().first { it.first == AuditionDialog::class.java.name }.second
        host.click(R.id.btnOpenVip, dialog.window!!.decorView)
        host.waitFor("donate page") { DonateActivity::class.java in host.launched }
    }

    @Test
    fun theStopTimerCountsDownAndPausesEverything() {
        val (host, _) = BedsideKit.loginToMain()
        val page = open(host)
        host.click(R.id.indicatorOptional)
        host.pump(300)
        val optional = BedsideKit.fragmentView<OptionalFragment>(page)
        host.waitFor("mixable list") { BedsideKit.row(optional, "Wind") != null }
        BedsideKit.row(optional, "Wind")!!.performClick()
        loadAndPlay(host, "wind.wav")
        assertTrue(MusicHelper.isPlaying())

        // Stop after 2 minutes.
        host.click(R.id.ivTiming)
        val timer = host.shownDialogs().first { it.first == TimerDialog::class.java.name }.second.window!!.decorView
        // Sets the wheel to 0 hours 2 minutes.
        timer.findViewById<HourMinuteWheelView>(R.id.wheelView).selectedTime(0, 2)
        host.pump(200)
        host.click(R.id.ivChecked, timer)
        host.click(R.id.btnRight, timer)
        // The timer runs in CloseSoundService, so the settings below are read only once it has
        // started.
        host.waitFor("timer service") { host.services.containsKey(CloseSoundService::class.java) }
        assertEquals(0, KVConfig.closeSoundHour)
        assertEquals(2, KVConfig.closeSoundMinute)
        assertTrue(KVConfig.closeSoundChecked)
        val countdown = page.findViewById<TextView>(R.id.tvTiming)
        // Two minutes less a few seconds of setup shows as 1:5x.
        host.waitFor("countdown") { countdown.isShown && countdown.text.startsWith("1:5") }

        // After 65 more seconds, about 115 s left becomes about 50 s, shown as 0:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertTrue(countdown.text.toString(), countdown.text.startsWith("0:5"))
        // Another 60 seconds passes the two-minute mark, so playback must stop and the countdown
        // must hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        host.pump(100)
        assertFalse(MusicHelper.isPlaying())
        assertFalse(countdown.isShown)
        // The timer icon shows again once the countdown is gone.
        assertTrue(page.findViewById<View>(R.id.ivTiming).isShown)
    }
}
