/*
 * Checks the app's routing from several entry points: the treasure-box menu, RouterHelper.parse on
 * app route strings and web addresses, and view intents or route extras sent to MainNew2Activity.
 * Web pages are served through WebRoutes.page. The web view is inspected through Robolectric's
 * shadow for its last loaded URL, and its chrome and view clients are called directly in place of
 * page script. backToMain runs between steps, so every route starts from the main screen with no
 * dialogs showing.
 */
package com.solnevik.sleep

import android.content.Intent
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.clock.FlipClockSettingActivity
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.plan.ImprovePlanActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.server.AwardRoutes
import com.solnevik.sleep.server.BoxRoutes
import com.solnevik.sleep.server.WebRoutes
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The treasure-box menu, the activity centre, in-app routes and deep links; web pages and their JS bridge. */
@RunWith(HostRunner::class)
@Config(qualifiers = PHONE)
class BoxWebJobsTest {
    /**
     * Each test assigns this when it logs in, and tearDown uses it.
     */
    private lateinit var host: Host

    @After
    fun tearDown() {
        // Skipped when a test failed before it assigned host.
        if (::host.isInitialized) host.settle()
    }

    /** The page WebActivity shows, once it has asked its web view to load one. */
    private fun webView(): WebView {
        // The lambda stores the view it finds so that it can be returned. A web view that has not
        // yet been asked to load a URL does not end the wait.
        val page = host.waitForActivity<WebActivity>()
        var view: WebView? = null
        host.waitFor("the web view") {
            view = findWebView(page.window.decorView)
            view?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return view!!
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null.
     */
    private fun findWebView(v: android.view.View): WebView? = v as? WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    /** What the page's prompt("__invoke__…") gets back from the app. */
    private fun invoke(view: WebView, cmd: String, args: String = "{}"): String? {
        // Set only by the receiver, which always stores a non-null string. A null return therefore
        // means the app never completed the prompt before the step ended.
        var answer: String? = null
        val result = JsPromptResult(JsResult.ResultReceiver { answer = (it as JsPromptResult).stringResult ?: "" })
        // Builds the message the page's prompt would carry, with cmd and raw JSON args. The chrome
        // client must return true, meaning it took the prompt.
        assertTrue(shadowOf(view).webChromeClient.onJsPrompt(view, shadowOf(view).lastLoadedUrl, "__invoke__{\"cmd\":\"$cmd\",\"args\":$args}", "", result))
        // One step lets work the app posts for the command run before the answer is read.
        host.pump(Host.STEP)
        return answer
    }

    /** Back to the main screen: dialogs closed, everything above it finished. */
    private fun backToMain() {
        // Dialogs are dismissed first, so none is left over the main screen.
        host.shownDialogs().forEach { it.second.dismiss() }
        // Activities are finished one at a time from the top, with a pump after each so the next
        // one becomes top.
        while (host.top != null && host.top !is MainNew2Activity) {
            host.top!!.finish()
            host.pump(100)
        }
        // The login route clears the task; the main screen comes back as the app opens it.
        if (host.top == null) RouterHelper.startToMain()
        // Covers both cases: the main screen was reached by finishing, or it was started again
        // after the task was cleared.
        host.waitForActivity<MainNew2Activity>()
    }

    @Test
    fun theBoxMenuAndEveryRoute() {
        // Membership lets login-gated routes open their own pages; the visitor case is covered
        // separately.
        host = Host.loginToMain()
        host.becomeMember()
        host.click(R.id.btnBox).clickTextInLists("Medals")
        host.waitForActivity<MedalActivity>()
        backToMain()

        // The page that the openweb route and the plain web address below both open.
        val page = WebRoutes.page("qa.html")
        // Each path maps to one of two expectations: an activity class that must appear among the
        // launches, or a dialog name for waitForDialog.
        val routes = listOf(
            "/target" to SetTargetActivity::class.java, "/backpackage" to DormitoryPackageActivity::class.java,
            "/dreamball" to "DreamBallDialog", "/openweb?uri=" + Uri.encode(page) to WebActivity::class.java,
            "/activities" to "ActivityDialog", "/dormitorychat" to ChumCircleActivity::class.java,
            "/friends" to VisitListActivity::class.java, "/plan" to ImprovePlanActivity::class.java,
            "/alarmclock" to AlarmClockActivity::class.java, "/feedback" to WebActivity::class.java,
            "/flipclock" to FlipClockSettingActivity::class.java, "/ranking" to RankActivity::class.java,
            "/login" to LoginActivity::class.java, "/medal" to MedalActivity::class.java, "/micro" to "MicroDiscountDialog",
            "/music" to WhiteNoiseActivity::class.java, "/store" to DreamHostelActivity::class.java,
            "/donate?enter=Box" to DonateActivity::class.java, "/hostel" to DreamHostelActivity::class.java,
            "/challenges" to SquareActivity::class.java, "/report" to WebActivity::class.java, "/weeksleep" to WebActivity::class.java
        )
        // Set before the loop, so the /feedback route loads this page.
        AppConfig.feedbackPage = WebRoutes.page("feedback.html")
        for ((path, expected) in routes) {
            // Only launches made after this point count for the current route.
            val before = host.launched.size
            RouterHelper.parse(host.top!!, "ylmjld://app$path")
            when (expected) {
                is String -> host.waitForDialog(expected)
                else -> host.waitFor(path) { host.launched.drop(before).contains(expected) }
            }
            // The feedback page is opened with a query string appended to the configured address.
            if (path == "/feedback") assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith(WebRoutes.page("feedback.html") + "?"))
            backToMain()
        }
        // A web address opens in the app; an unknown path and /main lead home.
        RouterHelper.parse(host.top!!, page)
        assertEquals(page, shadowOf(webView()).lastLoadedUrl)
        backToMain()
        for (path in listOf("/main", "/nowhere")) {
            // The main screen has already been launched, so the test waits for its launch count to
            // grow rather than for it to appear.
            val mains = host.launched.count { it == MainNew2Activity::class.java }
            RouterHelper.parse(host.top!!, "ylmjld://app$path")
            host.waitFor(path) { host.launched.count { it == MainNew2Activity::class.java } > mains }
        }
    }

    @Test
    fun routesThatNeedLoginBlockAVisitor() {
        // No becomeMember here, so the user stays a visitor.
        host = Host.loginToMain()
        host.click(R.id.btnBox).clickTextInLists("Friends")
        host.waitForActivity<LoginActivity>()
        // The Friends page must not be launched, even after login shows.
        assertFalse(VisitListActivity::class.java in host.launched)
        backToMain()

        host.becomeMember()
        host.click(R.id.btnBox).clickTextInLists("Friends")
        host.waitForActivity<VisitListActivity>()
    }

    @Test
    fun theActivityCentre() {
        host = Host.loginToMain()
        // The logged-in account, whose box state is read below.
        val a = me()
        host.click(R.id.btnBox).clickTextInLists("Activities")
        val dialog = host.waitForDialog("ActivityDialog")
        // Opening it reads up to the newest activity.
        host.waitFor("the activities read") { BoxRoutes.states[a].activityRead > 1 }
        // The newest is the gift bag page.
        lists(dialog.window!!.decorView).first().let { list ->
            host.waitFor("the activities") { list.adapter?.itemCount == 3 }
            // The first child row is tapped like a user would.
            list.getChildAt(0).performClick()
        }
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith(WebRoutes.page("gift.html")))
    }

