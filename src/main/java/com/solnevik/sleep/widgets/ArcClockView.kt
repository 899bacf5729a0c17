/*
 * Draws a ring of 90 rounded tick marks around the view's center and lights the ticks that stand
 * for time elapsed between two calendars. startTimer stores the start and end, and refreshUI turns
 * the current time into the index of the last lit tick. onDraw paints ticks up to that index in
 * lightColor and the rest in grayColor. The view does not advance by itself, so callers must call
 * refreshUI again to move it forward.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import me.simple.ktx.dp2px
import java.util.Calendar

class ArcClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Corner radius of each tick; each of these style setters redraws on change.
     */
    var radius = 1f
        set(value) {
            field = value
            invalidate()
        }
    var lineWidth = 0
        set(value) {
            field = value
            invalidate()
        }
    var lineHeight = 0
        set(value) {
            field = value
            invalidate()
        }
    var lightColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var grayColor = Color.parseColor("#4DFFFFFF")
        set(value) {
            field = value
            invalidate()
        }

    private val rectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineCount = 90
    /**
     * Index of the last lit tick: -1 lights none, and 89 or more lights all of them.
     */
    private var grayCount = -1

    private var startCal: Calendar? = null
    private var endCal: Calendar? = null

    /**
     * Assigning through the setters here turns the dp sizes into pixels when the view is created.
     */
    init {
        radius = dp2px(1f)
        lineWidth = dp2px(2f).toInt()
        lineHeight = dp2px(13f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each tick is a lineWidth by lineHeight rectangle centered horizontally at the top edge;
        // rotating the canvas about the center then sweeps it around the ring.
        val left = width / 2f - lineWidth / 2f
        val top = 0f
        val right = left + lineWidth
        val bottom = top + lineHeight
        rectF.set(left, top, right, bottom)

        val cx = width / 2f
        val cy = height / 2f
        // 360 / 90 gives 4 degrees between neighbouring ticks.
        val angle = 360f / lineCount

        // Ticks up to grayCount are drawn lit, the rest gray
        for (i in 0 until lineCount) {
            if (i <= grayCount) {
                paint.color = lightColor
            } else {
                paint.color = grayColor
            }
            canvas.save()
            canvas.rotate(i * angle, cx, cy)

            canvas.drawRoundRect(rectF, radius, radius, paint)
            canvas.restore()
        }
    }

    fun startTimer(startCal: Calendar, endCal: Calendar) {
        this.startCal = startCal
        this.endCal = endCal
        refreshUI()
    }

    fun refreshUI() {
        if (startCal == null || endCal == null) {
            return
        }
        val nowCal = Calendar.getInstance()
        // period is milliseconds per tick: an 8-hour span of 28,800,000 ms gives 320,000 ms per
        // tick.
        val period = (endCal!!.timeInMillis - startCal!!.timeInMillis) / lineCount
        // A span under 90 ms, or an end before the start, gives a period of 0 or less and would
        // break the division below, so the count is left unchanged.
        if (period <= 0) {
            return
        }
        // With a 320,000 ms period, 5,760,000 ms after the start gives 18, lighting ticks 0
        // through 18. More than one period before the start gives a negative count and nothing is
        // lit; past the end the count exceeds 89 and all ticks are lit.
        val nowPeriod = (nowCal.timeInMillis - startCal!!.timeInMillis) / period
        grayCount = nowPeriod.toInt()
        invalidate()
    }

}
