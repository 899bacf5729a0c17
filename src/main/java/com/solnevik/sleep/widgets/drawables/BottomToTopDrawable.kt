/*
 * Draws every stored bitmap in insertion order, each cropped to its bottom part at the drawable's
 * size and scaled into the bounds, so images look anchored at the bottom. setBitmap only appends
 * and invalidates, and no method removes bitmaps.
 */
package com.solnevik.sleep.widgets.drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * 从下到上展示图片的Drawable
 */
class BottomToTopDrawable : Drawable() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmaps = mutableListOf<Bitmap>()
    private val srcRect = Rect()
    private val dstRect = Rect()

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        dstRect.set(0, 0, width, height)

        for (bitmap in bitmaps) {
            // Only the bottom `height` rows are kept. A 300x1000 bitmap in 200x400 bounds gives
            // the source (0,600,200,1000), which is drawn 1:1. A bitmap shorter than the bounds is
            // used whole and stretched.
            var srcTop = bitmap.height - height
            if (srcTop < 0) {
                srcTop = 0
            }

            val srcRight: Int = if (bitmap.width > width) {
                width
            } else {
                bitmap.width
            }

            srcRect.set(0, srcTop, srcRight, bitmap.height)
            canvas.drawBitmap(bitmap, srcRect, dstRect, mPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setBitmap(vararg bitmap: Bitmap) {
        bitmap.forEach {
            bitmaps.add(it)
        }
        invalidateSelf()
    }
}
