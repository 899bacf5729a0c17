// Stand-in for olekdia's SoundPoolCompat (com.olekdia:sound-pool): plays through the platform SoundPool. A sample
// plays in one stream at a time, and the stream id handed out is the sample id.
package com.olekdia.soundpool

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.annotation.RawRes

class SoundPoolCompat(context: Context, maxStreamNumber: Int, bufferSize: Int) {

    interface OnLoadCompleteListener {
        fun onLoadComplete(soundPool: SoundPoolCompat, sampleId: Int, isSuccess: Boolean, errorMsg: String?)
    }

    private val context = context.applicationContext ?: context
    private val pool = SoundPool.Builder()
        .setMaxStreams(maxStreamNumber)
        .setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        .build()
    private val handler = Handler(Looper.getMainLooper())

    /** sample id -> platform stream id */
    private val streams = HashMap<Int, Int>()
    private var listener: OnLoadCompleteListener? = null

    init {
        pool.setOnLoadCompleteListener { _, sampleId, status ->
            listener?.onLoadComplete(this, sampleId, status == 0, if (status == 0) null else "load failed ($status)")
        }
    }

    fun setOnLoadCompleteListener(listener: OnLoadCompleteListener?) {
        this.listener = listener
    }

    fun load(path: String): Int = checkLoaded(pool.load(path, 1), path)

    fun load(@RawRes resId: Int): Int = checkLoaded(pool.load(context, resId, 1), "raw resource $resId")

    /** The platform answers 0 and no callback for a source it cannot open: report that as a failed load. */
    private fun checkLoaded(sampleId: Int, source: String): Int {
        if (sampleId == 0) handler.post { listener?.onLoadComplete(this, 0, false, "cannot open $source") }
        return sampleId
    }

    /** Returns the stream id (the sample id), or -1 when the sound could not be started. */
    fun play(soundId: Int, leftVolume: Float, rightVolume: Float, repeat: Int, rate: Float): Int {
        streams.remove(soundId)?.let(pool::stop)
        val streamId = pool.play(soundId, leftVolume, rightVolume, 1, repeat, rate)
        if (streamId == 0) return -1
        streams[soundId] = streamId
        return soundId
    }

    fun play(soundId: Int, leftVolume: Float, rightVolume: Float, repeat: Int): Int =
        play(soundId, leftVolume, rightVolume, repeat, 1f)

    fun play(soundId: Int, repeat: Int): Int = play(soundId, 1f, 1f, repeat, 1f)

    fun pause(streamId: Int) {
        streams[streamId]?.let(pool::pause)
    }

    fun resume(streamId: Int) {
        streams[streamId]?.let(pool::resume)
    }

    fun stop(streamId: Int) {
        streams.remove(streamId)?.let(pool::stop)
    }

    fun setVolume(streamId: Int, leftVolume: Float, rightVolume: Float) {
        streams[streamId]?.let { pool.setVolume(it, leftVolume, rightVolume) }
    }

    fun setVolume(streamId: Int, volume: Float) = setVolume(streamId, volume, volume)

    fun autoPause() = pool.autoPause()

    fun autoResume() = pool.autoResume()

    fun unload(soundId: Int): Boolean {
        stop(soundId)
        return pool.unload(soundId)
    }

    fun release() {
        streams.clear()
        pool.release()
    }
}
