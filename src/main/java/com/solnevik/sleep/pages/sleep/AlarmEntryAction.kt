/*
 * Callback taking a User that opens the alarm clock screen from the sleep fragment's activity,
 * passing the target result stored in MainActivity.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.alarm.AlarmClockActivity

class AlarmEntryAction(private val fragment: SleepFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        AlarmClockActivity.start(fragment.requireActivity(), MainActivity.targetResult)
    }
}
