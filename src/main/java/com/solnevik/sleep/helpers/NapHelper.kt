/*
 * Holds the current nap's start time and planned length in minutes as shared state. setData fills
 * them only while the target reports a nap in progress; otherwise, and for null fields, the
 * previous values stay.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.beans.resp.TargetResult

object NapHelper {
    var napDuration = 0L
    var napStartTime = ""

    fun setData(target:  TargetResult){
        if (!target.isNapIng()){
            return
        }
        val sleepData = target.sleepData!!
        if (sleepData.startTime != null){
            napStartTime = sleepData.startTime!!
        }
        if (sleepData.planSeconds!=null){
            // Integer division turns seconds into minutes: 1800 gives 30, and 90 gives 1.
            napDuration = sleepData.planSeconds!!/60
        }
    }
}
