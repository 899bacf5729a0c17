/*
 * Drives the nap countdown. Once a second it recomputes the time left from NapFragment's start
 * time and its duration in minutes, and pushes that value to the floating alarm view on the main
 * thread. When the time is up, it posts NapDoneEvent unless the done view is already showing. The
 * Timer is held in the companion, so a new start cancels the previous timer and onDestroy clears
 * it.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.NapDoneEvent
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.pages.nap.NapFragment
import java.util.Timer
import java.util.TimerTask
import me.simple.ktx.eventbus.postEvent

class NapService : Service() {
    companion object {
        private const val EXTRA_TIME = "extra_time"

        var timer: Timer? = null

        /**
         * Returns without starting when startTime is null or empty or duration is null. Here
         * duration is in seconds: 1200 with 300 s passed since startTime gives 1200*1000 - 300000
         * = 900000 ms, and the result is negative once the nap is overdue.
         */
        fun start(context: Context, startTime: String?, duration: Long?) {
            if (startTime.isNullOrEmpty() || duration == null) {
                return
            }

            val startCalendar = CalendarHelper.parse(startTime)
            val now = CalendarHelper.getCalendar()
            val remainingMillis = duration * 1000 - (now.timeInMillis - startCalendar.timeInMillis)

            val intent = Intent(context, NapService::class.java)
            intent.putExtra(EXTRA_TIME, remainingMillis)
            context.startService(intent)
        }

        fun stop() {
            val intent = Intent(App.context, NapService::class.java)
            App.context.stopService(intent)
        }
    }


    private val mHandler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which the system passes when it restarts a sticky service, skips
        // scheduling.
        if (intent == null) return super.onStartCommand(intent, flags, startId)
        val time = intent.getLongExtra(EXTRA_TIME, 0)
        LogHelper.debug("time -- $time")
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val startCalendar = CalendarHelper.parse(NapFragment.napStartTime)
                    val now = CalendarHelper.getCalendar()
                    // Here napDuration is in minutes: a start at 14:00 with napDuration 20,
                    // checked at 14:15, gives 300000 ms left.
                    val remainingMillis =
                        (startCalendar.timeInMillis + NapFragment.napDuration * 60 * 1000) - now.timeInMillis
                    // The view update must happen on the main thread. remainingMillis may be zero or negative.
                    mHandler.post {
                        WindowHelper.refreshNapAlarmView(remainingMillis)
                    }
                    // Once time runs out, this posts NapDoneEvent every second until the done view
                    // reports showing or the service stops.
                    if (remainingMillis <= 0) {
                        if (!WindowHelper.isShowingNapDoneView().get()) {
                            LogHelper.debug("Nap -- timer finish")
                            postEvent(NapDoneEvent())
                        }
                    }
                }
            }, 0, 1 * 1000)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        // Drops view refreshes still queued from the last ticks.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
