/*
 * Draws each stored bitmap scaled into the bounds. Each bitmap is first cropped from its left edge
 * to at most the bounds' width, and a bitmap taller than the bounds is cut to a vertically
 * centered band of the bounds' height. setRes replaces the list with decoded resources, setBitmap
 * appends, and both invalidate.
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
 * 在宽度布满和比完整显示高度短的时候展示中间的图片
 */
class CenterCropDrawable : Drawable() {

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

            var srcTop = 0
            var srcBottom = bitmap.height
            // A 500x900 bitmap in 400x600 bounds gives srcTop (900-600)/2 = 150, srcBottom 750 and
            // srcRight 400, so the middle is drawn 1:1. A shorter bitmap keeps its full height and
            // is stretched to fill.
            if (bitmap.height > boundsHeight) {
                srcTop = (bitmap.height - boundsHeight) / 2
                srcBottom = srcTop + boundsHeight
            }

            srcRect.set(0, srcTop, srcRight, srcBottom)
            // The destination starts at 0,0 rather than at bounds.left and bounds.top.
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
