/*
 * Click handler for the fourth guide step: it sets oneGuide on the current user if one exists,
 * starts DreamHostelActivity's guide, then dismisses pGuide.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.hostel.DreamHostelActivity

class MainNewActivityGuideStep4Click(private val activity: MainNewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        UserHelper.user?.apply {
            this.oneGuide = true
        }
        DreamHostelActivity.startGuide(activity.requireActivity())
        activity.pGuide.dismiss()
    }
}
