/*
 * Runs when the progress animation ends and turns the state button into a wake-up button with
 * white text and the wake-up background, whose click completes the guide step via
 * FinishGuideClick.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.widget.TextView

import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.StepScene

import me.simple.ktx.click
import me.simple.ktx.invisible
import me.simple.ktx.visible

internal class WakeUpReadyAction(
    private val progressBtn: ProgressButton,
    private val btnState: TextView,
    private val activity: MainNew2Activity,
    private val step4: StepScene
) : () -> Unit {
    override fun invoke() {
        // Invisible rather than gone, so the progress button keeps its space and the layout does
        // not shift.
        progressBtn.invisible()
        btnState.visible()
        // The label is the wake-up string with a tilde appended.
        btnState.text = activity.getString(R.string.main_wake_up) + "~"
        btnState.setTextColor(Color.WHITE)
        btnState.setBackgroundResource(R.drawable.ic_btn_can_wake_up)
        btnState.click(FinishGuideClick(activity, step4))
    }
}
