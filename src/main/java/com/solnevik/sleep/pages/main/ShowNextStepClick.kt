/*
 * Click handler that ignores the clicked view and moves the activity's guide on to the given step
 * scene.
 */
package com.solnevik.sleep.pages.main

import android.view.View

import com.solnevik.sleep.widgets.guide.StepScene

internal class ShowNextStepClick(private val activity: MainNew2Activity, private val step2: StepScene) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.pGuide.showStep(step2)
    }
}
