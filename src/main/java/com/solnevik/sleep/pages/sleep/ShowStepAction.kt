/*
 * Callback that shows the given StepScene on the fragment's pGuide each time it runs.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.widgets.guide.StepScene

class ShowStepAction(private val fragment: SleepFragment, private val step4: StepScene) :
    () -> Unit {
    override fun invoke() {
        fragment.pGuide.showStep(step4)
    }
}
