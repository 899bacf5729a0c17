package com.solnevik.sleep.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.solnevik.sleep.App
import com.solnevik.sleep.nets.NetHelper

/**
 * Battery optimisation, which can stop the app's timers and alarms in the background.
 */
object PowerHelper {

    /**
     * True when the system does not optimise the app's battery use.
     */
    fun isIgnore(): Boolean {
        val pm = App.context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return pm.isIgnoringBatteryOptimizations(App.context.packageName)
    }

    /**
     * Asks the user to let the app ignore battery optimisation; where the request page is
     * missing, opens the list of optimised apps.
     */
    @SuppressLint("BatteryLife")
    fun openSetting(activity: Activity) {
        val request = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        request.data = Uri.parse("package:${activity.packageName}")
        runCatching {
            if (PermissionHelper.isIntentAvailable(request)) {
                activity.startActivity(request)
            } else {
                activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            }
        }.onFailure {
            NetHelper.reportError(it)
        }
    }
}
