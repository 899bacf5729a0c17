package com.solnevik.sleep.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.WindowHelper

/**
 * Screen off and unlock broadcasts, registered at runtime by MainActivity. After an unlock during
 * a sleep session the sleep view is shown again: full screen while the app is in the background,
 * the small floating one otherwise.
 */
class ScreenStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> LogHelper.debug("ScreenStateReceiver -- screen off")
            Intent.ACTION_USER_PRESENT -> {
                LogHelper.debug("ScreenStateReceiver -- user present")
                // Both views check SleepHelper.isSleeping themselves, so nothing shows outside a
                // sleep session.
                WindowHelper.showSleepView()
            }
        }
    }
}
