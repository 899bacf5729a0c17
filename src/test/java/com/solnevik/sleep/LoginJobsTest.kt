/*
 * Drives the app's login flows under Robolectric through a Host. Each test starts from a fresh
 * install or a logged-in main screen and taps through the screens. It then checks two things: the
 * user the app stored (UserHelper, AppConfig, KVConfig), and the server records in Accounts and
 * UserRoutes that the app's calls changed. Verification codes are read straight from
 * UserRoutes.phoneCodes, so a test can type the issued code or one chosen to differ from it. Each
 * test sets host, and the @After hook closes its screens.
 */
package com.solnevik.sleep

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.AccountKit.clickText
import com.solnevik.sleep.AccountKit.dialog
import com.solnevik.sleep.AccountKit.googleIdToken
import com.solnevik.sleep.AccountKit.signInWithGoogle
import com.solnevik.sleep.AccountKit.type
import com.solnevik.sleep.AccountKit.waitForToast
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.DataMigrateDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.pages.login.AreaCodeActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.login.VerifyCodeActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.setting.HelpActivity
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.UserRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Visitor and Google login, the data-conflict choice; phone login, binding a phone. */
@RunWith(HostRunner::class)
class LoginJobsTest {
    private lateinit var host: Host

    /** Ends this test's screens, so their pending calls don't land in the next test. */
    @After
    fun finish() {
        if (::host.isInitialized) host.finishAll()
    }

