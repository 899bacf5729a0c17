/*
 * Draws a horizontal progress bar in three layers: a full-size rounded background, then a rounded
 * fill inset at top and bottom whose length follows progress between min and max, then a bitmap
 * frame stretched over the whole view. Only assigning progress triggers a redraw; new min, max or
 * colour values appear on the next draw.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R
import me.simple.ui.dp2px

class LodgerProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var min = 0L
    var max = 100L
    var progress: Long = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The fill is inset by this amount at top and bottom so the background shows as a thin rim
     * around it.
     */
    private val pbMargin = dp2px(1.5f)
    var bgColor = Color.parseColor("#FFE9B1")
    var progressColor = Color.parseColor("#F09292")
    /**
     * Decoded once at construction and reused on every draw.
     */
    private val borderBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_pb_lodger)
    private val progressRect = RectF()

    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2F
        paint.color = bgColor
        progressRect.set(0F, 0F, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(progressRect, radius, radius, paint)
        // The fill length scales linearly with progress. For example, width 300, min 0, max 100
        // and progress 40 give 300 / 100 * 40 = 120 px.
        val per = width / (max - min).toFloat() * (progress - min)
        // Short fills are raised to the corner radius so the rounded fill never collapses. For
        // example, height 20 gives radius 10, so a 6 px fill is drawn 10 px long.
        val right = if (per < radius) {
            radius
        } else per
        progressRect.set(0F, pbMargin, right, height - pbMargin)
        paint.color = progressColor
        canvas.drawRoundRect(progressRect, radius, radius, paint)
        progressRect.set(0F, 0F, width.toFloat(), height.toFloat())
        // A null source rect scales the whole frame image into the view bounds, on top of both
        // bars.
        canvas.drawBitmap(borderBitmap, null, progressRect, null)
    }

}
