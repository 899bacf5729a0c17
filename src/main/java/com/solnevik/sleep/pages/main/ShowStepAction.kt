/*
 * Keeps a StepScene fixed at construction and, on each call, has the activity's pGuide show that
 * step.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.widgets.guide.StepScene

/**
 * 引导控件显示
 */
internal class ShowStepAction(
    private val activity: MainNewActivity,
    private val scene: StepScene
) : Function0<Unit> {

    override fun invoke() {
        activity.pGuide.showStep(scene)
    }
}
