/*
 * Callback that ignores its target result and puts the app into sleeping mode in a fixed order: it
 * raises the global sleeping flag, starts the sleeping service, enables alarm ringing, fetches the
 * target again and then switches the activity's view to the sleeping state.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.services.SleepIngService

internal class StartSleepAction(private val activity: MainNew2Activity) : (TargetResult) -> Unit {
    override fun invoke(it: TargetResult) {
        SleepHelper.isSleeping.set(true)
        SleepIngService.start()
        SleepHelper.setCanAlarmRing()
        activity.getTarget()
        activity.statusSleeping()
    }
}
