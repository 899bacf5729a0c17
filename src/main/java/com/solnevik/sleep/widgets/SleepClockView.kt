/*
 * Draws an analog sleep clock in four layers, each painted over the last: a background circle, a
 * wedge marking the wake interval, an inset dial bitmap, and hour, minute and second hands taken
 * from the current time. Every step shares one Paint and one RectF and resets them before use.
 * While attached, a Runnable reposts itself every 16 ms and invalidates, so the hands are
 * recomputed on each frame. setWakeInterval stores two time strings that drawWakeArc parses again
 * on every draw.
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
import com.solnevik.sleep.helpers.CalendarHelper
import java.util.Calendar
import me.simple.ui.dp2px

class SleepClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val hourBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_sleep_clock_hour_pointer
        )
    }
    private val minuteBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_sleep_clock_minute_pointer
        )
    }
    private val dialBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_sleep_clock_dial
        )
    }
    private val bgColor = Color.parseColor("#C2D7FF")

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()

    // 表盘
    private val mDialPadding by lazy { dp2px(15f) }

    // 时针
    private val mHourPointerWidth by lazy { dp2px(14f) }
    private val mHourPointerHeight by lazy { dp2px(92f) }
    private val mHourColor = Color.WHITE

    // 分针
    private val mMinutePointerWidth by lazy { dp2px(14f) }
    private val mMinutePointerHeight by lazy { dp2px(116f) }
    private val mMinutePointerSize by lazy { dp2px(11f) }

    // 秒针
    private val mSecondPointerWidth by lazy { dp2px(3f) }
    private val mSecondPointerHeight by lazy { dp2px(128f) }
    private val mSecondColor = Color.parseColor("#FEF0AD")
    private val mSecondPointerSize by lazy { dp2px(7f) }

    // 唤醒时间
    private var mWakeTime = ""
    private var mEndWakeTime = ""

    // 唤醒弧
    private val mWakeColor by lazy { Color.parseColor("#FEF0AD") }

    init {
        // Seeds a fixed default interval so the wedge is visible before any caller sets one.
        setWakeInterval("2022-07-11 06:10:00", "2022-07-11 08:50:00")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 背景
        drawBackground(canvas)
        // 唤醒弧
        drawWakeArc(canvas)
        // 表盘
        drawDial(canvas)
        // 指针
        drawPointer(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        mPaint.color = bgColor
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, mPaint)
    }

    private fun drawWakeArc(canvas: Canvas) {
        if (mWakeTime.isEmpty() || mEndWakeTime.isEmpty()) {
            return
        }
        val startCalendar = CalendarHelper.parse(mWakeTime)
        // Calendar.HOUR is the 12-hour field (0 to 11), matching a dial where one turn is twelve
        // hours.
        val hour = startCalendar.get(Calendar.HOUR)
        val minute = startCalendar.get(Calendar.MINUTE)
        val endCalendar = CalendarHelper.parse(mEndWakeTime)
        // Sweep is half a degree per minute of the interval, since 720 minutes fill 360 degrees; a
        // 90-minute interval sweeps 45 degrees.
        val sweep = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000 / 60f * 0.5f
        mPaint.color = mWakeColor
        mRectF.set(
            0f, 0f, width.toFloat(),
            height.toFloat()
        )
        // Start angle uses the same half degree per minute, minus 90 because canvas angle 0 points
        // at three o'clock; a 7:00 start gives 420 * 0.5 - 90 = 120 degrees, and useCenter closes
        // the arc into a wedge.
        canvas.drawArc(
            mRectF,
            (hour * 60 + minute) * 0.5f - 90,
            sweep,
            true,
            mPaint
        )
    }

    private fun drawDial(canvas: Canvas) {
        mRectF.set(
            mDialPadding, mDialPadding,
            width - mDialPadding,
            height - mDialPadding
        )
        canvas.drawBitmap(dialBitmap, null, mRectF, null)
    }

    private fun drawPointer(canvas: Canvas) {
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR)
        val minute = c.get(Calendar.MINUTE)
        val second = c.get(Calendar.SECOND)
        val millisecond = c.get(Calendar.MILLISECOND)
        val cx = width / 2f
        val cy = height / 2f

        // 时针(旋转)
        canvas.save()
        // Zero time maps to 180 degrees because the hand rect extends mostly below the pivot, so a
        // half turn points it at twelve; each hour adds 30 degrees and each minute half a degree,
        // so 3:30 gives 180 + 90 + 15 = 285.
        canvas.rotate(180 + hour * 30f + 30f / 60f * minute, cx, cy)
        // Places the rect so the pivot sits one quarter down its length, leaving three quarters as
        // the pointing part.
        canvas.translate(width / 2f - mHourPointerWidth / 2f, height / 2f - mHourPointerHeight / 4f)
        mRectF.set(0f, 0f, mHourPointerWidth, mHourPointerHeight)
        canvas.drawBitmap(hourBitmap, null, mRectF, null)
        canvas.restore()

        // 分针(旋转)
        canvas.save()
        // Six degrees per minute plus a tenth of a degree per second, so the minute hand moves
        // between marks.
        canvas.rotate(180 + minute * 6f + 6f / 60f * second, cx, cy)
        canvas.translate(
            width / 2f - mMinutePointerWidth / 2f,
            height / 2f - mMinutePointerHeight / 4f
        )
        mRectF.set(0f, 0f, mMinutePointerWidth, mMinutePointerHeight)
        canvas.drawBitmap(minuteBitmap, null, mRectF, null)
        canvas.restore()

        // 分针中心
        mPaint.color = mHourColor
        canvas.drawCircle(width / 2f, height / 2f, mMinutePointerSize / 2f, mPaint)

        // 秒针
        canvas.save()
        // Each millisecond adds 0.006 degrees (six per second), so with 16 ms redraws the second
        // hand sweeps instead of ticking.
        canvas.rotate(180 + second * 6f + millisecond * 0.006f, cx, cy)
        mPaint.color = mSecondColor
        canvas.translate(
            width / 2f - mSecondPointerWidth / 2f,
            height / 2f - mSecondPointerHeight / 4f
        )
        mRectF.set(0f, 0f, mSecondPointerWidth, mSecondPointerHeight)
        canvas.drawRoundRect(
            mRectF, mSecondPointerWidth / 2f, mSecondPointerWidth / 2f,
            mPaint
        )
        // Restoring the canvas does not reset the paint, so the hub dot after this keeps the
        // second hand's colour.
        canvas.restore()

        // 秒针中心
        canvas.drawCircle(width / 2f, height / 2f, mSecondPointerSize / 2f, mPaint)
    }

    private val run = Runnable {
        invalidate()
        loop()
    }

    private fun loop() {
        postDelayed(run, 16)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the repost chain so no further invalidations are queued for a detached view.
        removeCallbacks(run)
    }

    fun setWakeInterval(wakeTime: String?, endWakeTime: String?) {
        // Null or empty input is ignored and the previously stored interval stays in place.
        if (wakeTime.isNullOrEmpty() || endWakeTime.isNullOrEmpty()) {
            return
        }
        mWakeTime = wakeTime
        mEndWakeTime = endWakeTime
        invalidate()
    }

}
