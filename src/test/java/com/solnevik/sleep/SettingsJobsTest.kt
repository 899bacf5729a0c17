/*
 * Tests the about page, the hidden inner settings, logout and account deletion for a phone account
 * with all guide flags set. openAbout builds the host and the account, stores both in the fields,
 * and walks from the main screen through the settings to the about page, so each test must call it
 * before using me. Logout and deletion are told apart on the server: logout drops the token but
 * keeps the account, while deletion removes the account.
 */
package com.solnevik.sleep

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.AccountKit.clickText
import com.solnevik.sleep.AccountKit.dialog
import com.solnevik.sleep.AccountKit.reveal
import com.solnevik.sleep.AccountKit.waitForToast
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.DelUserDialog
import com.solnevik.sleep.dialogs.LogoutDialog
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.about.AboutActivity
import com.solnevik.sleep.pages.inner.InnerSettingActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.logout.DelUserActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import me.simple.ui.ImageCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The about page's recommendation switch, hidden inner settings, logout and deleting the account. */
@RunWith(HostRunner::class)
class SettingsJobsTest {
    private lateinit var host: Host
    /**
     * Set only by openAbout; reading it before that call throws.
     */
    private lateinit var me: Account

    @After
    fun finish() {
        if (::host.isInitialized) host.finishAll()
    }

    /** A phone user, from the main screen through the settings to the about page. */
    private fun openAbout(): AboutActivity {
        val (h, a) = AccountKit.returning { phone = "86 13900000000"; zeroGuide = true; oneGuide = true; twoGuide = true }
        host = h
        me = a
        host.startLauncher().waitForActivity<MainNew2Activity>()
        host.click(R.id.btnMine)
        // Waits for the row text, not just the activity, so that the click finds the row.
        host.waitFor("settings rows") { host.top is SettingNewActivity && AccountKit.findText(host.top!!.window.decorView, "About us") != null }
        host.clickText("About us")
        val about = host.waitForActivity<AboutActivity>()
        host.waitFor("about rows") { AccountKit.findText(about.window.decorView, "About us") != null }
        return about
    }

    @Test
    fun recommendationSwitchAndHiddenInnerSettings() {
        val about = openAbout()
        // The switch is found through the parent of the row's title.
        val switch = (host.reveal("Personalised recommendations").parent as View).findViewById<ImageCheckBox>(R.id.checkBox)
        assertTrue(switch.isChecked)
        switch.performClick()
        // Off is stored as personRecom -1 and on as 0, both on the server and in the local user.
        host.waitFor("recommendations off") { me.personRecom == -1 && UserHelper.getUser()!!.personRecom == -1 }
        assertFalse(switch.isChecked)
        switch.performClick()
        host.waitFor("recommendations on") { me.personRecom == 0 && UserHelper.getUser()!!.personRecom == 0 }

        // Ten taps on the app icon open the inner settings, which clear the cancelled-sleep date.
        KVConfig.cancelSleepDate = "2026-12-16"
        // Scrolling to the top and pumping lets the icon be laid out before it is tapped.
        about.findViewById<RecyclerView>(R.id.brv).scrollToPosition(0)
        host.pump(100)
        val icon = about.findViewById<View>(R.id.ivIcon)
        // Nine taps leave the about page on top; the tenth opens the inner settings.
        repeat(9) { icon.performClick() }
        host.pump(100)
        assertTrue(host.top is AboutActivity)
        icon.performClick()
        host.waitForActivity<InnerSettingActivity>()
        host.click(R.id.btnClearCancelSleepTime)
        host.waitForToast("清除成功")
        // Clearing leaves an empty string, not null.
        assertEquals("", KVConfig.cancelSleepDate)
    }

    @Test
    fun logOut() {
        openAbout()
        val token = UserHelper.getUser()!!.token!!
        host.clickText("Logout")
        val dialog = host.dialog<LogoutDialog>().window!!.decorView
        host.click(R.id.btnSure, dialog)
        host.waitForActivity<LoginActivity>()
        assertNull(UserHelper.getUser())
        // The old token no longer finds an account, yet the account itself remains.
        assertNull(Accounts.byToken(token))
        assertNotNull(Accounts.find { it.id == me.id })
    }

    @Test
    fun deleteTheAccount() {
        openAbout()
        host.clickText("Delete account")
        host.waitForActivity<DelUserActivity>()
        host.click(R.id.btnSure)
        val dialog = host.dialog<DelUserDialog>().window!!.decorView
        host.click(R.id.btnSure, dialog)
        host.waitForActivity<LoginActivity>()
        assertNull(UserHelper.getUser())
        // Unlike logout, deletion removes the account from the server.
        assertNull(Accounts.find { it.id == me.id })
    }
}
