/*
 * Click handler that records the GB.Suspension tracking event, then opens DonateActivity from the
 * hosting activity with the HomePage argument.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity

class MainNewActivitySpellFloatDonateClick(private val activity: MainNewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackHelper.onEvent("GB.Suspension")
        DonateActivity.start(activity.requireActivity(), "HomePage")
    }
}
