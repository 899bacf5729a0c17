/*
 * Shows images full screen in a swipeable viewer and saves a remote image to the device album.
 * view hands the URL list to the viewer, which loads each page with glideLoad.
 * downloadImageToAlbum fetches a URL as a bitmap through Glide and writes it as a PNG.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.stfalcon.imageviewer.StfalconImageViewer
import com.solnevik.sleep.ktx.glideLoad
import com.solnevik.sleep.ktx.showTopToast

object ImageViewer {
    fun view(
        context: Context,
        images: List<String>,
        position: Int = 0,
        onLongClick: ((String) -> Unit)? = null
    ) {
        StfalconImageViewer.Builder(
            context,
            images
        ) { view, image ->
            view.glideLoad(image)
            view.setOnLongClickListener {
                onLongClick?.invoke(image)
                // Returning false leaves the long press unconsumed, after onLongClick has already
                // run with that page's URL.
                false
            }
        }.withStartPosition(position)
            .show()
    }

    fun downloadImageToAlbum(context: Context, url: String) {
        if (context is Activity) {
            // Glide won't start a load for a destroyed activity, so the save is skipped in that
            // case.
            if (context.isDestroyed || context.isFinishing) return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val file = ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG)
                    // The toast shows only when the saved file exists. A failed save stays silent.
                    if (file != null && file.exists()) {
                        showTopToast("已保存图片到相册")
                    }
                }

                // There is nothing to release, since the bitmap is used only inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


}
