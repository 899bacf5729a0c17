/*
 * Click handler for the second guide step; it opens SetTargetActivity from the hosting activity,
 * passing true.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.pages.target.SetTargetActivity

class MainNewActivityGuideStep2Click(private val activity: MainNewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        SetTargetActivity.start(activity.requireActivity(), true)
    }
}
