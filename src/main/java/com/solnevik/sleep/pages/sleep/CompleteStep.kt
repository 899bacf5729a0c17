/*
 * Click handler that reports its StepScene as completed through SleepFragment.completeOneGuide; it
 * ignores the clicked view. WakeUpButtonSetup uses it, which is why it is internal.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View

import com.solnevik.sleep.widgets.guide.StepScene

internal class CompleteStep(
    private val fragment: SleepFragment,
    private val scene: StepScene
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.completeOneGuide(scene)
    }

}
