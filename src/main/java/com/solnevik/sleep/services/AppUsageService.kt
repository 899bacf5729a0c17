/*
 * Runs a foreground service that, while sleep is active in whitelist mode, checks app usage events
 * every 200 ms and picks which sleep overlay to show. The companion starts the service only when
 * whitelist mode is on, usage access is granted and sleep is in progress, and it also offers the
 * permission check and the settings page. Once started, onStartCommand builds the list of allowed
 * packages and schedules the timer. On each tick the service reads the last second of events and
 * takes the package resumed most recently. On the main thread it then shows the full overlay if
 * that package is outside the list, or the wrapped overlay if it is inside. An UpdateWhiteAppEvent
 * rebuilds the list, and onDestroy unregisters from EventBus and cancels the timer.
 */
package com.solnevik.sleep.services

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.UpdateWhiteAppEvent
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class AppUsageService : Service() {

    companion object {

        private const val notifyId = 12
        private const val channelId = "app_usage_notify"

        /**
         * 开启使用记录服务
         */
        @JvmStatic
        fun start(context: Context) {
            // Returns without starting unless whitelist mode is on, usage access is granted and
            // sleep is in progress; the caller gets no signal of which check failed.
            if (SleepHelper.isWhiteListModel() == false || hasOption() == false) {
                return
            }
            if (SleepHelper.isSleeping.get() == false) {
                return
            }
            val intent = Intent(context, AppUsageService::class.java)
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * 关闭使用记录服务
         */
        fun stop(context: Context) {
            val intent = Intent(context, AppUsageService::class.java)
            context.stopService(intent)
        }

        /**
         * 打开设置使用权限页面
         */
        fun openUsageSettingPage(context: Context) {
            try {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                // Starting an activity from a context that is not an Activity, such as the
                // application context, needs FLAG_ACTIVITY_NEW_TASK.
                if (context is Activity == false) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (error: Throwable) {
                // If no activity handles the settings action or the start fails, the error is
                // reported and a toast is shown instead of crashing.
                NetHelper.showError(error)
                showTopToast("未打开权限设置页面")
            }
        }

        /**
         * 是否拥有权限
         */
        fun hasOption(): Boolean {
            val appOps = App.context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED
            // all give false.
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), App.context.packageName
            )
            return (mode == AppOpsManager.MODE_ALLOWED)
        }

    }

    /**
     * "usagestats" is the value of Context.USAGE_STATS_SERVICE.
     */
    private val usageManager by lazy { applicationContext.getSystemService("usagestats") as UsageStatsManager }
    private val timer by lazy { Timer() }
    /**
     * Allowed package names. parseWhiteApps writes them on the main thread and queryEvents reads
     * them on the timer thread, and both hold this service's monitor while doing so.
     */
    private val whitePkgList = mutableListOf<String>()
    /**
     * Initial delay and period of the polling task, in milliseconds.
     */
    private val intervalTime = 200L

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogHelper.debug("AppUsageService -- onStartCommand")
        // The list is filled before the timer starts, so the first tick already compares against
        // it.
        parseWhiteApps()
        startTimer()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 解析白名单应用
     */
    @Synchronized
    private fun parseWhiteApps() {
        val json = KVConfig.whiteListAppJson
        if (json.isNullOrEmpty() == false) {
            try {
                // Only items with a non-empty pkgName are kept. On a decode error the error is
                // shown and the list keeps whatever it held before.
                val apps = NetHelper.ktJson.decodeFromString<MutableList<AppItem>>(json)
                whitePkgList.clear()
                whitePkgList.addAll(apps.filter { it.pkgName.isNullOrEmpty() == false }
                    .map { it.pkgName!! })
            } catch (error: Throwable) {
                NetHelper.showError(error)
            }
        }
        // The service's own package, the system packages and a fixed set of extra packages are
        // always allowed, whatever the stored JSON holds; the settings app is allowed only in
        // debug builds.
        whitePkgList.add(App.get().packageName)
        whitePkgList.add("android")
        whitePkgList.add("com.android.systemui")
        whitePkgList.add("com.miui.securitycenter")
        whitePkgList.add("com.oneplus.applocker")
        whitePkgList.add("com.eg.android.AlipayGphone")
        whitePkgList.add("com.tencent.mm")
        if (AppConfig.isDebug) {
            whitePkgList.add("com.android.settings")
        }
    }

    /**
     * Look-back window in ms for each poll; with a 200 ms period, one resume event stays inside
     * the window for about five ticks.
     */
    private val queryUsageTime = 1000

    private fun startTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                queryEvents()
            }
        }, intervalTime, intervalTime)
    }

    /**
     * Returns today's local midnight in epoch ms; for example, a call at 23:10 returns the same
     * date at 00:00:00.000.
     */
    private fun getStartTime(): Long {
        val time = Calendar.getInstance()
        time.set(Calendar.HOUR_OF_DAY, 0)
        time.set(Calendar.MINUTE, 0)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        return time.timeInMillis
    }

    /**
     * 查询应用使用情况
     */
    private fun queryUsageStats() {
        val endTime = System.currentTimeMillis()
        val beginTime = getStartTime()
        val statsList = usageManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, beginTime, endTime
        )
        statsList.apply {
            if (size > 1) {
                sortBy { it.lastTimeStamp }
            }
            forEach {
                LogHelper.debug("AppUsageService -- ${it.packageName}")
            }
            LogHelper.debug(
                "AppUsageService -- ===========================================================")
        }
    }

    /**
     * 查询App使用事件
     */
    private fun queryEvents() {
        val currentTime = System.currentTimeMillis()
        val events = usageManager.queryEvents(currentTime - queryUsageTime, currentTime)
        // A single Event object is reused, and getNextEvent overwrites its fields on each pass of
        // the loop.
        val event = UsageEvents.Event()
        var lastUseAppPkgName = ""
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            when (event.eventType) {
                // Events arrive in time order, so after the loop this holds the package of the
                // latest resume in the window.
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    lastUseAppPkgName = event.packageName
                    LogHelper.debug("AppUsageService -- $lastUseAppPkgName")
                    LogHelper.debug(
                        "AppUsageService -- ===========================================================")
                }
            }
        }
        // If nothing was resumed in the last second, the overlays stay as they are.
        if (lastUseAppPkgName.isEmpty()) {
            return
        }
        LogHelper.debug("AppUsageService -- lastUseAppPkgName = $lastUseAppPkgName")
        if (synchronized(this) { whitePkgList.contains(lastUseAppPkgName) } == false) {
            LogHelper.debug("AppUsageService -- 不是白名单应用")
            // Window changes are posted to the main thread because this code runs on the Timer
            // thread.
            App.runOnMain {
                WindowHelper.showFullSleepView()
                WindowHelper.dismissWrapSleepView()
            }
        } else {
            App.runOnMain {
                WindowHelper.dismissFullSleepView()
                WindowHelper.showWrapSleepView()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogHelper.debug("AppUsageService -- onCreate")
        EventBus.getDefault().register(this)
        // After startForegroundService the service must call startForeground soon; a failure here
        // is reported instead of thrown.
        try {
            val notify = NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig(channelId, channelId,
                    NotificationManager.IMPORTANCE_NONE)) {
                it.setContentText("白名单服务运行中...")
                it.setSmallIcon(R.mipmap.app_icon)
            }
            startForeground(notifyId, notify)
        } catch (error: Throwable) {
            NetHelper.showError(error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling the Timer ends its thread, and no scheduled poll runs after this.
        timer.cancel()
    }

    /**
     * Delivered on the main thread; reparsing takes the same lock that queryEvents uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAppsEvent(event: UpdateWhiteAppEvent) {
        parseWhiteApps()
    }

    override fun onBind(intent: Intent?): IBinder? = null

}
