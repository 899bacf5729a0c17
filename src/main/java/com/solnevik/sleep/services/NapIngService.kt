/*
 * Foreground service that gives a one-second heartbeat while a nap is running: each tick posts the
 * same NapRefreshEvent on the default EventBus. start() launches it as a foreground service and
 * onCreate calls startForeground straight away. stop() ends it, and onDestroy removes the pending
 * tick. Each onStartCommand removes any queued tick before restarting, so repeated starts never
 * stack up extra loops.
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
import com.solnevik.sleep.beans.event.NapRefreshEvent
import com.solnevik.sleep.helpers.LogHelper
import org.greenrobot.eventbus.EventBus

class NapIngService : Service() {
    companion object {
        private const val notifyId = 13
        private const val channelId = "napIng_service"

        fun start() {
            ContextCompat.startForegroundService(
                App.context,
                Intent(
                    App.context,
                    NapIngService::class.java
                )
            )
        }

        fun stop() {
            App.context.stopService(Intent(App.context, NapIngService::class.java))
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val loopRun = Runnable { startLoop() }
    /**
     * The same object reaches subscribers on every tick, so it carries no data of its own per
     * tick.
     */
    private val event = NapRefreshEvent()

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
            "小憩服务",
            0
        )
        startForeground(
            notifyId,
            NotificationUtils.getNotification(channelConfig) {
                it.setContentText(
                    "小憩中..."
                )
                    .setSmallIcon(R.mipmap.app_icon)
            }
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mHandler.removeCallbacks(loopRun)
        startLoop()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startLoop() {
        LogHelper.debug("startLoop")
        EventBus.getDefault().post(event)
        // loopRun calls back into startLoop, so the main-looper chain keeps going until the
        // callback is removed.
        mHandler.postDelayed(loopRun, 1 * 1000)
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(loopRun)
        super.onDestroy()
    }

}
