package com.solnevik.sleep.beans.item

import android.graphics.Bitmap

/**
 * Description: 更换壁纸的每行item
 */
data class ChangeWallpaperItem(
    var imagePath: String? = null,
    var bitmap: Bitmap? = null
)
