/*
 * A rounded horizontal bar that fills from 0 to 100 over three seconds while held and calls
 * onCancelListener when full. actionDown starts a ValueAnimator whose updates set progressValue
 * and redraw, and actionUp cancels it and empties the bar. onDraw paints the background pill and
 * then the filled part over it.
 */
package com.solnevik.sleep.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CancelNapProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressValue = 0
    private val max = 100
    private val min = 0
    private val duration = 3

    private val rectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var bgColor = Color.parseColor("#66625b")
    set(value) {
        field = value
        invalidate()
    }
    var progressColor = Color.WHITE
    set(value) {
        field = value
        invalidate()
    }

     var onCancelListener: (() -> Unit)? = null

    private var animator: ValueAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height makes both ends fully round.
        val radius = height / 2f

        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = bgColor
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // Multiplying before dividing keeps integer precision: a width of 300 at progress 40 gives
        // 12000 / 100 = 120 px.
        val progressWidth = (width * progressValue).toFloat() / max
        rectF.set(0f, 0f, progressWidth, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }

    // Fills the bar over `duration` seconds and fires the cancel listener once it is full
    fun actionDown() {
        animator = ValueAnimator.ofInt(min, max)
        animator!!.duration = duration * 1000L
        animator!!.addUpdateListener {
            val value = it.animatedValue as Int
            // Only the last frame reaches 100, so the listener runs when the full three seconds
            // have passed.
            if (value >= max) {
                onCancelListener?.invoke()
            }
            progressValue = value
            invalidate()
        }
        animator!!.start()
    }

    fun actionUp() {
        // Cancelling stops further updates, so releasing early never reaches the listener.
        animator?.cancel()
        progressValue = 0
        invalidate()
    }

}
