/*
 * Shows a live wallpaper that stretches a stored bitmap to the screen, and uses the wallpaper
 * service's lifetime to check every 5 seconds whether the forced sleep page should open. onCreate
 * makes the service foreground with a notification and starts the timer. The engine loads the
 * bitmap when its surface is created and draws it only when it becomes visible. Each check stops
 * early while sleeping, after the sleep page has been launched once, or on a day when sleep was
 * cancelled. Otherwise it asks SleepHelper for the current target, and once that target's next
 * start time has passed it sets the companion flag and opens the sleep page on the main thread.
 */
package com.solnevik.sleep.services

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.WallpaperHelper
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.main.MainNewActivity
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class LiveWallpaperService : WallpaperService() {
    companion object {

        /**
         * Process-wide latch that lives in the companion, so it outlives engine and service
         * recreation in the same process. isPosted() hands out the same object, so other code can
         * read or clear it; while it is true, every check returns at once.
         */
        private val isPosted = AtomicBoolean(false)

        private const val notifyId = 20
        private const val channelId = "live_wallpaper_server"

        /**
         * 是否已经跳转过睡眠页
         */
        fun isPosted() = isPosted


        /**
         * 开启壁纸服务
         */
        @JvmStatic
        fun start(context: Context) {
            // The system live wallpaper picker, preselected to this service, opens only after
            // READ_EXTERNAL_STORAGE is granted; on denial nothing happens.
            PermissionUtils.permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(context, LiveWallpaperService::class.java)
                        )
                        context.startActivity(intent)
                    }

                    override fun onDenied() {
                    }
                })
                .request()
        }

        /**
         * 是否已经设置为动态壁纸
         */
        fun isLive(): Boolean {
            // Compares the active wallpaper's package with the app's own package, so any live
            // wallpaper from this app counts. A static wallpaper has no wallpaperInfo and returns
            // false, and any exception is reported and also gives false.
            return try {
                val wallpaperService =
                    WallpaperManager.getInstance(App.context).wallpaperInfo ?: return false
                val packageName = wallpaperService.packageName

                packageName == App.context.packageName
            } catch (e: Throwable) {
                NetHelper.reportError(e)
                false
            }
        }

    }

    private var wallpaperBitmap: Bitmap? = null

    /**
     * Only one repeating timer is kept, because startTimer cancels the previous timer before
     * replacing it.
     */
    private var timer: Timer? = null


    /**
     * 创建通知,开启前台服务
     */
    private fun createNotification() {
        // Channel importance 0 is the value Android names IMPORTANCE_NONE. onCreate calls this
        // before starting the timer.
        val channelConfig = NotificationUtils.ChannelConfig(
            channelId,
            "稳定性服务",
            0
        )
        startForeground(
            notifyId,
            NotificationUtils.getNotification(channelConfig) {
                it.setContentText(
                    "稳定性服务运行中..."
                )
                    .setSmallIcon(R.mipmap.app_icon)
            }
        )
    }


    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogHelper.debug("onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * 开启定时任务
     */
    private fun startTimer() {
        timer?.cancel()
        timer = Timer().apply {
            // Runs on the Timer's own thread, first at once and then every 5000 ms. checkCanSleep
            // is @Synchronized on the service instance.
            schedule(object : TimerTask() {
                override fun run() {
                    checkCanSleep()
                }
            }, 0, 5 * 1000)
        }
    }


    /**
     * 检查能否启动睡眠
     */
    @Synchronized
    private fun checkCanSleep() {
        //睡觉中
        if (SleepHelper.isSleeping.get()) {
            LogHelper.debug("睡眠中")
            return
        }
        //已经跳转过了
        if (isPosted.get()) {
            return
        }

        //在取消日期的时候,也不启动睡眠
        if (KVConfig.cancelSleepDate.isNotEmpty()) {
            val cancelDate =
                CalendarHelper.parse(KVConfig.cancelSleepDate)
            val currentDate =
                Calendar.getInstance()

            if (CalendarHelper.isSameDay(cancelDate, currentDate)) {
                LogHelper.debug("当天已经取消过睡眠了")
                return
            }
        }

        //获取现在的一个目标
        SleepHelper.getTarget { target ->
            //正常模式下,不启动壁纸弹窗
            if (target.isNormal()) {
                LogHelper.debug("不是强制模式")
                return@getTarget
            }

            // A parse failure or any other throw is reported rather than escaping into the timer
            // thread.
            try {
                val nextStartDate = CalendarHelper.parse(target.nextStartTime)
                val current = Calendar.getInstance()
                //可以开始睡觉了
                if (current.after(nextStartDate)) {
                    // The flag is set in the same main-thread step that launches the sleep page.
                    // Example: with nextStartTime 22:00, a check at 22:00:03 launches the page. A
                    // check at exactly 22:00:00 is not after(), so the next check 5 s later
                    // launches it.
                    Handler(Looper.getMainLooper()).post {
                        debugToast("可以开始睡觉了")
                        isPosted.set(true)
                        MainNewActivity.startToSleep()
                    }
                } else {
                    LogHelper.debug("还没到睡觉时间")
                }
            } catch (e: Throwable) {
                NetHelper.reportError(e)
            }
        }
    }


    inner class WallpaperEngine : Engine() {
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Stored in the outer service's field, so every engine uses the bitmap loaded most
            // recently; if it is null, drawWallpaper posts the canvas without drawing.
            wallpaperBitmap = WallpaperHelper.getWallpaperBitmap()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            LogHelper.debug("onVisibilityChanged -- $visible")
            //只在显示的时候绘制一下背景
            if (visible) {
                drawWallpaper()
            }
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)

            LogHelper.debug("onSurfaceChanged")
            LogHelper.debug("format -- $format")
            LogHelper.debug("width -- $width")
            LogHelper.debug("height -- $height")
        }

        /**
         * 绘制壁纸
         */
        private fun drawWallpaper() {
            // Draws the whole bitmap, since the source rect is null, scaled into a full-screen
            // rect without keeping its aspect ratio. For example, a 1000x1000 bitmap on a
            // 1080x2400 screen is stretched 1.08x across and 2.4x down. The canvas is unlocked and
            // posted even when there is no bitmap.
            val canvas = surfaceHolder.lockCanvas()
            val bitmap = wallpaperBitmap

            if (null != bitmap) {
                LogHelper.debug("bitmap width = ${bitmap.width}")
                LogHelper.debug("bitmap height = ${bitmap.height}")

                val screenWidth = ScreenUtils.getScreenWidth()
                val screenHeight = ScreenUtils.getScreenHeight()
                LogHelper.debug("screenWidth = $screenWidth")
                LogHelper.debug("screenHeight = $screenHeight")
                dstRect.set(0, 0, screenWidth, screenHeight)
                canvas.drawBitmap(bitmap, null, dstRect, null)
            }
            surfaceHolder.unlockCanvasAndPost(canvas)
        }
    }

    /**
     * A single rect is reused by every draw instead of allocating a new one each time.
     */
    private val dstRect = Rect()

    override fun onCreate() {
        super.onCreate()
        createNotification()
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the checking thread and leaves the isPosted flag as it is.
        timer?.cancel()
    }
}
