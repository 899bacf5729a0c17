package com.solnevik.sleep

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.server.TIME
import com.solnevik.sleep.server.clock
import java.time.Clock
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.UserRoutes
import me.simple.ui.WheelRecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** What the sleep tests share: users, the host's system settings, and reading the screens. */
object SleepKit {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The phone as it comes: usage access not granted (the host's default would allow it), and
     * the system settings app that answers the settings pages the app opens.
     */
    fun newDevice() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.android.settings"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.settings"; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        val settings = ComponentName("com.android.settings", "com.android.settings.SubSettings")
        pm.addActivityIfNotPresent(settings)
        listOf(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_USAGE_ACCESS_SETTINGS,
            Settings.ACTION_APP_NOTIFICATION_SETTINGS, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        ).forEach { action ->
            pm.addIntentFilterForActivity(settings, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                if (action.endsWith("PERMISSION") || action.endsWith("DETAILS_SETTINGS") || action.endsWith("OPTIMIZATIONS")) addDataScheme("package")
            })
        }
    }

    /** [Host.loginToMain] on a [newDevice]. */
    fun loginToMain(): Host {
        newDevice()
        return Host.loginToMain()
    }

    /** The visitor account of this device that [Host.loginToMain] made. */
    fun visitor(): Account = Accounts.find { it.deviceId == AppConfig.getDeviceId() }!!

    /**
     * A returning user who logged in with a phone number earlier (not a visitor): the stand-in
     * holds the account, the app's store its login; the launcher then opens the main screen.
     */
    fun phoneUserToMain(setup: (Account) -> Unit = {}): Pair<Host, Account> {
        newDevice()
        val host = Host.freshInstall()
        val account = Accounts.create().apply {
            phone = "86 13800001111"
            loginType = 3
            zeroGuide = true
            oneGuide = true
            twoGuide = true
        }
        setup(account)
        UserHelper.save(with(UserRoutes) { account.toUser(Accounts.issueToken(account)) })
        host.startLauncher().waitForActivity<MainNew2Activity>()
        return host to account
    }

    /** Fixes the stand-in's clock at [at] (a local time), or back to real time for null. */
    fun serverAt(at: LocalDateTime?) {
        clock = if (at == null) Clock.systemDefaultZone() else Clock.fixed(at.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
    }

    /**
     * Sets the account's target (test data) around the present minute: to bed [bedAgo] ago, up
     * in [wakeIn], every day, the alarm at [alarm] if given. Returns bedtime and wake-up.
     */
    fun targetAround(a: Account, bedAgo: Duration, wakeIn: Duration, alarm: LocalDateTime? = null): Pair<LocalDateTime, LocalDateTime> {
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        val bed = now.minus(bedAgo)
        val wake = now.plus(wakeIn)
        val hm = DateTimeFormatter.ofPattern("HH:mm")
        SleepRoutes.targets[a] = SleepRoutes.targets[a].copy(
            startTime = bed.format(hm), endTime = wake.format(hm), week = (1..7).toMutableList(),
            clockTime = (alarm ?: wake).format(hm), isOpenClock = alarm != null
        )
        return bed to wake
    }

    /** The user goes to bed at [at] (the stand-in's time): the main screen's sleep button, with nothing left to ask. */
    fun startNight(host: Host, at: LocalDateTime): SleepIngActivity {
        // the button starts a night only once the main screen shows it waiting for sleep again
        host.waitFor("the main screen, waiting for sleep") {
            val button = (host.top as? MainNew2Activity)?.findViewById<ImageView>(R.id.sleepButton)
            button != null && button.drawable?.let { shadowOf(it).createdFromResId } in listOf(null, R.drawable.ic_main_new2_start_sleep)
        }
        serverAt(at)
        try {
            host.click(R.id.sleepButton)
            val act = host.waitForActivity<SleepIngActivity>()
            host.waitFor("the night kept") { var t: String? = null; SleepHelper.getTarget { t = it.sleepData?.startTime }; t == at.withNano(0).format(TIME) }
            return act
        } finally {
            serverAt(null)
        }
    }

    /** Holds a finger on [view] for the 3 s the cancel bar takes to fill. */
    fun longPress(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3300))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3300, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Waits for a dialog (plain, or a dialog fragment's) of type [T] to show, and returns it. */
    inline fun <reified T : Any> Host.waitForDialog(): T {
        var found: T? = null
        waitFor(T::class.java.simpleName) { found = shown(this, T::class.java); found != null }
        return found!!
    }

    fun <T : Any> shown(host: Host, cls: Class<T>): T? {
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && cls.isInstance(it) }?.let { return cls.cast(it) }
        fun walk(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { f ->
            if (cls.isInstance(f) && (f as DialogFragment).dialog?.isShowing == true) cls.cast(f)
            else if (f.isAdded) walk(f.childFragmentManager) else null
        }
        return (host.top as? FragmentActivity)?.supportFragmentManager?.let { walk(it) }
    }

    /** The overlay windows the app has added. */
    fun overlays(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    /** The user grants the overlay, usage access and notifications in the system settings. */
    fun grantPermissions() {
        ShadowSettings.setCanDrawOverlays(true)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** The phone is plugged in (the system's sticky battery broadcast). */
    fun plugIn() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
    }

    /** A view of the main screen's scene, found by its tag. */
    fun scene(host: Host, tag: String): View =
        (host.top as MainNew2Activity).findViewById<View>(R.id.sceneView).findViewWithTag(tag)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The user swipes [wheel] by [rows] rows (negative: back) and lets it settle. */
    fun swipe(host: Host, wheel: WheelRecyclerView, rows: Int) {
        val size = if (app.resources.getResourceEntryName(wheel.id).contains("Hour")) 24 else 60
        val expected = Math.floorMod(wheel.currentItem + rows, size)
        wheel.smoothScrollBy(0, rows * wheel.getChildAt(0).height)
        host.waitFor("wheel at $expected") { wheel.scrollState == 0 && wheel.currentItem == expected }
    }

    /** The text of the last toast (the app's toasts use their own layout). */
    fun lastToast(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        fun first(v: View): TextView? = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        return first(view)?.text?.toString()
    }

    /** The user leaves the app for the home screen (its activities stop), and comes back. */
    fun goHome(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
        }
    }

    fun comeBack(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnRestart(activity)
            instrumentation.callActivityOnStart(activity)
            instrumentation.callActivityOnResume(activity)
        }
    }
}
