/*
 * Foreground service that runs a ten-second loop on the main looper while sleep is in progress.
 * Each tick asks SleepHelper for the current target, hands it to checkAlarmRing, then posts a new
 * SleepRefreshEvent and schedules the next tick. The first pass after a start posts only the
 * refresh event, so the alarm check begins ten seconds later. onStartCommand removes any queued
 * tick before restarting, so repeated starts keep a single loop.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.SleepRefreshEvent
import com.solnevik.sleep.helpers.SleepHelper
import org.greenrobot.eventbus.EventBus

class SleepIngService : Service() {
    companion object {
        private const val notifyId = 14
        private const val channelId = "sleeping_service"

        fun start() {
            ContextCompat.startForegroundService(
                App.context,
                Intent(
                    App.context,
                    SleepIngService::class.java
                )
            )
        }

        fun stop() {
            App.context.stopService(Intent(App.context, SleepIngService::class.java))
        }
    }


    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * loopRun and startLoop call each other, so the chain stops only when onDestroy removes the
     * pending callback.
     */
    private val loopRun = Runnable {
        SleepHelper.getTarget { target ->
            SleepHelper.checkAlarmRing(target)
        }
        startLoop()
    }


    override fun onCreate() {
        super.onCreate()
        createNotification()
    }


    /**
     * 创建通知,开启前台服务
     */
    private fun createNotification() {
        val channelConfig = NotificationUtils.ChannelConfig(
            channelId,
            "睡眠服务",
            0
        )
        startForeground(
            notifyId,
            NotificationUtils.getNotification(channelConfig) {
                it.setContentText(
                    getString(R.string.sleeping)
                )
                    .setSmallIcon(R.mipmap.app_icon)
            }
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mHandler.removeCallbacks(loopRun)
        startLoop()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startLoop() {
        EventBus.getDefault().post(SleepRefreshEvent())
        mHandler.postDelayed(loopRun, 10 * 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(loopRun)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
