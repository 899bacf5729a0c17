/*
 * Drives the mode settings, the protect dialog, the permission centre and whitelist mode through
 * the app's own screens, then checks what the server's sleep targets, the local KVConfig store and
 * the window overlays hold afterwards. Each test logs in on a new device, moves by clicks and
 * waits for the next activity or dialog through Host. Rows are found by their visible text,
 * scrolling the list one position at a time. A permission granted outside the app is followed by a
 * goHome and comeBack cycle, and only then is the screen checked.
 */
package com.solnevik.sleep

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.SleepKit.waitForDialog
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.model.ModelSettingActivity
import com.solnevik.sleep.pages.model.ProtectDialog
import com.solnevik.sleep.pages.permission.PermissionActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.pages.whitelist.AddWhiteListActivity
import com.solnevik.sleep.pages.whitelist.MWTopCatDialog
import com.solnevik.sleep.pages.whitelist.WhiteListAppActivity
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.services.AppUsageService
import me.simple.ui.ImageCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

/** The sleep modes, the protect dialog and the permission centre; whitelist mode. */
@RunWith(HostRunner::class)
class SleepModeTest {
    /**
     * After each test the server clock returns to the system clock, so a time fixed with serverAt
     * cannot carry over into the next test.
     */
    @After
    fun realTime() = SleepKit.serverAt(null)

    /** The row of [rv] that shows [text], scrolled into view as the user would. */
    private fun row(rv: RecyclerView, text: String): View {
        // A view matches when it is a TextView with exactly this text, or a group holding such a
        // view at any depth; partial text never matches.
        fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        // Only the children that are laid out now are searched, so a row off the screen is found
        // only after scrolling.
        fun shown() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull(::has)
        shown()?.let { return it }
        // Scrolls to each position from the top and idles the main looper so the new rows are
        // bound before searching again. A list of 5 items is tried at most 5 times; a missing
        // adapter means no tries and the throw below.
        for (p in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(p)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            shown()?.let { return it }
        }
        // Callers inside waitFor wrap this in runCatching, so a missing row means keep waiting
        // rather than fail.
        throw NoSuchElementException("no row '$text'")
    }

    /** The list under [id]; a state view may have wrapped it and taken the id. */
    private fun list(act: android.app.Activity, id: Int): RecyclerView {
        // Depth first, returning the view itself when it is already a RecyclerView, else the first
        // one found among its descendants.
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(act.findViewById(id))!!
    }

