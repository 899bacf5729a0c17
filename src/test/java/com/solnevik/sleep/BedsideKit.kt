package com.solnevik.sleep

import android.app.AppOpsManager
import android.content.Context
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.DeviceUtils
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.now
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs

/** Test helpers for the nap, alarm, white-noise, clock, wallpaper and widget tests. */
object BedsideKit {
    private val app get() = RuntimeEnvironment.getApplication()
    private var current: Host? = null

    /**
     * Finishes the test's activities and services. The app's singletons (the event bus, the
     * players) outlive a test here, so a screen left open would still receive the next test's events.
     */
    fun closeApp() {
        current?.finishAll()
        current = null
    }

    /**
     * Like [Host.loginToMain], but the returning visitor is a VIP member when [vip] (test data:
     * the stand-in's account has a paid term), and [setup] prepares the account's other test data.
     */
    fun loginToMain(vip: Boolean = false, setup: (Account) -> Unit = {}): Pair<Host, Account> {
        val host = Host.freshInstall().also { current = it }
        // The phone has storage to spare (1 GB free), for the downloads.
        ShadowStatFs.registerStats("/", 262144, 262144, 262144)
        val account = Accounts.create().apply {
            deviceId = DeviceUtils.getUniqueDeviceId()
            zeroGuide = true
            oneGuide = true
            twoGuide = true
            if (vip) vipUntil = now().plusDays(30)
        }
        setup(account)
        host.startLauncher().waitForActivity<LoginActivity>()
        host.click(R.id.ivSkipLogin)
        host.waitFor("main screen") { MainNew2Activity::class.java in host.launched }
        return host to account
    }

    /**
     * What a user turns on in the system settings when the app asks: no battery optimisation,
     * drawing over other apps and usage access (notifications are on already).
     */
    fun grantSystemSettings() {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** The view of the first added fragment of type [T] in [activity]. */
    inline fun <reified T : Fragment> fragmentView(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.first { it is T && it.isAdded }.requireView()

    /** A finger pressed on [view] for [millis] of the host's time, then lifted. */
    fun press(host: Host, view: View, millis: Long) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        host.pump(millis)
        val u = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, u, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    }

    /** A finger dragged from the middle of [view] up past its top. */
    fun swipeUp(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - view.height * i / 10f, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, -view.height / 2f, 0))
    }

    /** A finger laid on [bar] at [fraction] of its track and lifted again. */
    fun slide(bar: View, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val y = bar.height / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The list row (a direct child of a RecyclerView under [root]) showing [text], or null; a
     * list is scrolled through as a finger would, to find a row further down.
     */
    fun row(root: View, text: String): View? {
        fun lists(v: View): List<RecyclerView> =
            (if (v is RecyclerView) listOf(v) else emptyList()) +
                if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        fun shown(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { Host.texts(it).contains(text) }
        for (rv in lists(root).filter { it.isShown }) {
            shown(rv)?.let { return it }
            while (rv.canScrollVertically(-1)) rv.scrollBy(0, -rv.height)
            do {
                shown(rv)?.let { return it }
                if (!rv.canScrollVertically(1)) break
                rv.scrollBy(0, rv.height / 2)
            } while (true)
        }
        return null
    }
}
