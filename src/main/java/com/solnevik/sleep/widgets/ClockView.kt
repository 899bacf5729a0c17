/*
 * Draws a 24-hour dial where a full turn is 1440 minutes, so each minute is 0.25 degrees and
 * midnight sits at the top. A frame paints the dial and a star image, cuts the sleep interval out
 * of the clock image so the stars show through, writes even hour labels, places a pointer at the
 * device's current time, and draws sleep and wake icons with their times at the interval ends.
 * setTime supplies the interval and refreshUI just redraws; one Paint is reconfigured by every
 * drawing step, so their order matters.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.drawTextOnCenter

import java.util.Calendar

import me.simple.ui.dp2px

class ClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var centerX = 0f

    private var centerY = 0f

    private var arcRadius = 0f

    private var startCal: Calendar? = null
    private var endCal: Calendar? = null

    private val _paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val _rect = RectF()
    private val sleepRect = RectF()
    private val wakeRect = RectF()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val _textColor = Color.parseColor("#8189CF")

    private val _textSize by lazy { dp2px(13f) }

    private val dstRect = Rect()

    private val clockBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_clock_view_bg)
    }

    private val starBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_clock_view_star)
    }

    private val arcSize by lazy { dp2px(19f) }

    private val arcPadding by lazy { dp2px(25f) }

    private val pointerBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_clock_view_pointer)
    }

    private val pointerFaceBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_clock_view_pointer_face)
    }

    private val pointPadding by lazy { dp2px(2f) }

    private val sleepBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_clock_view_sleep)
    }
    private val wakeBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_clock_view_wake)
    }

    private val timeTextSize by lazy { dp2px(10f) }
    private val timeTextColor by lazy { Color.WHITE }

    /**
     * Needs a laid-out view: with a zero width or height, createBitmap throws.
     */
    private fun makeBitmap(paint: Paint): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawCircle(width / 2f, height / 2f, width / 2f, paint)
        }
        return bitmap
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = width / 2f
        centerY = height / 2f

        // Spans the whole view so the full-size dial images are stretched to its bounds.
        dstRect.set(0, 0, width, height)
    }

    fun setTime(startTime: String?, endTime: String?) {
        // Null or empty input is ignored, and any interval set earlier stays drawn.
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            startCal = CalendarHelper.parse(startTime, CalendarHelper.HH_mm)
            endCal = CalendarHelper.parse(endTime, CalendarHelper.HH_mm)
            invalidate()
        }
    }

    /**
     * The pointer reads the clock at each draw, so a redraw moves it to the current time.
     */
    fun refreshUI() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        _paint.style = Paint.Style.FILL

        drawClock(canvas)
        drawHours(canvas)
        drawPoint(canvas)
        drawInterval(canvas)
    }

    private fun drawClock(canvas: Canvas) {
        _rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawOval(_rect, _paint)
        canvas.drawBitmap(starBitmap, null, dstRect, _paint)

        // The offscreen layer confines the cut below to the clock image, so the oval and stars
        // underneath survive when the layer is merged back.
        val layer = canvas.saveLayer(_rect, _paint)
        canvas.drawBitmap(clockBitmap, null, dstRect, _paint)
        val start = startCal
        val end = endCal
        if (start != null && end != null) {
            val startMinutes = getMinutes(start)
            val endMinutes = getMinutes(end)

            // Arcs measure 0 degrees at three o'clock, so subtracting 90 puts midnight at the top.
            val startAngle = startMinutes * 0.25f - 90
            // An interval crossing midnight gets a full turn added: 23:00 to 07:00 gives 1380 and
            // 420 minutes, a start angle of 345 − 90 = 255 and a sweep of 360 + 105 − 345 = 120
            // degrees, which is eight hours.
            val sweepAngle =
                (if (endMinutes < startMinutes) 360 + endMinutes * 0.25f else endMinutes * 0.25f) - startMinutes * 0.25f

            arcRadius = width / 4f + width / 4f / 2f

            _rect.set(
                arcPadding,
                arcPadding,
                width - arcPadding,
                height - arcPadding
            )
            _paint.style = Paint.Style.STROKE
            _paint.strokeWidth = arcSize
            _paint.strokeCap = Paint.Cap.ROUND
            _paint.color = Color.TRANSPARENT
            // SRC_IN multiplies the source alpha by the layer's, and the transparent colour makes
            // that zero, so the stroke erases a band with rounded ends from the clock image.
            _paint.xfermode = xfermode

            canvas.drawArc(_rect, startAngle, sweepAngle, false, _paint)
            _paint.xfermode = null
            canvas.restoreToCount(layer)
        }
    }

    /**
     * 绘制 {0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22} 数字
     */
    private fun drawHours(canvas: Canvas) {
        // 15 degrees per hour, so labels every two hours are 30 degrees apart; 6, for example,
        // lands at 90 degrees, the three o'clock position.
        val degree = 360 / 24
        val textRadius = width / 4f

        // Clears the stroke style and transfer mode that drawClock left on the shared paint.
        _paint.reset()
        _paint.color = _textColor
        _paint.textSize = _textSize
        for (i in 0..22 step 2) {
            canvas.let {
                it.save()
                val centerDeg = i * degree
                val px = centerX
                val py = centerY - textRadius
                // Rotating around the centre carries the label point around the dial, and the
                // opposite rotation around that point keeps the text upright.
                it.rotate(centerDeg.toFloat(), centerX, centerY)
                it.rotate(-centerDeg.toFloat(), px, py)
                it.drawTextOnCenter(i.toString(), px, py, _paint)
                it.restore()
            }
        }
    }

    private fun drawPoint(canvas: Canvas) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // 06:30 gives 390 minutes, which is 97.5 degrees clockwise from the top.
        val angle = (hour * 60 + minute) * 0.25f

        canvas.let { cv ->
            cv.save()
            // This uses the properties centerX and centerY, the view centre; the locals below
            // shadow them only afterwards and put the pointer near the top edge.
            cv.rotate(angle, centerX, centerY)

            val centerX = width / 2f
            val centerY = height / 5.4f

            val left = centerX - pointerBitmap.width / 2f
            val top = centerY - pointerBitmap.height / 2f
            val right = left + pointerBitmap.width
            val bottom = top + pointerBitmap.height

            _rect.set(left, top, right, bottom)

            cv.save()
            // The pointer image is turned upside down around its own centre.
            cv.rotate(180f, centerX, centerY)
            cv.drawBitmap(pointerBitmap, null, _rect, _paint)
            cv.restore()


            val pointerFaceTop = top - pointPadding - pointerFaceBitmap.height
            val pointerFaceLeft = centerX - pointerFaceBitmap.width / 2f
            val pointerFaceRight = pointerFaceLeft + pointerFaceBitmap.width
            val pointerFaceBottom = pointerFaceTop + pointerFaceBitmap.height

            _rect.set(pointerFaceLeft, pointerFaceTop, pointerFaceRight, pointerFaceBottom)

            // Undoing the dial rotation around the face's own centre keeps the face image upright
            // wherever the pointer points.
            cv.rotate(-angle, centerX, pointerFaceTop + pointerFaceBitmap.height / 2f)
            cv.drawBitmap(pointerFaceBitmap, null, _rect, _paint)

            cv.restore()
        }
    }

    private fun getMinutes(cal: Calendar): Int {
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
    }

    /**
     * 绘制睡眠和起床图标以及时间
     */
    private fun drawInterval(canvas: Canvas) {
        val start = startCal
        val end = endCal
        if (start != null && end != null) {
            val startMinutes = getMinutes(start)
            val endMinutes = getMinutes(end)

            // No −90 offset here, unlike the arc, because the icons are placed above the centre
            // before rotating, so 0 degrees already means the top.
            val startAngle = startMinutes * 0.25f
            val endAngle = endMinutes * 0.25f

            val xc = width / 2f
            // The icons sit one arc thickness and two paddings above the pointer's position.
            val yc = height / 5.4f - arcSize - pointPadding - pointPadding
            val textY = yc + sleepBitmap.height / 3.5f

            val left = xc - sleepBitmap.width / 2f
            val top = yc - sleepBitmap.height / 2f
            val right = left + sleepBitmap.width
            val bottom = top + sleepBitmap.height
            // Both icons share this unrotated rectangle; only the canvas rotation differs between
            // them.
            _rect.set(left, top, right, bottom)


            _paint.color = timeTextColor
            _paint.textSize = timeTextSize

            canvas.save()
            // 绘制入睡指示
            canvas.rotate(startAngle, centerX, centerY)
            canvas.rotate(-startAngle, xc, yc)
            canvas.drawBitmap(sleepBitmap, null, _rect, _paint)
            canvas.drawTextOnCenter(
                CalendarHelper.format(start, CalendarHelper.HH_mm),
                xc,
                textY,
                _paint
            )
            canvas.restore()

            canvas.save()
            // 绘制起床指示（结束睡眠）
            canvas.rotate(endAngle, centerX, centerY)
            canvas.rotate(-endAngle, xc, yc)
            canvas.drawBitmap(wakeBitmap, null, _rect, _paint)
            canvas.drawTextOnCenter(
                CalendarHelper.format(end, CalendarHelper.HH_mm),
                xc,
                textY,
                _paint
            )
            canvas.restore()
        }
    }
}