    /**
     * The scroll and idle bind the holder; findViewHolderForAdapterPosition gives null for a row
     * that is not laid out, and the !! then throws.
     */
    private fun boxOf(rv: RecyclerView, position: Int): ImageCheckBox {
        rv.scrollToPosition(position)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.checkBox)
    }

    @Test
    fun sleepModesAndTheProtectDialog() {
        val (host, account) = SleepKit.phoneUserToMain()
        // the home-screen widget opens the earlier main screen, which has the mode button
        host.launch(Intent(SleepKit.app, MainNewActivity::class.java))
        host.click(R.id.ivModel)
        val act = host.waitForActivity<ModelSettingActivity>()
        val list = act.findViewById<RecyclerView>(R.id.brv)
        // Positions used below: 0 is strict mode, 1 force mode, and 2 the mode that must still be
        // checked at the end.
        host.waitFor("the modes") { list.adapter?.itemCount == 3 }

        // strict mode is for VIP members: the VIP page instead
        boxOf(list, 0).performClick()
        // Finishing the VIP page and waiting for the mode list to be on top again; isStrict
        // staying false shows the click saved nothing.
        host.waitForActivity<DonateActivity>().finish()
        host.waitFor("back") { host.top === act }
        assertFalse(SleepRoutes.targets[account].isStrict)

        // force mode needs the live wallpaper and the overlay: the protect dialog lists them
        boxOf(list, 1).performClick()
        val protect = host.waitForDialog<ProtectDialog>()
        val rows = protect.findViewById<RecyclerView>(R.id.brv)
        row(rows, "悬浮窗权限").performClick()
        // Reads the intent the dialog started without consuming it; it must be the system overlay
        // settings action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(act).peekNextStartedActivityForResult()?.intent?.action)
        host.pump(100)
        // The pump lets pending work run, so a sleepPatterns still at 0 means force mode was not
        // saved.
        assertEquals(0, SleepRoutes.targets[account].sleepPatterns)

        // in the system settings the user allows the overlay; back in the app the row shows it
        SleepKit.grantPermissions()
        // The grant happens outside the app, so the activity goes through pause, stop, restart and
        // resume as after a visit to the system settings.
        SleepKit.goHome(act)
        SleepKit.comeBack(act)
        host.pump(100)
        assertTrue(row(rows, "悬浮窗权限").findViewById<ImageCheckBox>(R.id.checkBox).isChecked)
        // the live wallpaper is still missing (the wallpaper row leads to choosing one), so force mode still waits for it
        assertFalse(row(rows, "壁纸守护").findViewById<ImageCheckBox>(R.id.checkBox).isChecked)
        protect.findViewById<View>(R.id.ivClose).performClick()
        host.pump(100)
        boxOf(list, 1).performClick()
        // Clicking force mode again shows the same dialog instance, not a new one.
        host.waitFor("the protect dialog again") { protect.isShowing }
        // Force mode stays refused while the wallpaper row is unchecked, and the earlier mode at
        // position 2 stays checked.
        assertEquals(0, SleepRoutes.targets[account].sleepPatterns)
        assertFalse(boxOf(list, 1).isChecked)
        assertTrue(boxOf(list, 2).isChecked)
    }

    @Test
    fun strictModeForVip() {
        // A membership ending 30 days ahead makes this account a VIP member.
        val (host, account) = SleepKit.phoneUserToMain { it.vipUntil = LocalDateTime.now().plusDays(30) }
        host.launch(Intent(SleepKit.app, MainNewActivity::class.java))
        host.click(R.id.ivModel)
        val act = host.waitForActivity<ModelSettingActivity>()
        val list = act.findViewById<RecyclerView>(R.id.brv)
        host.waitFor("the modes") { list.adapter?.itemCount == 3 }
        boxOf(list, 0).performClick()
        host.waitFor("strict mode saved") { SleepRoutes.targets[account].isStrict }
        // host.launched holding no DonateActivity shows the VIP page never opened.
        assertFalse(DonateActivity::class.java in host.launched)
    }

    @Test
    fun permissionCentre() {
        // On a new device usage access is at its default mode and the overlay is not granted, so
        // both rows start with the go_open label.
        val host = SleepKit.loginToMain()
        host.click(R.id.btnMine)
        val settings = host.waitForActivity<SettingNewActivity>()
        row(settings.findViewById(R.id.brv2), settings.getString(R.string.permission_management)).performClick()
        val act = host.waitForActivity<PermissionActivity>()
        val list = act.findViewById<RecyclerView>(R.id.brv)
        // Lambdas, so each check finds its row afresh, since row views are reused after scrolling.
        val overlay = { row(list, act.getString(R.string.permission_1_item_title)).findViewById<TextView>(R.id.btnOpen) }
        val usage = { row(list, act.getString(R.string.permission_2_item_title)).findViewById<TextView>(R.id.btnOpen) }
        host.waitFor("the rows") { (list.adapter?.itemCount ?: 0) > 4 }
        assertEquals(act.getString(R.string.go_open), overlay().text.toString())
        assertEquals(act.getString(R.string.go_open), usage().text.toString())

        // "open" leads to the system's usage access page; the user allows it there and both other grants
        usage().performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(SleepKit.app).peekNextStartedActivity()?.action)
        SleepKit.grantPermissions()
        SleepKit.goHome(act)
        SleepKit.comeBack(act)
        // The labels change only after the resume, so this waits; the usage row is checked once
        // the overlay row has changed.
        host.waitFor("opened") { overlay().text.toString() == act.getString(R.string.is_opened) }
        assertEquals(act.getString(R.string.is_opened), usage().text.toString())
    }

    /** Installs an app with a launcher activity, as the user would from a store. */
    private fun install(pkg: String, label: String) {
        // Gives the package a label, a gray icon and a MAIN/LAUNCHER filter, so queries for
        // launchable apps list it with an icon and a name.
        val pm = shadowOf(SleepKit.app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; name = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.setApplicationIcon(pkg, ColorDrawable(Color.GRAY))
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun whiteListMode() {
        // Both apps are installed before login, so they are on the phone before any list reads
        // them.
        install("org.example.reader", "Reader")
        install("org.example.game", "Game")
        val host = SleepKit.loginToMain()
        SleepKit.grantPermissions()
        // With permissions granted and the phone plugged in, startNight below goes straight to the
        // sleeping screen.
        SleepKit.plugIn()

        // settings → whitelist: switch it on, then choose the apps
        host.click(R.id.btnMine)
        val settings = host.waitForActivity<SettingNewActivity>()
        row(settings.findViewById(R.id.brv1), settings.getString(R.string.white_list)).performClick()
        val wl = host.waitForActivity<WhiteListSettingActivity>()
        val wlRows = wl.findViewById<RecyclerView>(R.id.brv)
        host.waitFor("rows") { wlRows.adapter?.itemCount == 2 }
        // Position 0 is the switch; whitelist mode is on as soon as it is clicked.
        boxOf(wlRows, 0).performClick()
        assertTrue(SleepHelper.isWhiteListMode)
        row(wlRows, wl.getString(R.string.set_white_list)).performClick()
        val add = host.waitForActivity<AddWhiteListActivity>()
        val apps = list(add, R.id.recyclerView)
        // row throws until both labels are bound, and runCatching turns that into false.
        host.waitFor("the installed apps") { runCatching { row(apps, "Game"); row(apps, "Reader") }.isSuccess }
        row(apps, "Reader").findViewById<View>(R.id.checkBox).performClick()
        // a second app is for VIP members
        row(apps, "Game").findViewById<View>(R.id.checkBox).performClick()
        // The second check opens the VIP dialog; once it is dismissed the game must stay
        // unchecked.
        host.waitForDialog<MWTopCatDialog>().dismiss()
        assertFalse(row(apps, "Game").findViewById<ImageCheckBox>(R.id.checkBox).isChecked)
        host.click(R.id.btnSave)
        host.waitFor("saved") { add.isFinishing || add.isDestroyed }
        // Saving finishes the screen; the stored JSON names the reader's package and not the
        // game's.
        assertTrue(KVConfig.whiteListAppJson!!.contains("org.example.reader"))
        assertFalse(KVConfig.whiteListAppJson!!.contains("org.example.game"))
        // an app whitelisted before and uninstalled since comes first in the list
        KVConfig.whiteListAppJson = KVConfig.whiteListAppJson!!.replaceFirst("[", "[{\"name\":\"Old\",\"pkgName\":\"org.example.old\"},")
        // Both screens are closed so the main screen is on top, which startNight waits for.
        wl.finish()
        settings.finish()

        // asleep, the user opens the reader from the sleeping screen
        val sleeping = SleepKit.startNight(host, LocalDateTime.now())
        assertEquals(View.VISIBLE, sleeping.findViewById<View>(R.id.btnAppWhiteList).visibility)
        host.click(R.id.btnAppWhiteList)
        val launcher = host.waitForActivity<WhiteListAppActivity>()
        val list = list(launcher, R.id.recyclerView)
        host.waitFor("the reader") { runCatching { row(list, "Reader") }.isSuccess }
        // The gray icon from install shows, so the drawable is not null.
        assertNotNull(row(list, "Reader").findViewById<ImageView>(R.id.ivIcon).drawable)
        row(list, "Reader").performClick()
        // nextStartedActivity consumes the intent, unlike the peeks above.
        assertEquals("org.example.reader", shadowOf(SleepKit.app).nextStartedActivity.component?.packageName)
        // the reader comes to the front and the app's screens stop
        SleepKit.goHome(launcher)
        // The usage watch runs as a foreground service once the screens have stopped.
        host.waitFor("the usage watch") { host.services[AppUsageService::class.java] != null }
        assertNotNull(shadowOf(host.services[AppUsageService::class.java]!!).lastForegroundNotification)
        val usage = shadowOf(SleepKit.app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // A resume event for the reader, a whitelisted app, leaves only the small overlay with
        // tvTalk and no full one with tvGiveUp.
        usage.addEvent("org.example.reader", System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        host.waitFor("only the small overlay") { SleepKit.overlays().none { it.findViewById<View>(R.id.tvGiveUp) != null } && SleepKit.overlays().any { it.findViewById<View>(R.id.tvTalk) != null } }
        // then a game: the full overlay covers it
        usage.addEvent("org.example.game", System.currentTimeMillis() + 1, UsageEvents.Event.ACTIVITY_RESUMED)
        host.waitFor("the full overlay") { SleepKit.overlays().any { it.findViewById<View>(R.id.tvGiveUp) != null } }
        // Either screen may be on top; the test needs only the overlay.
        assertTrue(host.top is WhiteListAppActivity || host.top is SleepIngActivity)
    }
}
