/*
 * Guide-step click handler that swaps the state button for a ProgressButton and updates the
 * description. It then animates the button from the target's startTime to its endTime. When that
 * animation ends, WakeUpButtonSetup brings the state button back as a wake-up button that
 * completes the same scene.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import android.widget.TextView

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.StepScene

import me.simple.ktx.gone
import me.simple.ktx.visible

private class TargetStepClick(
    private val btnState: TextView,
    private val progressBtn: ProgressButton,
    private val tvDesc: TextView,
    private val fragment: SleepFragment,
    private val data: TargetResult,
    private val scene: StepScene
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        btnState.gone()
        progressBtn.visible()
        tvDesc.text = fragment.getString(R.string.desc_guide_3_2)
        // The end callback is assigned before start so that it is already in place when the
        // animation finishes.
        progressBtn.onAnimEnd = WakeUpButtonSetup(progressBtn, btnState, fragment, scene)
        progressBtn.start(data.startTime, data.endTime)
    }
}
