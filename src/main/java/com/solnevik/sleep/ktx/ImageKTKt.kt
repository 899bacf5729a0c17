/*
 * Glide helpers for a circular avatar that falls back to a placeholder drawable on failure, and
 * for bitmap loads that hand the decoded Bitmap to a callback.
 */
package com.solnevik.sleep.ktx

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solnevik.sleep.R

fun ImageView.loadAvatar(url: String?) {
    // The request is tied to the application context, so it is not cancelled along with the view's
    // activity.
    Glide.with(context.applicationContext)
        .load(url)
        .error(R.drawable.ic_avatar_holder)
        .circleCrop()
        .into(this)
}

fun Context.loadBitmap(url: String?, block: (Bitmap) -> Unit) {
    // Null or empty URLs return without calling block.
    if (url.isNullOrEmpty()) return
    Glide.with(this).asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Runs only on success, so failures produce no callback.
                block(resource)
            }

        })
}

fun Context.loadBitmap(resId: Int?, block: (Bitmap) -> Unit) {
    if (resId == null) return
    // Resource bitmaps bypass Glide's disk cache.
    Glide.with(this).asBitmap()
        .load(resId)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                block(resource)
            }

        })
}
