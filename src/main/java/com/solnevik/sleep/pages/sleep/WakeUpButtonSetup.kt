/*
 * Animation-end callback that hides the progress button and turns the state button into a
 * white-text wake-up button. A click on that button completes the guide scene through
 * CompleteStep.
 */
package com.solnevik.sleep.pages.sleep

import android.graphics.Color
import android.widget.TextView

import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.StepScene

import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible

internal class WakeUpButtonSetup(
    private val progressBtn: ProgressButton,
    private val btnState: TextView,
    private val fragment: SleepFragment,
    private val scene: StepScene
) : Function0<Unit> {
    override fun invoke() {
        // invisible, not gone, so the progress button keeps its space in the layout.
        progressBtn.invisible()
        btnState.visible()
        // Fixed label meaning "time to get up".
        btnState.text = "起床啦~"
        btnState.setTextColor(Color.WHITE)
        btnState.setBackgroundResource(R.drawable.ic_btn_can_wake_up)
        // The click handler is added only when the animation ends, so the button cannot complete
        // the scene before then.
        btnState.singleClick { CompleteStep(fragment, scene).invoke(it) }
    }
}
