/*
 * Keeps the single Application instance and reacts to the app moving between foreground and
 * background. onCreate stores the instance for get(), context and runOnMain, sets up storage,
 * refresh views and toasts, then registers activity callbacks. Those callbacks count started
 * activities. On the first start or the last stop they flip isBackground, swap the sleep overlay
 * views, and start or pause media. startAppTimer keeps a 10-second main-thread tick that posts one
 * shared event.
 */
package com.solnevik.sleep

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.solnevik.sleep.beans.event.AppLoopEvent
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.helpers.FirebaseHelper
import com.solnevik.sleep.helpers.LanguageHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.whitelist.WhiteListAppActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.LiveWallpaperService
import com.solnevik.sleep.services.SleepIngService
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class App : Application() {

    /**
     * Counts activities that are started but not yet stopped, not resumed ones; only the lifecycle
     * callbacks below change it.
     */
    @Volatile
    private var resumedActivityCount = 0

    private val whiteAppListPageName = WhiteListAppActivity::class.java.name

    /**
     * Calls startAppTimer, which schedules this same instance again and so forms the loop;
     * removeCallbacks can only cancel a pending post through this fixed reference.
     */
    private val appLoop = Runnable {
        startAppTimer()
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before any other step so get() and context already work inside the init calls
        // below.
        mApp = this
        initMMKV()
        initOtherSDK()
        registerLifecycle()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.replace(base))
    }

    private fun initMMKV() {
        val rootDir = MMKV.initialize(this)
        LogHelper.debug("mmkv rootDir = $rootDir")
    }

    fun initOtherSDK() {
        initView()
        ToastUtils.init(this)
        initUpdater()
        FirebaseHelper.reqToken()
    }

    private fun initView() {
        // Applies to every SmartRefreshLayout created afterwards: transparent header and footer,
        // 12dip title text, and no last-refresh time on the header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setEnableLastTime(false)
                setTextSizeTitle(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setTextSizeTitle(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
    }

    //收集 activity 的前后台
    private fun registerLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // The step from 0 to 1 marks a return to the app. Going from activity A to B does
                // not trigger it: B's start takes the count from 1 to 2 before A's stop brings it
                // back to 1.
                resumedActivityCount++
                if (resumedActivityCount == 1) {
                    LogHelper.debug("回到应用")
                    isBackground.set(false)

                    // Runs on every return whatever the white-list mode, undoing the full-screen
                    // view the background branch may have shown.
                    WindowHelper.dismissFullSleepView()
                    WindowHelper.showWrapSleepView()

                    MediaHelper.start()

                    reportHotLaunch()
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                // Reaching 0 means no activity is visible, so the app counts as on the desktop;
                // media pauses in either white-list mode.
                resumedActivityCount--
                if (resumedActivityCount == 0) {
                    LogHelper.debug("退到桌面")
                    isBackground.set(true)
                    // Outside white-list mode the full-screen sleep view replaces the wrapped one;
                    // otherwise AppUsageService starts and the views are left as they are.
                    if (!SleepHelper.isWhiteListModel()) {
                        WindowHelper.showFullSleepView()
                        WindowHelper.dismissWrapSleepView()
                    } else {
                        AppUsageService.start(context)
                    }
                    MediaHelper.pause()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun startAppTimer() {
        // Posts the shared event now and reschedules itself every 10 seconds on the main thread.
        // A pending post is removed first, so repeated calls keep a single chain.
        EventBus.getDefault().post(appLoopEvent)
        appHandler.removeCallbacks(appLoop)
        appHandler.postDelayed(appLoop, 10 * 1000L)
    }

    /**
     * Puts the app into the sleeping state once a sleep has started on the server, before the
     * sleeping page opens: marks sleeping, lets the live wallpaper jump to that page again,
     * starts the sleeping service and arms the alarm.
     */
    fun initSleep() {
        SleepHelper.isSleeping.set(true)
        LiveWallpaperService.isPosted().set(false)
        SleepIngService.start()
        SleepHelper.setCanAlarmRing()
        LogHelper.outFile("睡觉开始")
    }

    fun checkCanUpdateTarget() {
        // The stored time is reset on every call, not only after an update. So updateTarget needs
        // a gap of more than 10 minutes between two calls, and calls 6 minutes apart never trigger
        // it.
        val thanMillisecond = System.currentTimeMillis() - KVConfig.updateTargetTime
        if (thanMillisecond > 10 * 60 * 1000) {
            LogHelper.debug("checkCanUpdateTarget -- 更新Target")
            Repo.updateTarget()
        }
        KVConfig.updateTargetTime = System.currentTimeMillis()
    }

    private fun reportHotLaunch() {
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Compares only DAY_OF_YEAR. The event fires on the first foreground return on a day whose
        // number differs from the stored one, and is then skipped until that number changes.
        if (dayOfYear != SpConfig.dayOfYear) {
            TrackHelper.onEvent("MJLD.HotLaunch")
            SpConfig.dayOfYear = dayOfYear
        }
    }

    private fun initUpdater() {
    }

    companion object {
        @Volatile
        private var mApp: App? = null

        val isBackground = AtomicBoolean(false)

        /**
         * Main-looper handler shared by the timer loop and runOnMain.
         */
        private val appHandler = Handler(Looper.getMainLooper())
        private val appLoopEvent = AppLoopEvent()

        fun get(): App {
            // Throws NullPointerException if called before onCreate has stored the instance.
            return mApp!!
        }

        val context: Context
            get() {
                return get().applicationContext
            }

        fun runOnMain(block: () -> Unit) {
            // On the main thread the block runs at once; from any other thread it is queued and
            // the caller returns without waiting.
            if (Looper.myLooper() == Looper.getMainLooper()) block()
            else appHandler.post { block() }
        }
    }
}
