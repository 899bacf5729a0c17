/*
 * Keeps the countdown home-screen widget current by updating it on every start and then every 10
 * seconds through a self-rescheduling Handler message on the main looper. Pending WHAT_REFRESH
 * messages are removed before a new one is queued, so there is one chain however often the service
 * is started, and onDestroy clears the queue.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.solnevik.sleep.App
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget

class WidgetService : Service() {
    companion object {

        private const val INTERVAL_TIME = 10 * 1000L
        private const val WHAT_REFRESH = 110

        /**
         * 启动服务,忽略启动失败
         */
        @JvmStatic
        fun start(context: Context) {
            // Any failure to start is swallowed, for example the IllegalStateException newer
            // Android versions throw for background starts.
            try {
                context.startService(Intent(context, WidgetService::class.java))
            } catch (e: Throwable) {
            }
        }
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            SleepCountDownAppWidget.update(App.context)
            // Each handled message queues the next one, so refreshing continues until the messages
            // are removed.
            sendEmptyMessageDelayed(WHAT_REFRESH, INTERVAL_TIME)
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SleepCountDownAppWidget.update(App.context)
        handler.removeMessages(WHAT_REFRESH)
        handler.sendEmptyMessageDelayed(WHAT_REFRESH, INTERVAL_TIME)
        return super.onStartCommand(intent, flags, startId)
    }
}
