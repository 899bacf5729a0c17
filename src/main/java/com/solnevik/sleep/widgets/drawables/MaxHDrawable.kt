/*
 * Draws each stored bitmap cropped from its top-left corner to at most the bounds' size and then
 * scaled to fill the bounds. setRes replaces the list with decoded resources, setBitmap appends,
 * and both invalidate.
 */
package com.solnevik.sleep.widgets.drawables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * 最大高度是BitmapH, 最大宽度是BitmapW
 */
class MaxHDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmaps = mutableListOf<Bitmap>()
    private val srcRect = Rect()
    private val dstRect = Rect()
    override fun draw(canvas: Canvas) {
        val boundsWidth: Int = bounds.right - bounds.left
        val boundsHeight: Int = bounds.bottom - bounds.top

        for (bitmap in bitmaps) {
            val srcRight = if (bitmap.width > boundsWidth) {
                boundsWidth
            } else {
                bitmap.width
            }

            // An 800x800 bitmap in 600x400 bounds gives the source (0,0,600,400), drawn 1:1. A
            // 300x200 bitmap is used whole and stretched to twice its size in each direction.
            val srcBottom = if (bitmap.height > boundsHeight) {
                boundsHeight
            } else {
                bitmap.height
            }

            srcRect.set(0, 0, srcRight, srcBottom)
            // The destination always covers the full bounds size from the canvas origin, so
            // smaller sources are enlarged rather than centered.
            dstRect.set(0, 0, boundsWidth, boundsHeight)
            canvas.drawBitmap(
                bitmap, srcRect, dstRect, paint
            )
        }

    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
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

    fun setRes(context: Context, vararg ids: Int) {
        bitmaps.clear()
        ids.forEach {
            val bitmap = BitmapFactory.decodeResource(context.resources, it)
            bitmaps.add(bitmap)
        }
        invalidateSelf()
    }
}
