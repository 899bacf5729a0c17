/*
 * A rounded button that draws a white track and a coloured fill. The fill starts just wide enough
 * for progressText and reaches the full width at progress == max. The text sits inside the fill's
 * end, and a border bitmap is stretched over the whole view. start animates progress from min to
 * max over duration seconds, turns each value into a clock time between startTime and endTime, and
 * calls onAnimEnd when it finishes. startLoading and endLoading loop the fill without touching the
 * text.
 */
package com.solnevik.sleep.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.drawTextOnCenter

import java.util.Calendar

import me.simple.ktx.dp2px

/**
 * 自定义进度按钮：带有文字显示
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {

    /**
     * The start value for both animators and the value endLoading resets to. onDraw scales the
     * fill by max alone.
     */
    var min = 0
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var max = 100

    /**
     * 进度动画执行时长，单位：秒
     */
    var duration = 5
    /**
     * Decoded once at construction. The whole bitmap is stretched to the view's bounds on every
     * draw.
     */
    var borderBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_btn_progress)
    private val srcRect = Rect()
    private val borderRect = Rect()

    /**
     * 进度颜色
     */
    var progressColor = Color.parseColor("#FDCCCC")
    private val progressRectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textColor = Color.WHITE
    var textSize = dp2px(20f)
    /**
     * Changing this does not invalidate. A redraw comes only from the progress setter or an
     * explicit invalidate.
     */
    var progressText = "00:00"
    private val textMargin = dp2px(10f)
    var onAnimEnd: () -> Unit = {}
    private var loadingAnimator: ValueAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius: Float = height / 2F

        // draw background color.
        paint.color = Color.WHITE
        progressRectF.set(0F, 0F, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(progressRectF, radius, radius, paint)

        // draw time(progress) text
        paint.textSize = textSize
        // Includes textMargin on both sides, so the fill is never narrower than its label.
        val textWidth: Float = paint.measureText(progressText) + textMargin * 2
        // draw progress
        val progressWidth = textWidth + (width - textWidth) / max * progress
        progressRectF.set(0F, 0F, progressWidth, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(progressRectF, radius, radius, paint)

        // draw text

        paint.color = textColor
        // The text is right-aligned so that it ends textMargin inside the fill's end.
        canvas.drawTextOnCenter(
            text = progressText,
            x = progressWidth - textMargin,
            y = height / 2F,
            paint,
            textAlign = Paint.Align.RIGHT
        )

        // draw border bitmap.
        borderRect.set(0, 0, width, height)
        srcRect.set(0, 0, borderBitmap.width, borderBitmap.height)
        canvas.drawBitmap(borderBitmap, srcRect, borderRect, null)
    }

    /**
     * 开始
     */
    fun start(startTime: String? = "23:00", endTime: String? = "07:00") {
        // Both arguments are nullable, but !! throws on a null, so callers must pass real times.
        progressText = startTime!!
        invalidate()
        val beginCalendar = CalendarHelper.mergeToCalendar(startTime)
        val endCalendar = CalendarHelper.getEndTime(beginCalendar, endTime!!)
        // The span between the two calendars in whole seconds.
        val interval = (endCalendar.timeInMillis - beginCalendar.timeInMillis) / 1000
        // Whole seconds per progress unit, truncated by Long division. For example, 28800 s over
        // 100 units gives 288. When max equals min, this throws ArithmeticException.
        val progressStep = interval / (max - min)
        ValueAnimator.ofInt(min, max).apply {
            // duration is in seconds and is converted to milliseconds here.
            this.duration = this@ProgressButton.duration * 1000L
            addUpdateListener {
                val progress = it.animatedValue as Int
                val calendar = CalendarHelper.cloneCalendar(beginCalendar).apply {
                    // The displayed time is the start plus progressStep seconds for each unit of
                    // progress.
                    add(Calendar.SECOND, progressStep.toInt() * progress)
                }
                progressText = CalendarHelper.format(calendar, CalendarHelper.HH_mm)
                // Set after progressText, so the invalidate from the setter draws the new time.
                this@ProgressButton.progress = progress
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The callback fires once when the animation finishes.
                    onAnimEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Fills the button again and again, once a second, until endLoading; onAnimEnd is not called.
     */
    fun startLoading() {
        // Cancelling first keeps only one loop writing to progress.
        loadingAnimator?.cancel()
        loadingAnimator = ValueAnimator.ofInt(min, max).apply {
            this.duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            // Only progress changes here, so the current progressText stays on screen.
            addUpdateListener { progress = it.animatedValue as Int }
            start()
        }
    }

    /**
     * Stops the loading fill and empties the button.
     */
    fun endLoading() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        // The progress setter invalidates, so the button redraws with its minimum fill.
        progress = min
    }
}
