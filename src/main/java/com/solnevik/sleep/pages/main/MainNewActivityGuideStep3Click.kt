/*
 * Click handler for the third guide step: it swaps the state button for a progress button and
 * updates the description, then animates over the target's start and end times. When the animation
 * ends, the state button becomes a wake-up button whose click completes the guide with step four.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.StepScene
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible

class MainNewActivityGuideStep3Click(
    private val btnState: TextView,
    private val progressBtn: ProgressButton,
    private val tvDesc: TextView,
    private val activity: MainNewActivity,
    private val target: TargetResult,
    private val step4: StepScene
) : (View) -> Unit {
    override fun invoke(it: View) {
        btnState.gone()
        //显示进度按钮
        progressBtn.visible()
        //更改描述
        tvDesc.text = activity.getString(R.string.desc_guide_3_2)
        //点击开始后的动画监听
        progressBtn.onAnimEnd = {
            progressBtn.invisible()
            btnState.visible()
            btnState.text = "${activity.getString(R.string.main_wake_up)}~"
            btnState.setTextColor(Color.WHITE)
            btnState.setBackgroundResource(R.drawable.ic_btn_can_wake_up)
            btnState.click {
                activity.completeOneGuide(step4)
            }
        }
        // The end callback is assigned above, before start, so it is already in place when the
        // animation finishes.
        progressBtn.start(target.startTime, target.endTime)
    }
}
