/*
 * Covers the settings hub for an account that reached the main screen through the host's login,
 * checking what each sub-page writes to device storage or to the server routes. The back helper
 * finishes whichever page is on top and waits for the hub, so each section starts from the
 * settings list. A second test checks that a push-token request made offline stores no token
 * anywhere.
 */
package com.solnevik.sleep

import com.google.firebase.messaging.FirebaseMessaging
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.push.PushSettingActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.setting.SoundSettingActivity
import com.solnevik.sleep.server.BoxRoutes
import com.solnevik.sleep.server.PushRoutes
import me.simple.ui.ImageCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The settings hub, sound and push settings, rating the app, and the push token. */
@RunWith(HostRunner::class)
@Config(qualifiers = PHONE)
class SettingHubJobsTest {
    private lateinit var host: Host

    @After
    fun tearDown() {
        if (::host.isInitialized) host.settle()
    }

    private fun openSettings(): SettingNewActivity {
        host.click(R.id.btnMine)
        return host.waitForActivity()
    }

    private fun back() {
        // Used after each sub-page: it finishes the page on top and returns only once the settings
        // hub is back on top.
        host.top!!.finish()
        host.waitFor("the settings again") { host.top is SettingNewActivity }
    }

    @Test
    fun soundsPushAndRatingFromTheSettings() {
        host = Host.loginToMain()
        val a = me()
        val hub = openSettings()
        host.waitForTextInLists(hub.getString(R.string.open_vip_get_more_reawrd))
        // A visitor asking for VIP is sent on to log in; back to the settings.
        host.click(R.id.btnOpenVip)
        host.waitForActivity<LoginActivity>()
        // The VIP button passes through DonateActivity, which the host records in launched, before
        // the login screen shows.
        assertTrue(DonateActivity::class.java in host.launched)
        back()

        // Sounds: the background sound switch is kept on the device.
        val music = KVConfig.gameMusicIsOpen
        host.clickTextInLists(hub.getString(R.string.sound_setting))
        val sounds = host.waitForActivity<SoundSettingActivity>()
        lists(sounds.window.decorView).first().let { host.waitFor("the switches") { it.childCount == 2 } }
        host.click(R.id.checkBox)
        assertEquals(!music, KVConfig.gameMusicIsOpen)
        // Reading the raw key with the old value as its default means a missing key also fails the
        // check.
        assertEquals(!music, KVConfig.mKv.getBoolean("game_music_is_open", music))
        back()

        // Push: the switch shows the server's setting and saves the change there.
        host.clickTextInLists(hub.getString(R.string.push_setting))
        val push = host.waitForActivity<PushSettingActivity>()
        // The switch starts checked because it reflects the server's setting.
        host.waitFor("the push setting") { push.findViewById<ImageCheckBox>(R.id.imageCheckBox)?.isChecked == true }
        host.click(R.id.imageCheckBox)
        host.waitFor("the push setting saved") { !PushRoutes.configs[a].tip }
        back()

        // Rating opens the store and earns cat paws, once.
        repeat(2) {
            // Rating runs twice, and the reward total is checked only after both rounds, so a
            // second payout would change it.
            host.clickTextInLists(hub.getString(R.string.give_good_appraise))
            host.click(R.id.btnSure, host.waitForDialog("EncourageDialog").window!!.decorView)
            host.waitFor("the rating sent") { BoxRoutes.states[a].praised }
            // Lets the first round settle before the next one starts.
            host.pump(300)
        }
        assertEquals(50L, a.goldNum)
    }

    @Test
    fun thePushTokenIsNotBoundOffline() {
        host = Host.loginToMain()
        val task = FirebaseMessaging.getInstance().token
        // The token is a Task; the test waits for it to complete and expects it to fail.
        host.waitFor("the token request") { task.isComplete }
        assertFalse(task.isSuccessful)
        host.pump(300)
        // No token reached either the server account or local storage.
        assertNull(me().uToken)
        assertTrue(SpConfig.uToken.isNullOrEmpty())
    }
}
