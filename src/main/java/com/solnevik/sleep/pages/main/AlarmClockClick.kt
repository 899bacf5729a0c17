/*
 * Callback that opens the alarm clock screen for a chosen target result and then logs a click
 * event.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity

class AlarmClockClick(private val activity: MainNew2Activity) : (TargetResult) -> Unit {
    override fun invoke(v: TargetResult) {
        // The host's requireActivity() result is the launch context, and the target result is
        // passed on unchanged.
        AlarmClockActivity.start(activity.requireActivity(), v)
        TrackHelper.onEvent("FS.Clock.click")
    }

}
