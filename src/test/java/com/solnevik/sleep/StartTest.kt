package com.solnevik.sleep

import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.splash.SplashActivity
import com.solnevik.sleep.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The app's start, as its host launches it. */
@RunWith(HostRunner::class)
class StartTest {
    private lateinit var host: Host

    /** Ends this test's screens, so their pending calls don't land in the next test. */
    @After
    fun finish() {
        if (::host.isInitialized) host.finishAll()
    }

    @Test
    fun newInstallReachesLogin() {
        host = Host.freshInstall().startLauncher()
        host.waitForActivity<LoginActivity>()
        // The splash fetched the agreement links and kept them.
        assertEquals(StandInServer.baseUrl + "web/privacy.html", AppConfig.privacyLink)
        assertEquals(StandInServer.baseUrl + "web/agreement.html", AppConfig.agreementLink)
        assertTrue(host.launched.first() == SplashActivity::class.java)
    }

    @Test
    fun returningVisitorReachesMain() {
        host = Host.loginToMain()
    }

    @Test
    fun loggedInUserIsRoutedByTheCheckInGuide() {
        // Not checked in yet: the check-in screen.
        host = AccountKit.returning { zeroGuide = false }.first.startLauncher()
        host.waitForActivity<CheckInActivity>()
        assertTrue(host.launched.none { it == LoginActivity::class.java || it == MainNew2Activity::class.java })
        host.finishAll()

        // Checked in: straight to the main screen.
        host = AccountKit.returning { zeroGuide = true; oneGuide = true; twoGuide = true }.first.startLauncher()
        host.waitForActivity<MainNew2Activity>()
        assertTrue(host.launched.none { it == LoginActivity::class.java || it == CheckInActivity::class.java })
    }
}
