/*
 * No-argument callback that shows the stored guide step through the host's pGuide each time it is
 * invoked.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.widgets.guide.StepScene

class ShowGuideStep(private val activity: MainNew2Activity,private val step4: StepScene) : () -> Unit {
    override fun invoke() {
        activity.pGuide.showStep(step4)
    }

}
