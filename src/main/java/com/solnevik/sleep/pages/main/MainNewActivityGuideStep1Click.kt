/*
 * Click handler that advances the activity's guide, pGuide, to the second step scene it was given.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.widgets.guide.StepScene

class MainNewActivityGuideStep1Click(private val activity: MainNewActivity, private val step2: StepScene) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.pGuide.showStep(step2)
    }
}
