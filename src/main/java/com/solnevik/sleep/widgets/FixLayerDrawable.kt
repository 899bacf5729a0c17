/*
 * Paints a stack of bitmaps on top of each other in list order, so later bitmaps cover earlier
 * ones. setRes replaces the stack with decoded resources, while setBitmap appends to whatever is
 * already there. Both methods trigger a redraw.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class FixLayerDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmaps = mutableListOf<Bitmap>()
    private val dstRect = Rect()
    override fun draw(canvas: Canvas) {
        val width = bounds.right - bounds.left;
        val height = bounds.bottom - bounds.top
        bitmaps.forEach {
            // Each layer is stretched to the full bounds width and to the taller of the bounds
            // height and its own height. It is anchored at the canvas origin, not at bounds.left
            // and bounds.top. A short bitmap is therefore scaled up to fill the height, and a tall
            // one keeps its own height.
            dstRect.set(
                0, 0, width, if (height > it.height) {
                    height
                } else {
                    it.height
                }
            )
            canvas.drawBitmap(it, null, dstRect, paint)
        }

    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha;
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter);
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT;
    }

    public fun setBitmap(vararg bitmap: Bitmap) {
        bitmap.forEach {
            bitmaps.add(it)
        }
        invalidateSelf()
    }

    public fun setRes(context: Context, vararg ids: Int) {
        bitmaps.clear()
        ids.forEach {
            bitmaps += BitmapFactory.decodeResource(context.resources, it)
        }
        invalidateSelf()
    }

}