    @Test
    fun deepLinksIntoTheMainScreen() {
        host = Host.loginToMain()
        val page = WebRoutes.page("qa.html")
        // setClass sends the link to the main screen instead of resolving it through intent
        // filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ylmjld://app/openweb?uri=" + Uri.encode(page))).setClass(host.top!!, MainNew2Activity::class.java)
        // Into the running main screen, which is single-task.
        host.launch(link)
        assertEquals(page, shadowOf(webView()).lastLoadedUrl)
        backToMain()
        // A link to a page elsewhere opens none.
        val before = host.launched.size
        // A copy of the link whose uri points outside the served pages.
        host.launch(Intent(link).setData(Uri.parse("ylmjld://app/openweb?uri=" + Uri.encode("https://elsewhere.example/"))))
        // A fixed pump, since nothing is expected to open.
        host.pump(500)
        assertFalse(WebActivity::class.java in host.launched.drop(before))
        // A route passed as an extra, without a data URI, is also followed.
        host.launch(Intent(host.top!!, MainNew2Activity::class.java).putExtra(MainActivity.EXTRA_ROUTE_URL, "ylmjld://app/medal"))
        host.waitForActivity<MedalActivity>()

        // A link that starts the app's main screen anew.
        host.finishAll()
        // The same link now has to start the main screen fresh and still open the page.
        host.launch(link)
        assertEquals(page, shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun webPagesAndTheirBridge() {
        host = Host.loginToMain()
        val a = me()
        host.click(R.id.btnBox).clickTextInLists("Sleep report")
        val view = webView()
        val url = shadowOf(view).lastLoadedUrl
        // The Sleep report entry opens the statistics page.
        assertEquals(WebRoutes.page("statistics.html"), url)
        // The served page's own text contains the bridge prefix it calls prompt with.
        assertTrue("__invoke__" in URL(url).readText())

        // The page reads the user, leads into the app, and pays through the app (which stays unpaid).
        assertTrue("\"userId\":\"${a.id}\"" in invoke(view, "fetchUserInfo")!!)
        // Acts as the page navigating to an app route, which the view client hands to the router.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "ylmjld://app/target")
        // Finishing the opened screen returns to the web page for the next bridge calls.
        host.waitForActivity<SetTargetActivity>().finish()
        host.pump(200)
        // The callback name tells the app which page function to call with the outcome.
        invoke(view, "startPay", "{\"goodsId\":\"${AwardRoutes.MICRO_ID}\",\"callback\":\"onPay\"}")
        // Confirms the payment type dialog, which starts the order.
        host.click(R.id.btnOk, host.waitForDialog("PayTypeDialog").window!!.decorView)
        // The app reports to the page by loading a javascript URL that calls the callback with the
        // result.
        host.waitFor("the page told") { shadowOf(view).lastLoadedUrl == "javascript:onPay(2)" }
        // The order exists for this user but is not paid.
        assertFalse(AwardRoutes.orders.single { it.user == a.id }.paid)
        // A page the user goes on to elsewhere is not told who the user is (the prompt is cancelled).
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://elsewhere.example/")
        assertNull(invoke(view, "fetchUserInfo"))
        // The page asks the app to close it, which leads back to the main screen.
        invoke(view, "finishPage")
        host.waitForActivity<MainNew2Activity>()
    }
}
