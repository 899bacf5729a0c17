package com.solnevik.sleep.helpers

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.solnevik.sleep.App
import com.solnevik.sleep.nets.NetHelper

/**
 * The looping background music of the hostel pages. App pauses it while the app is in the
 * background and starts it again when the app comes back.
 */
object MediaHelper {

    private var player: MediaPlayer? = null

    /**
     * Set by pause, so start only resumes music that the app itself paused.
     */
    private var isPaused = false

    /**
     * Plays res in a loop, replacing whatever was playing.
     */
    fun play(@RawRes res: Int) {
        stop()
        runCatching {
            player = MediaPlayer.create(App.context, res)?.apply {
                isLooping = true
                start()
            }
        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    fun stop() {
        isPaused = false
        player?.run {
            runCatching { stop() }
            release()
        }
        player = null
    }

    fun pause() {
        val p = player ?: return
        if (p.isPlaying) {
            p.pause()
            isPaused = true
        }
    }

    fun start() {
        if (!isPaused) return
        isPaused = false
        player?.start()
    }
}
