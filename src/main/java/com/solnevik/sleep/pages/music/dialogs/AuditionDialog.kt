package com.solnevik.sleep.pages.music.dialogs

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.liulishuo.okdownload.DownloadTask
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.DialogAuditionBinding
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.music.MusicHelper
import java.util.concurrent.atomic.AtomicBoolean
import me.simple.ktx.click

/**
 * Audition player with a time cap: each progress tick is 50 ms and playback stops at 600 ticks, so
 * an audition lasts at most 600 × 50 ms = 30 seconds of playing time.
 */
class AuditionDialog(context: Context) : ViewBindingBottomDialog<DialogAuditionBinding>(context) {

    private var mItem: WhiteNoiseResult.DetailsData? = null
    private val delayTime = 50L
    private val progressMax = 600
    private var progressValue: Int = 0
    /**
     * Kept so that onDetachedFromWindow can cancel an unfinished download.
     */
    private var task: DownloadTask? = null
    /**
     * Set only in the onPlaying callback; pause, resume and stop act on this id and do nothing
     * while it is null.
     */
    internal var soundId: Int? = null
    internal val isPlaying = AtomicBoolean(false)
    /**
     * True after stopSound. In this state, a click starts the item again from the beginning
     * instead of toggling pause and resume. The onPlaying callback clears it.
     */
    internal val isStop = AtomicBoolean(false)

    override fun initViewBinding(): DialogAuditionBinding {
        return DialogAuditionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnOpenVip.text = Spanny().append(
            context.getString(R.string.target_open_vip),
            ForegroundColorSpan(Color.parseColor("#996138"))
        ).append("VIP", ForegroundColorSpan(Color.parseColor("#F88282")))
            .append(
                "," + context.getString(R.string.unlock_all_white_noise),
                ForegroundColorSpan(Color.parseColor("#996138"))
            )
        binding.btnOpenVip.click {
            DonateActivity.start(context, "VIPNoise")
            dismiss()
        }
        binding.progressBar.max = progressMax
        binding.ivPlay.click {
            playBtnClick()
        }
    }

    private fun playBtnClick() {
        // After a stop, playback must be reloaded, and progress has already been reset to 0.
        if (isStop.get()) {
            // 当前处于stop状态
            playItem()
            setPlayStatus()
            // Returns before the toggle because isPlaying is set to true only when the onPlaying
            // callback fires.
            return
        }
        if (isPlaying.get()) {
            // 当前处于正在播放状态 setOnClick进来则转变为暂停操作
            pause()
        } else {
            // 当前处于暂停状态 setOnClick进来则转变为播放操作
            resume()
        }

        // Flipped after pause() or resume() has acted on the old state, so the icon shows the new
        // state.
        isPlaying.set(!isPlaying.get())
        setPlayStatus()
    }

    internal fun setPlayStatus() {
        if (isPlaying.get()) {
            binding.ivPlay.setImageResource(R.drawable.btn_audition_playing)
        } else {
            binding.ivPlay.setImageResource(R.drawable.btn_audition_play)
        }
    }


    fun setData(item: WhiteNoiseResult.DetailsData) {
        // Stops every other sound first so only this audition is heard; playback then starts at
        // once.
        MusicHelper.stopAll()
        mItem = item
        binding.tvTitle.text = String.format(
            context.getString(R.string.current_audition) + ":%s",
            item.name
        )
        playItem()
    }

    private fun playItem() {
        // Does nothing if setData has not been called yet.
        mItem?.let {
            // Loading shows the loading icon. Once the file is ready it is played, and onPlaying
            // marks the state as playing, starts the progress loop and replaces the loading icon.
            MusicHelper.load(
                it,
                onLoading = { _, downloadTask ->
                    task = downloadTask
                    loading()
                },
                onLoaded = { _, file ->
                    MusicHelper.playItem(
                        it, file,
                        onPlaying = { id ->
                            isPlaying.set(true)
                            isStop.set(false)
                            soundId = id
                            loop()
                            setPlayStatus()
                        },
                        onError = {
                            showTopToast("播放音频失败")
                        })
                },
                onError = {
                    showTopToast("加载音频失败")
                })
        }
    }

    private fun loading() {
        binding.ivPlay.setImageResource(R.drawable.ic_opt_white_noise_loading)
    }

    /**
     * Closing the dialog stops the sound and resets progress, so each opening starts clean.
     */
    override fun onStop() {
        super.onStop()
        stopSound()
    }

    private fun stopSound() {
        isPlaying.set(false)
        isStop.set(true)
        soundId?.let {
            MusicHelper.stop(it)
        }
        // Progress returns to 0, and the pending tick is removed so the timer cannot keep running
        // after the stop.
        progressValue = 0
        binding.progressBar.progress = progressValue
        binding.root.removeCallbacks(run)
        setPlayStatus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        task?.cancel()
    }

    private fun pause() {
        // Removing the tick freezes progressValue, so paused time does not count toward the
        // 30-second cap.
        binding.root.removeCallbacks(run)
        soundId?.let {
            MusicHelper.pause(it)
        }
    }

    private fun resume() {
        loop()
        soundId?.let {
            MusicHelper.resume(it)
        }
    }

    internal fun loop() {
        // Each call schedules one tick on the root view's handler. The run Runnable calls this
        // again to keep the loop going.
        binding.root.postDelayed(run, delayTime)
    }

    private val run = Runnable {
        progressValue++
        binding.progressBar.progress = progressValue
        // The cap is reached at tick 600, after which the sound stops and no further tick is
        // scheduled.
        if (progressValue >= progressMax) {
            stopSound()
            return@Runnable
        }
        loop()
    }

}
