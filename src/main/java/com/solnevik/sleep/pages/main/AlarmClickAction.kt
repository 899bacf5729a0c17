/*
 * Opens the alarm clock screen for a tapped TargetResult and records a tracking event.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity

/**
 * 闹钟点击事件
 */
internal class AlarmClickAction(private val activity: MainNewActivity) :
    Function1<TargetResult, Unit> {

    override fun invoke(bean: TargetResult) {
        AlarmClockActivity.start(activity.requireActivity(), bean)
        // Tracked after launching, with a fixed event name and a home-card source label.
        TrackHelper.onEvent("A.Alarm.Show", "Home Card")
    }
}
