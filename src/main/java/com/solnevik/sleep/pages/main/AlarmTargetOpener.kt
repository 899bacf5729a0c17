/*
 * Opens the alarm clock screen for the given target through the host activity, then records a
 * tracking event.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity

private class AlarmTargetOpener(private val activity: MainNewActivity) : (TargetResult) -> Unit {
    override fun invoke(target: TargetResult) {
        AlarmClockActivity.start(activity.requireActivity(), target)
        TrackHelper.onEvent("A.Alarm.Show", "Home Click")
    }
}
