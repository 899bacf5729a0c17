/*
 * Glide loads into an ImageView, which are skipped when its context is an activity that is
 * finishing or destroyed, since Glide refuses to start loads there.
 */
package com.solnevik.sleep.ktx

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 加载图片
 */
fun ImageView.glideLoad(url: String?) {
    if (checkContext()) return
    Glide.with(this).load(url).into(this)
}

/**
 * 加载居中圆角图片
 */
fun ImageView.glideLoadCenter(url: String, radius: Int) {
    if (checkContext()) return
    // CenterCrop fills the view first, then RoundedCorners rounds the result by radius pixels.
    Glide.with(this).load(url)
        .transform(CenterCrop(), RoundedCorners(radius))
        .into(this)
}

/**
 * 所在Activity正在关闭或已销毁时返回true
 */
private fun View.checkContext(): Boolean {
    val context: Context = this.context
    // Any other context type is treated as usable.
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) return true
    }
    return false
}
