/*
 * Draws each stored bitmap scaled to the bounds' width with its aspect ratio kept, anchored at the
 * canvas origin. The bounds' height does not limit the drawn height. setRes replaces the bitmaps
 * with decoded resources, setBitmap appends, and both invalidate.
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

class DressUpDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmaps = mutableListOf<Bitmap>()

    private val srcRect = Rect()
    private val dstRect = Rect()

    override fun draw(canvas: Canvas) {
        val width = bounds.right - bounds.left
        val bottom = bounds.bottom
        val top = bounds.top
        for (bitmap in bitmaps) {
            // Width divided by height: a 1000x500 bitmap gives 2, so at a width of 400 px it is
            // drawn 400x200.
            val ratio = bitmap.width.toFloat() / bitmap.height
            srcRect.set(
                0, 0, bitmap.width, bitmap.height
            )
            // The whole bitmap is mapped into this rect, which starts at 0,0 rather than at the
            // bounds' top-left corner.
            dstRect.set(
                0,
                0,
                width,
                (width / ratio).toInt()
            )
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
