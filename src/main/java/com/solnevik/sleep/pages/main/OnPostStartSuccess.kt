/*
 * Handles a successful sleep start by setting the shared sleep and wallpaper flags, enabling alarm
 * ringing, opening the sleeping screen and writing a log line to file.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.services.LiveWallpaperService

private class OnPostStartSuccess(private val activity: MainNewActivity) : (TargetResult) -> Unit {
    /**
     * The TargetResult argument is not read.
     */
    override fun invoke(it: TargetResult) {
        SleepHelper.isSleeping.set(true)
        LiveWallpaperService.isPosted().set(false)
        SleepHelper.setCanAlarmRing()
        SleepIngActivity.start(activity.requireActivity())
        LogHelper.outFile("睡觉开始")
    }
}
