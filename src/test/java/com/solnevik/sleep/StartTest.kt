package com.solnevik.sleep

import com.solnevik.sleep.pages.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith

/** The app's start, as its host launches it. */
@RunWith(HostRunner::class)
class StartTest {
    @Test
    fun newInstallReachesLogin() {
        Host.freshInstall().startLauncher().waitForActivity<LoginActivity>()
    }

    @Test
    fun returningVisitorReachesMain() {
        Host.loginToMain()
    }
}
