package com.solnevik.sleep.helpers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.nets.NetHelper

/**
 * Checks and settings pages of the permissions the app asks for.
 */
object PermissionHelper {

    fun hasNotify(): Boolean {
        return NotificationManagerCompat.from(App.context).areNotificationsEnabled()
    }

    /**
     * Opens the app's notification settings, or its details page where those are missing.
     */
    fun openNotifySetting(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("app_package", activity.packageName)
                .putExtra("app_uid", activity.applicationInfo.uid)
        }
        runCatching {
            if (isIntentAvailable(intent)) {
                activity.startActivity(intent)
            } else {
                PermissionUtils.launchAppDetailsSettings()
            }
        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    /**
     * True when some activity can handle the intent.
     */
    fun isIntentAvailable(intent: Intent): Boolean {
        return App.context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }

    /**
     * Opens the app's details page in the system settings.
     */
    fun openSetting() {
        PermissionUtils.launchAppDetailsSettings()
    }

    fun hasLocation(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