    @Test
    fun visitorLogsInFromTheSkipButton() {
        host = Host.freshInstall().startLauncher()
        host.waitForActivity<LoginActivity>()
        host.click(R.id.ivSkipLogin)
        // A new visitor: the cartoon guide of the onboarding comes up.
        host.waitFor("cartoon guide") { host.shownDialogs().any { it.first == CartoonGuideDialog::class.java.name } }

        // Skipping must leave a server account keyed by this device's id; the !! fails the test
        // when there is none.
        val account = Accounts.find { it.deviceId == AppConfig.getDeviceId() }!!
        val user = UserHelper.getUser()!!
        assertEquals(account.id, user.id)
        assertEquals(true, user.isVisitorsLogin)
        // The stored visitor login time is a date string, so both sides are formatted from today's
        // calendar with CalendarHelper's yyyy_MM_dd pattern.
        assertEquals(CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd), KVConfig.visitorLoginTime)
        // The skip counts as agreeing to the protocol, though no tick was made on the terms here.
        assertTrue(AppConfig.isAgreeProtocol)
    }

    @Test
    fun visitorSignsInWithGoogleAndKeepsTheDeviceData() {
        host = Host.loginToMain()
        // The two accounts are set up to differ. The visitor has 30 gold; the Google account has
        // 500 gold, level 4 and all three guides done. This lets the conflict cards and the final
        // state show whose data survived.
        val visitor = Accounts.find { it.deviceId == AppConfig.getDeviceId() }!!.apply { goldNum = 30 }
        val google = Accounts.create().apply { googleSub = "g-100"; loginType = 4; level = 4; goldNum = 500; zeroGuide = true; oneGuide = true; twoGuide = true }

        // The visitor's VIP button asks for a real login.
        host.click(R.id.ivVip)
        val login = host.waitForActivity<LoginActivity>()
        // The id token's subject is g-100, the same as the Google account made above, so the
        // sign-in clashes with the visitor's data.
        host.signInWithGoogle(login, R.id.btnGoogle, googleIdToken("g-100", "Ada"))
        host.waitFor("data conflict") { host.shownDialogs().any { it.first == DataMigrateDialog::class.java.name } }
        val dialog = host.dialog<DataMigrateDialog>()
        val cards = dialog.findViewById<RecyclerView>(R.id.brv)
        // The texts are passed as the failure message, so a failing containsAll shows what the
        // cards held.
        assertTrue(Host.texts(cards).toString(), Host.texts(cards).containsAll(listOf("Account data", "Lv.4")))

        // The device's (local) data is the second card: swipe to it, pick it, then confirm it.
        cards.scrollToPosition(1)
        // The pump lets the list lay out position 1; findViewByPosition returns null for a row
        // that is not yet bound.
        host.pump(100)
        val local = cards.layoutManager!!.findViewByPosition(1)!!
        assertTrue(Host.texts(local).toString(), Host.texts(local).containsAll(listOf("Local data", "Lv.1")))
        // performClick returns false when the card has no click listener, and check then fails the
        // test.
        check(local.performClick())
        // Both taps look up btnSure inside the dialog's own window, not the activity beneath it.
        host.click(R.id.btnSure, dialog.window!!.decorView)
        host.click(R.id.btnSure, dialog.window!!.decorView)
        // Waiting on loginType 4 as well as the main screen makes sure the stored user is the
        // Google-linked one, not the earlier visitor copy.
        host.waitFor("main screen after the choice") { host.top is MainNew2Activity && UserHelper.getUser()?.loginType == 4 }

        // Keeping the device data means the visitor's account id survives and takes over the
        // Google subject, while the separate Google account is removed on the server.
        val user = UserHelper.getUser()!!
        assertEquals(visitor.id, user.id)
        assertEquals(false, user.isVisitorsLogin)
        assertEquals("g-100", visitor.googleSub)
        assertNull(Accounts.find { it.id == google.id })
    }

    @Test
    fun failedGoogleSignInStaysOnTheLoginScreen() {
        host = Host.freshInstall().startLauncher()
        val login = host.waitForActivity<LoginActivity>()
        // Cancelled on Google's screen: nothing is sent.
        host.signInWithGoogle(login, R.id.btnGoogle, null).pump(600)
        // A token the server refuses: its message shows.
        host.signInWithGoogle(login, R.id.btnGoogle, "not-a-token")
        host.waitForToast("Invalid Google id token")
        // The same LoginActivity instance stays on top and unfinished, and neither attempt leaves
        // a stored user.
        assertTrue(host.top === login && !login.isFinishing)
        assertNull(UserHelper.getUser())
    }

    @Test
    fun phoneLoginWithTheCodeTheServerIssued() {
        host = Host.freshInstall()
        // The account with this phone exists before login, with all guides done, so the phone
        // login should land on the main screen as this very account rather than a new one.
        val owner = Accounts.create().apply { phone = "55 11987654321"; zeroGuide = true; oneGuide = true; twoGuide = true }
        host.startLauncher().waitForActivity<LoginActivity>()
        // With the terms unticked, phone login asks for consent first.
        host.click(R.id.ivChecked).click(R.id.btnPhoneLogin).pump(100)
        assertTrue(host.top is LoginActivity && !AppConfig.isAgreeProtocol)
        host.clickText("Agree", host.dialog<CommonAlertDialog>().window!!.decorView)
        host.waitForActivity<PhoneLoginActivity>()
        assertTrue(AppConfig.isAgreeProtocol)

        // The area code list from the server, grouped by letter.
        host.click(R.id.viewAreaCode)
        // Waiting for "+55" in the list shows the server's area codes have loaded, not just that
        // the activity opened.
        host.waitFor("area codes") { host.top is AreaCodeActivity && AccountKit.findText(host.top!!.window.decorView, "+55") != null }
        host.clickText("Brazil")
        host.waitForActivity<PhoneLoginActivity>()
        // The picked area code is shown without its plus sign.
        assertEquals("55", host.top!!.findViewById<android.widget.TextView>(R.id.tvAreaCode).text.toString())

        host.type(R.id.etPhone, "11987654321").click(R.id.btnGetCode)
        val verify = host.waitForActivity<VerifyCodeActivity>()
        // Codes are keyed by area code, a space and the number, the same form Account.phone uses.
        val first = UserRoutes.phoneCodes["55 11987654321"]!!

        // The resend button waits 60 s, then sends a new code; only that one is accepted.
        val resend = verify.findViewById<android.widget.TextView>(R.id.btnGetCode)
        assertTrue(!resend.isEnabled && resend.text.contains("s）"))
        // Idling the main looper past 60 s runs the countdown's delayed steps without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        host.click(R.id.btnGetCode)
        host.waitFor("new code") { UserRoutes.phoneCodes["55 11987654321"] != first }
        // The wait starts over with the new code.
        host.waitFor("resend waits again") { !resend.isEnabled && resend.text.contains("s）") }
        val code = UserRoutes.phoneCodes["55 11987654321"]!!

        // The first code is tried before the new one; a refusal followed by an acceptance shows
        // the resend replaced it.
        host.type(R.id.etVerCode, first)
        host.waitForToast("Wrong verification code")
        host.type(R.id.etVerCode, code)
        host.waitForActivity<MainNew2Activity>()
        assertEquals(owner.id, UserHelper.getUser()!!.id)
        assertEquals(true, UserHelper.getUser()!!.isPhone)
    }

    @Test
    fun wrongOrEmptyCodeLogsNobodyIn() {
        host = Host.freshInstall()
        host.startLauncher().waitForActivity<LoginActivity>()
        host.click(R.id.btnPhoneLogin)
        host.waitForActivity<PhoneLoginActivity>()
        // Only spaces: no code is requested.
        host.type(R.id.etPhone, "   ").click(R.id.btnGetCode).pump(300)
        assertTrue(host.top is PhoneLoginActivity && UserRoutes.phoneCodes.isEmpty())

        // No area code is picked here, so the number is filed under 86.
        host.type(R.id.etPhone, "2025550143").click(R.id.btnGetCode)
        host.waitForActivity<VerifyCodeActivity>()
        val code = UserRoutes.phoneCodes["86 2025550143"]!!
        host.type(R.id.etVerCode, "      ")
        host.waitForToast("Wrong verification code")
        // Of two fixed values, the one that differs from the issued code is typed, so it is always
        // wrong.
        host.type(R.id.etVerCode, if (code == "123456") "654321" else "123456")
        host.pump(500)
        assertTrue(host.top is VerifyCodeActivity)
        assertNull(UserHelper.getUser())
        // No account holds this phone afterwards, so a failed code neither logs anyone in nor
        // creates an account.
        assertNull(Accounts.find { it.phone == "86 2025550143" })

        // Help's QQ group: the app tries to open it with the config's group key; no QQ app is here,
        // and as on a device a start that no installed app takes fails.
        host.click(R.id.btnHelp).waitForActivity<HelpActivity>()
        // checkActivities(true) makes Robolectric throw when an intent resolves to no activity, as
        // a device would, so the app's fallback toast can show.
        shadowOf(host.top!!.application).checkActivities(true)
        host.clickTextInLists("Contact us").waitForToast("未安装手Q或安装的版本不支持")
    }

    @Test
    fun bindingAPhoneFromThe505Answer() {
        host = Host.loginToMain()
        val visitor = Accounts.find { it.deviceId == AppConfig.getDeviceId() }!!
        // A call that needs a bound phone answered 505: the app asks the user to bind one.
        BindPhoneTipDialog.showCommunity((host.top as FragmentActivity).supportFragmentManager)
        host.pump(200)
        host.clickText("去绑定", host.dialog<BindPhoneTipDialog>().window!!.decorView)
        host.waitForActivity<PhoneLoginActivity>()
        host.type(R.id.etPhone, "2025550199").click(R.id.btnGetCode)
        host.waitForActivity<VerifyCodeActivity>()
        val code = UserRoutes.phoneCodes["86 2025550199"]!!
        host.type(R.id.etVerCode, if (code == "111111") "222222" else "111111")
        host.waitForToast("Wrong verification code")
        // The refused code leaves the visitor's phone unbound on the server.
        assertNull(visitor.phone)

        host.type(R.id.etVerCode, code)
        host.waitFor("back on the main screen") { host.top is MainNew2Activity }
        assertEquals("86 2025550199", visitor.phone)
        // The user refresh can lag the return to the main screen, so isPhone is waited for rather
        // than asserted at once.
        host.waitFor("user refreshed") { UserHelper.getUser()?.isPhone == true }
        // assertNotEquals(true) also passes when isVisitorsLogin is null.
        assertNotEquals(true, UserHelper.getUser()!!.isVisitorsLogin)
    }
}
