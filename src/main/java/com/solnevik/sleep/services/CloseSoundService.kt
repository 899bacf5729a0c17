/*
 * Runs a foreground service that counts down the white-noise sleep timer and pauses all playback
 * when it runs out. start passes the duration in minutes as an extra. Each start command replaces
 * any running CountDownTimer with a new one, which posts the remaining milliseconds as a sticky
 * CountDownEvent every second. When it finishes, it pauses MusicHelper and posts SoundTimerEvent.
 * Stopping the service also posts SoundTimerEvent and cancels the timer.
 */
package com.solnevik.sleep.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.CountDownEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.pages.music.MusicHelper
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.postStickyEvent
import org.greenrobot.eventbus.EventBus

class CloseSoundService : Service() {

    /**
     * Kept so that a new start command or onDestroy can cancel the countdown in progress.
     */
    private var timer: CountDownTimer? = null

    companion object {

        private const val EXTRA_TIME = "extra_time"
        private const val channelId = "close_sound_service"
        private const val notifyId = 15

        fun start(context: Context, time: Int) {
            val intent = Intent(context, CloseSoundService::class.java)
            intent.putExtra(EXTRA_TIME, time)
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop() {
            val context = App.context
            context.stopService(Intent(context, CloseSoundService::class.java))
        }

    }

    override fun onCreate() {
        super.onCreate()
        // startForeground runs here, once, soon after startForegroundService and before any start
        // command is handled.
        createNotification()
    }

    private fun createNotification() {
        val notify = NotificationUtils.getNotification(
            NotificationUtils.ChannelConfig(channelId,
                "白噪音服务", NotificationManager.IMPORTANCE_NONE)) {
            it.setContentText("白噪音定时关闭服务运行中...")
            it.setSmallIcon(R.mipmap.app_icon)
        }
        startForeground(notifyId, notify)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent comes from a sticky restart by the system, and no countdown is started
        // then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        val time = intent.getIntExtra(EXTRA_TIME, 30)
        LogHelper.debug("time -- $time")
        timer?.cancel()
        // Minutes become milliseconds: the default of 30 gives 30 * 60 * 1000 = 1,800,000 ms, with
        // a tick every 1000 ms.
        timer = object : CountDownTimer(time * 60 * 1000L, 1000) {

            override fun onTick(millis: Long) {
                LogUtils.d("millis -- $millis")
                // The event is sticky, so a screen that subscribes later still gets the latest
                // remaining time.
                postStickyEvent(CountDownEvent(millis))
            }

            override fun onFinish() {
                MusicHelper.pauseAll()
                postEvent(SoundTimerEvent())
            }
        }
        timer?.start()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscribers get SoundTimerEvent both here and from onFinish, so stopping early is
        // reported the same way as the timer running out.
        EventBus.getDefault().post(SoundTimerEvent())
        timer?.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
