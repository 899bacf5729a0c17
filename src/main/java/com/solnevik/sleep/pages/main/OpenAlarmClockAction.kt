/*
 * Callback that takes a target result, opens the alarm clock screen with it from the activity,
 * then records the clock-click tracking event. Because the screen opens first, an exception from
 * that start call means the event is never logged.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity

internal class OpenAlarmClockAction(private val activity: MainNew2Activity) :
    (TargetResult) -> Unit {
    override fun invoke(it: TargetResult) {
        AlarmClockActivity.start(activity.requireActivity(), it)
        TrackHelper.onEvent("FS.Clock.click")
    }
}
