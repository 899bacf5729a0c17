/*
 * Click handler that has the fragment's pGuide show the given StepScene; the clicked view is not
 * used.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View

import com.solnevik.sleep.widgets.guide.StepScene

private class ShowStepTwo(
    private val fragment: SleepFragment,
    private val scene: StepScene
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.pGuide.showStep(scene)
    }
}
