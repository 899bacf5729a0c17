/*
 * Fills the bounds with backgroundColor and then stamps pawBitmap at 19 zigzag points running down
 * the drawable. Setting either property invalidates the drawable, and buildPoints recomputes the
 * positions from the current bounds and bitmap on every draw. Any exception while building or
 * drawing the points is caught, which leaves only the background.
 */
package com.solnevik.sleep.widgets.drawables

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.solnevik.sleep.App
import com.solnevik.sleep.R

/**
 * 猫爪爪
 */
class CatPawDrawable : Drawable() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //背景颜色
    var backgroundColor = Color.WHITE
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Decoded once at construction from the app context's resources.
     */
    var pawBitmap = BitmapFactory.decodeResource(App.context.resources, R.drawable.ic_blue_cat_hand)
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        //填充背景色
        canvas.drawColor(backgroundColor)
        //画猫爪爪
        try {
            val points = buildPoints()
            points.forEach {
                canvas.drawBitmap(pawBitmap, it.x, it.y, mPaint)
            }
        } catch (e: Throwable) {
        }
    }

    private fun buildPoints(): List<PointF> {
        val points = mutableListOf<PointF>()
        val boundsWidth: Int = bounds.width()
        val boundsHeight: Int = bounds.height()
        // pawBitmap.height / boundsHeight is integer division. For a bitmap shorter than the
        // bounds the extra term is 0, so a 60 px bitmap in 800 px bounds gives step 60. Bounds
        // with zero height throw here, and draw catches the exception.
        val step: Float = pawBitmap.height + (pawBitmap.height / boundsHeight / 2f)

        val halfW: Float = boundsWidth / 2f
        val thirdHalfW: Float = halfW / 3f
        val quarterW: Float = boundsWidth / 4f
        // With width 400 and step 60: halfW is 200, thirdHalfW about 66.7, quarterW 100, minLeftW
        // 280 and leftW 250. These x values are the bitmap's left edge.
        val minLeftW: Float = boundsWidth - step * 2f
        val leftW: Float = minLeftW - step / 2f

        // Each point sits one step below the one before it, so later rows can run past the bottom
        // of the bounds.
        var h = 0f
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(thirdHalfW, h))
        h += step
        points.add(PointF(minLeftW, h))
        h += step
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(quarterW, h))
        h += step
        points.add(PointF(leftW, h))
        h += step
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(thirdHalfW, h))
        h += step
        points.add(PointF(minLeftW, h))
        h += step
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(quarterW, h))
        h += step
        points.add(PointF(leftW, h))
        h += step
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(thirdHalfW, h))
        h += step
        points.add(PointF(minLeftW, h))
        h += step
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(quarterW, h))
        h += step
        points.add(PointF(halfW, h))
        h += step
        points.add(PointF(leftW, h))
        return points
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
}
