/*
 * Click handler for a guide step that hides the state button, shows the progress button with the
 * second guide description, and runs the progress animation from the target's start time to its
 * end time. When that animation ends, WakeUpReadyAction takes over, which in turn arms
 * FinishGuideClick, so the three form one chain.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import android.widget.TextView

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.StepScene

import me.simple.ktx.gone
import me.simple.ktx.visible

internal class ProgressStartAction(
    private val btnState: TextView,
    private val progressBtn: ProgressButton,
    private val tvDesc: TextView,
    private val activity: MainNew2Activity,
    private val target: TargetResult,
    private val step4: StepScene,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 改变闹钟按钮状态
        btnState.gone()
        progressBtn.visible()
        tvDesc.text = activity.getString(R.string.desc_guide_3_2)
        // 进度动画结束后切换为可起床状态
        progressBtn.onAnimEnd = WakeUpReadyAction(progressBtn, btnState, activity, step4)
        // The end callback has to be assigned before start runs, otherwise the button would not
        // switch to the wake-up state when the animation finishes.
        progressBtn.start(target.startTime, target.endTime)
    }
}
