/*
 * Click handler that records the GB.Suspension event, then starts DonateActivity from the main
 * activity with the HomePage argument.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity

private class SpellFloatClickHandler(val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackHelper.onEvent("GB.Suspension")
        DonateActivity.start(activity.requireActivity(), "HomePage")
    }
}
