package com.solnevik.sleep.helpers

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import java.io.File
import kotlinx.serialization.decodeFromString
import me.simple.ktx.getMd5

/**
 * Plays the alarm sounds: previews of the ringtones and the ringing alarm itself. One sound
 * plays at a time.
 */
object AlarmMediaHelper {

    /**
     * The alarm page sets the saved alarm volume (KVConfig.alarmVolume) on this stream, so the
     * alarm rings on it too.
     */
    private const val WELL_STREAM = AudioManager.STREAM_MUSIC

    private val audioManager: AudioManager by lazy {
        App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private var player: MediaPlayer? = null

    /**
     * The stream and its volume from before playAlarmWithWell changed it; -1 when nothing is to
     * be restored. stopWithResetVolume() puts them back.
     */
    private var savedStream = WELL_STREAM
    private var savedVolume = -1

    fun getVolume(streamType: Int): Int = audioManager.getStreamVolume(streamType)

    /**
     * Sets the stream's volume, kept inside the stream's range.
     */
    fun setVolume(volume: Int, streamType: Int) {
        val value = volume.coerceIn(getMinVolume(streamType), getMaxVolume(streamType))
        runCatching {
            audioManager.setStreamVolume(streamType, value, 0)
        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    fun getMinVolume(streamType: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) audioManager.getStreamMinVolume(streamType) else 0
    }

    fun getMaxVolume(streamType: Int): Int = audioManager.getStreamMaxVolume(streamType)

    /**
     * The volume the user saved for the alarm; until one is saved, two thirds of the stream's
     * maximum.
     */
    fun getWellVolume(streamType: Int): Int {
        val saved = KVConfig.alarmVolume
        val volume = if (saved < 0) getMaxVolume(streamType) * 2 / 3 else saved
        return volume.coerceIn(getMinVolume(streamType), getMaxVolume(streamType))
    }

    /**
     * Previews the system's default alarm sound once on streamType.
     */
    fun playAlarm(streamType: Int) {
        start(defaultAlarmUri(), streamType, false)
    }

    /**
     * Previews a sound file once on the alarm stream.
     */
    fun play(file: File) {
        start(Uri.fromFile(file), AudioManager.STREAM_ALARM, false)
    }

    fun stop() {
        player?.run {
            runCatching { stop() }
            release()
        }
        player = null
    }

    /**
     * Rings the chosen alarm in a loop at the saved volume: the local sound picked on the alarm
     * page, else the target's alarm sound (from the download cache, or streamed), else the
     * system's default alarm sound. It rings until stopWithResetVolume.
     */
    fun playAlarmWithWell() {
        if (savedVolume < 0) {
            savedStream = WELL_STREAM
            savedVolume = getVolume(WELL_STREAM)
        }
        setVolume(getWellVolume(WELL_STREAM), WELL_STREAM)
        start(chosenAlarmUri(), WELL_STREAM, true)
    }

    /**
     * Stops the sound and sets streamType back to volume; by default the stream and volume from
     * before playAlarmWithWell, and no volume change when there is none.
     */
    fun stopWithResetVolume(streamType: Int = savedStream, volume: Int = savedVolume) {
        stop()
        if (volume >= 0) {
            setVolume(volume, streamType)
        }
        savedVolume = -1
    }

    private fun chosenAlarmUri(): Uri {
        val json = KVConfig.localAlarmSoundJson
        if (json.isNotEmpty()) {
            runCatching {
                val file = File(NetHelper.ktJson.decodeFromString<LocalSoundItem>(json).path)
                if (file.exists()) return Uri.fromFile(file)
            }.onFailure {
                NetHelper.reportError(it)
            }
        }
        var uri: Uri? = null
        SleepHelper.getTarget { target ->
            val url = target.clockUrl
            // clockId 0 is the default sound; the others were downloaded when they were picked.
            if (target.clockId != 0L && !url.isNullOrEmpty()) {
                val cached = File(App.context.cacheDir.absolutePath + File.separator + "alarm", url.getMd5())
                uri = if (cached.exists()) Uri.fromFile(cached) else Uri.parse(url)
            }
        }
        return uri ?: defaultAlarmUri()
    }

    private fun defaultAlarmUri(): Uri {
        return RingtoneManager.getActualDefaultRingtoneUri(App.context, RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    }

    private fun start(uri: Uri, streamType: Int, looping: Boolean) {
        stop()
        val mp = MediaPlayer()
        player = mp
        runCatching {
            @Suppress("DEPRECATION")
            mp.setAudioStreamType(streamType)
            mp.setDataSource(App.context, uri)
            mp.isLooping = looping
            // Prepared off the main thread, since a streamed sound has to load first.
            mp.setOnPreparedListener { it.start() }
            mp.setOnErrorListener { _, what, extra ->
                LogHelper.debug("AlarmMediaHelper error $what $extra")
                val fallback = defaultAlarmUri()
                if (looping && player === mp && uri != fallback) {
                    // The chosen sound could not load, so the alarm rings with the default sound.
                    start(fallback, streamType, true)
                    true
                } else {
                    false
                }
            }
            mp.prepareAsync()
        }.onFailure {
            NetHelper.reportError(it)
            stop()
        }
    }
}
