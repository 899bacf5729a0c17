/*
 * Progress dialog for loading a local sound. startProgress starts a tick that reschedules itself
 * on the root view, and loadComplete lets the bar pass its hold point and run to 100, after which
 * the dialog dismisses itself.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogLoadLocalSoundBinding

class LoadLocalSoundDialog(context: Context) :
    ViewBindingDialog<DialogLoadLocalSoundBinding>(context) {
    private var mLoadComplete: Boolean = false
    private var mProgress: Int = 0

    // Advances the progress step by step; stalls at 55 until loading completes, dismisses at 100
    private val run: Runnable = Runnable {
        if (mLoadComplete || mProgress < 55) {
            if (mProgress < 100) {
                mProgress++
                binding.progressView.progress = mProgress
                startProgress()
            } else {
                clear()
            }
        }
    }

    override fun initViewBinding(): DialogLoadLocalSoundBinding {
        return DialogLoadLocalSoundBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    /**
     * Each tick calls this again, so starting from 0 the bar reaches 55 after 55 ticks of 30 ms
     * (about 1.65 s) and then stops rescheduling.
     */
    fun startProgress() {
        binding.root.postDelayed(run, 30)
    }

    fun loadComplete() {
        mLoadComplete = true
        // Removing the pending tick first keeps two tick chains from running at once.
        binding.root.removeCallbacks(run)
        binding.root.postDelayed(run, 10)
    }

    private fun clear() {
        binding.root.removeCallbacks(run)
        dismiss()
    }
}
