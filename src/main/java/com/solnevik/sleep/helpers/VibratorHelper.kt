package com.solnevik.sleep.helpers

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.solnevik.sleep.App

/**
 * Vibration of the alarms.
 */
object VibratorHelper {

    /**
     * Pause, buzz, pause, buzz … in ms; it runs once, about eight seconds.
     */
    private val alarmPattern = longArrayOf(0, 800, 500, 800, 500, 800, 500, 800, 500, 800, 500, 800, 500)

    fun vibratorAlarm() {
        val vibrator = App.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(alarmPattern, -1))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(alarmPattern, -1)
        }
    }
}
