/*
 * Click handler that ignores the clicked view and tells the activity to complete the guide for the
 * given step scene.
 */
package com.solnevik.sleep.pages.main

import android.view.View

import com.solnevik.sleep.widgets.guide.StepScene

internal class FinishGuideClick(private val activity: MainNew2Activity, private val step4: StepScene) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.completeOneGuide(step4)
    }
}
