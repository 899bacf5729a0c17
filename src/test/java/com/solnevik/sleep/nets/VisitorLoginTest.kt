package com.solnevik.sleep.nets

import android.os.Looper
import com.solnevik.sleep.TestServer
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.UserHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.solnevik.sleep.HostRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app, pointed at the backend stand-in by AppConfig.serverUrl, logs in as a visitor and reads
 * its user, config, calendar and target through its own network code.
 */
@RunWith(HostRunner::class)
class VisitorLoginTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = TestServer.start().baseUrl
        TestServer.reset()
        // Robolectric keeps static state (and these stores) from earlier tests: start empty.
        UserHelper.clearUser()
        KVConfig.mKv.remove("sys_config")
        AppConfig.agreementLink = ""
        AppConfig.privacyLink = ""
        SpConfig.calendarJson = ""
        SpConfig.config.remove("target_json")
    }

    /** Runs the main looper until the app's background work has stored what [done] checks. */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun visitorLogin() = runBlocking(Dispatchers.IO) {
        ApiHelper.userApi.visitorLogin(DidBody(AppConfig.getDeviceId()))
    }

    @Test
    fun visitorLogsInAndReadsUserConfigAndTarget() {
        // What LoginActivity's skip button does: log in with the device id and keep the user.
        val login = visitorLogin()
        assertTrue(login.isSuccess())
        val user = login.data!!
        assertEquals(true, user.isVisitorsLogin)
        assertEquals(false, user.zeroGuide)
        assertTrue(user.canShowGuideOne())
        assertFalse(user.token.isNullOrEmpty())
        // Kept with a stale nickname, so the refresh below shows it read the user back.
        UserHelper.save(user.copy(nickName = "stale"))

        // The same device finds the same visitor again.
        assertEquals(user.id, visitorLogin().data!!.id)

        Repo.refreshUser()
        Repo.getConfig()
        Repo.getAgreement()
        Repo.updateTarget()
        CoroutineScope(Dispatchers.IO).launch { loadCalendarData(Ref.ObjectRef<Map<String, String>>(), {}) }

        waitFor("the user") { UserHelper.getUser()?.nickName == user.nickName }
        assertEquals(user.id, UserHelper.getUser()!!.id)
        assertEquals(user.token, UserHelper.getUser()!!.token)

        waitFor("the system config") { !KVConfig.mKv.getString("sys_config", "").isNullOrEmpty() }
        assertEquals(base + "web/statistics.html", AppConfig.analyseReportUrl)

        waitFor("the agreement links") { !AppConfig.agreementLink.isNullOrEmpty() }
        assertTrue(AppConfig.privacyLink!!.startsWith(base))

        waitFor("the calendar") { SpConfig.getCalendarData() != null }
        assertEquals("1", SpConfig.getCalendarData()!![java.time.Year.now().toString() + "0101"])

        waitFor("the target") { !SpConfig.config.getString("target_json").isNullOrEmpty() }
        var target: TargetResult? = null
        SleepHelper.getTarget { target = it }
        assertEquals("23:00", target!!.startTime)
        assertEquals("07:00", target!!.endTime)
        assertTrue(target!!.nextStartTime!! < target!!.nextEndTime!!)
    }

    @Test
    fun anUnknownTokenIsRefusedAndAnUpdatedTokenIsKept() {
        val user = visitorLogin().data!!
        UserHelper.save(user.copy(token = "not-a-token"))
        val refused = runBlocking(Dispatchers.IO) { ApiHelper.userApi.getUser() }
        assertEquals(401, refused.status)
        assertNull(refused.data)

        // The app swaps its token for a new one and goes on with it.
        val oldToken = user.token
        UserHelper.save(user)
        Repo.updateUserToken()
        waitFor("the new token") { UserHelper.getUser()!!.token != oldToken }
        val again = runBlocking(Dispatchers.IO) { ApiHelper.userApi.getUser() }
        assertEquals(user.id, again.data!!.id)
        assertEquals(UserHelper.getUser()!!.token, again.data!!.token)
    }
}
