/*
 * Supplies a background bitmap. It uses a user-chosen image file when a path is stored, otherwise
 * the device wallpaper, and the bundled bg_sleeping drawable when neither can be used. Any failure
 * is reported through NetHelper.reportError and replaced by a fallback image instead of being
 * thrown.
 */
package com.solnevik.sleep.helpers

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper

object WallpaperHelper {

    fun getSystemWallpaper(): Bitmap {
        return try {
            val wallpaperManager = WallpaperManager.getInstance(App.context)
            // Below API level N the device wallpaper is never read and the bundled image is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val drawable = wallpaperManager.drawable
                // Only a BitmapDrawable yields a bitmap directly; any other drawable type falls
                // through to the bundled image.
                if (drawable != null && drawable is BitmapDrawable) {
                    return drawable.bitmap
                }
                BitmapFactory.decodeResource(App.context.resources, R.drawable.bg_sleeping)
            } else {
                BitmapFactory.decodeResource(App.context.resources, R.drawable.bg_sleeping)
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers errors as well as exceptions raised while reading the
            // wallpaper.
            NetHelper.reportError(e)
            BitmapFactory.decodeResource(App.context.resources, R.drawable.bg_sleeping)
        }

    }

    fun getWallpaperBitmap(): Bitmap? {
        // An empty stored path means no custom image was chosen.
        return if (KVConfig.wallpaperPath.isEmpty()) {
            getSystemWallpaper()
        } else {
            try {
                // decodeFile returns null instead of throwing for an unreadable file, so that case
                // also falls back to the system wallpaper.
                BitmapFactory.decodeFile(KVConfig.wallpaperPath) ?: getSystemWallpaper()
            } catch (e: Throwable) {
                NetHelper.reportError(e)
                getSystemWallpaper()
            }
        }
    }
}
