package com.solnevik.sleep

import android.Manifest
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.model.ModelSettingActivity
import com.solnevik.sleep.pages.model.ProtectDialog
import com.solnevik.sleep.pages.wallpaper.ChangeWallpaperActivity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.services.LiveWallpaperService
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live wallpaper showing a picked image, and starting sleep at bedtime outside the normal mode. */
@RunWith(HostRunner::class)
class WallpaperJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var wallpaper: LiveWallpaperService? = null

    @After
    fun closeApp() {
        wallpaper?.onDestroy()
        BedsideKit.closeApp()
    }

    /** The system runs the live wallpaper once the user has confirmed it in the chooser. */
    private fun systemRunsTheWallpaper(): LiveWallpaperService =
        Robolectric.buildService(LiveWallpaperService::class.java).create().get().also { wallpaper = it }

    /** The user's target (test data): the sleep window runs now, in [patterns] mode (0 normal, 2 force). */
    private fun bedtimeNow(a: Account, patterns: Int) {
        val hm = DateTimeFormatter.ofPattern("HH:mm")
        val bed = LocalDateTime.now().minusHours(1)
        SleepRoutes.targets[a] = SleepRoutes.targets[a].copy(startTime = bed.format(hm), endTime = bed.plusHours(8).format(hm), sleepPatterns = patterns)
    }

    @Test
    fun aPickedImageBecomesTheLiveWallpaper() {
        val (host, _) = BedsideKit.loginToMain {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // An image picked earlier, kept in the wallpaper folder.
        val image = File(FileHelper.wallpaperDir.apply { mkdirs() }, "night.png")
        image.outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Home screen widget -> the app's older main page -> sleep mode settings -> protection.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SleepCountDownAppWidget::class.java, R.layout.layout_sleep_count_down_app_widget)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.rootView).performClick()
        host.waitForActivity<MainNewActivity>()
        host.click(R.id.ivModel)
        host.waitForActivity<ModelSettingActivity>()
        host.click(R.id.ivPermission)
        val protect = host.shownDialogs().first { it.first == ProtectDialog::class.java.name }.second.window!!.decorView
        BedsideKit.row(protect, "壁纸守护")!!.performClick()
        val page = host.waitForActivity<ChangeWallpaperActivity>()

        // Tiles: the saved image, the system wallpaper, then "add".
        val grid = page.findViewById<RecyclerView>(R.id.recyclerView)
        host.waitFor("tiles") { grid.childCount == 3 }
        grid.getChildAt(0).performClick()
        assertEquals(image.path, KVConfig.wallpaperPath)
        // The system's live-wallpaper chooser is asked to show this app's wallpaper.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(
            ComponentName(app, LiveWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )

        // Running, it takes that image to draw once its surface is made (the host has no
        // surface to draw on).
        val service = systemRunsTheWallpaper()
        val engine = service.onCreateEngine()
        engine.onSurfaceCreated(engine.surfaceHolder)
        val drawn = LiveWallpaperService::class.java.getDeclaredField("wallpaperBitmap").apply { isAccessible = true }.get(service) as Bitmap
        assertEquals(6, drawn.width)
        assertEquals(Color.BLUE, drawn.getPixel(2, 2))
    }

    @Test
    fun atBedtimeInForceModeTheWallpaperStartsTheSleep() {
        val (host, account) = BedsideKit.loginToMain { bedtimeNow(it, patterns = 2) }
        systemRunsTheWallpaper()
        // the wallpaper opens the main screen with the start type "to sleep", which starts the night
        host.waitFor("sleep started from the wallpaper") { MainNewActivity::class.java in host.launched && SleepRoutes.sleepers[account].night != null }
        assertTrue(LiveWallpaperService.isPosted().get())
    }

    @Test
    fun inNormalModeTheWallpaperLeavesBedtimeToTheUser() {
        // A fresh process: no jump made yet.
        LiveWallpaperService.isPosted().set(false)
        val (host, _) = BedsideKit.loginToMain { bedtimeNow(it, patterns = 0) }
        systemRunsTheWallpaper()
        host.pump(1500)
        assertFalse(MainNewActivity::class.java in host.launched)
        assertFalse(LiveWallpaperService.isPosted().get())
    }
}
