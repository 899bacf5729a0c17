/*
 * Plays a short button click sound through a lazily built SoundPool limited to two streams, when
 * the user setting allows it. loadSounds loads the raw button resource and stores its sound id
 * under a string key. play loads on a miss, then plays by that id and reports any thrown error.
 */
package com.solnevik.sleep.helpers

import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper

object SoundPoolHelper {

    /**
     * 按钮声音
     */
    const val SOUND_BTN: String = "sound_btn"

    private val mSoundPool by lazy {
        // The builder is used from API 21, and older devices use the constructor with the music
        // stream.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder().setMaxStreams(2).build()
        } else {
            SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        }
    }

    private val mSoundMap = hashMapOf<String, Int>()
    private const val leftVolume = 1f
    private const val rightVolume = 1f
    private const val priority = -1
    private const val rate = 1.0f

    /**
     * 加载资源
     */
    fun loadSounds(type: String) {
        // Every type key gets the same button resource, and a repeated call loads it again and
        // overwrites the id.
        mSoundMap[type] = mSoundPool.load(App.get(), R.raw.sound_btn, 1)
    }

    /**
     * loop -1无限循环
     */
    private fun play(
        type: String,
        loop: Int = 0,
        leftVolume: Float = 1f,
        rightVolume: Float = 1f
    ) {
        // SoundPool loads in the background, so on the first call the sample may not be ready when
        // play runs right after.
        if (!mSoundMap.containsKey(type)) {
            loadSounds(type)
        }

        try {
            val soundId = mSoundMap.get(type) ?: return
            mSoundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate)
        } catch (exception: Throwable) {
            NetHelper.reportError(exception)
        }
    }

    /**
     * 停止播放
     */
    fun stop(type: String) {
        mSoundPool.stop(mSoundMap[type] ?: return)
    }

    fun playButton() {
        // Plays once at half volume on both channels, only when the button sound setting is on.
        if (!KVConfig.btnSoundIsOpen) return
        play(SOUND_BTN, 0, 0.5f, 0.5f)
    }
}
