package com.solnevik.sleep.helpers

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings

/**
 * Phone makers whose systems add their own "show windows from the background" permission.
 */
object RomUtils {

    private val brand: String
        get() = (Build.MANUFACTURER + " " + Build.BRAND).lowercase()

    private fun isXiaomi() = brand.contains("xiaomi") || brand.contains("redmi")

    private fun isVivo() = brand.contains("vivo") || brand.contains("iqoo")

    private fun isOppo() = brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")

    /**
     * True on Xiaomi, OPPO and vivo phones, where the app needs that permission to bring its
     * alarm to the front.
     */
    fun isShouldBackPopBand(): Boolean = isXiaomi() || isVivo() || isOppo()

    /**
     * Whether the app may start its screens from the background. Xiaomi keeps this as its own
     * app-op (10021) and vivo in its permission manager; elsewhere the overlay permission is what
     * allows it.
     */
    fun isBackgroundStartAllowed(context: Context): Boolean {
        return when {
            isXiaomi() -> xiaomiBackgroundStart(context)
            isVivo() -> vivoBackgroundStart(context)
            else -> Settings.canDrawOverlays(context)
        }
    }

    private fun xiaomiBackgroundStart(context: Context): Boolean {
        return runCatching {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val mode = method.invoke(ops, 10021, Process.myUid(), context.packageName) as Int
            mode == AppOpsManager.MODE_ALLOWED
        }.getOrElse { Settings.canDrawOverlays(context) }
    }

    private fun vivoBackgroundStart(context: Context): Boolean {
        return runCatching {
            val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
            context.contentResolver.query(uri, null, "pkgname = ?", arrayOf(context.packageName), null)
                ?.use { cursor ->
                    // 0 means allowed.
                    if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow("currentstate")) == 0 else null
                }
        }.getOrNull() ?: Settings.canDrawOverlays(context)
    }
}
