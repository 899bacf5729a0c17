/*
 * Draws a row of rounded vertical bars in two alternating colours and animates them by toggling
 * their height from a main-thread Handler. onMeasure sizes the view exactly to the bars, ignoring
 * the parent's constraints. startAnim queues a message; each handled message flips between half
 * and full bar height, redraws, and queues the next one 200 ms later until the toggle count
 * reaches repeatCount. Detach and attach pause and resume a pending toggle.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import me.simple.ui.dp2px

/**
 * @desc 声音波形View
 */
class SoundWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var lineOneColor: Int = Color.parseColor("#FDA3A3")
        set(value) {
            field = value
            invalidate()
        }
    var lineTwoColor: Int = Color.parseColor("#8C94DA")
        set(value) {
            field = value
            invalidate()
        }
    var lineWidth: Int = dp2px(2f).toInt()
        set(value) {
            field = value
            invalidate()
        }
    var lineHeight: Int = dp2px(8f).toInt()
        set(value) {
            field = value
            invalidate()
        }
    var lineGap: Int = dp2px(2f).toInt()
        set(value) {
            field = value
            invalidate()
        }
    var lineNum: Int = 6
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    /**
     * Only the animation handler rewrites this, so a new lineHeight shows in the bars after the
     * next toggle.
     */
    private var childLineHeight = lineHeight / 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Six 2dp bars with five 2dp gaps measure 22dp wide; height is the full lineHeight.
        val width = lineWidth * lineNum + lineGap * (lineNum - 1)
        val height = lineHeight
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var l: Int
        var r: Int
        var t: Float
        var b: Float
        val radius = lineWidth / 2f
        val centerY = (height / 2)
        // Odd bars span childLineHeight and even bars half of it; with a lineHeight of 8 px that
        // is 4 and 2 px at rest, 8 and 4 px expanded.
        val h = childLineHeight / 2f
        l = 0
        for (i in 0 until lineNum) {
            r = l + lineWidth
            if (i % 2 == 0) {
                paint.color = lineOneColor
                t = centerY - h / 2
                b = centerY + h / 2
            } else {
                paint.color = lineTwoColor
                t = centerY - h
                b = centerY + h
            }
            rectF.set(l.toFloat(), t, r.toFloat(), b)
            canvas.drawRoundRect(rectF, radius, radius, paint)
            l += lineWidth + lineGap
        }
    }

    /**
     * 动画执行次数
     */
    private var repeatCount = 0

    /**
     * 动画已执行次数
     */
    private var animCount = 0

    /**
     * 动画开关（隐藏/显示）
     */
    private var isAnim = false

    fun startAnim(repeatCount: Int) {
        this.repeatCount = repeatCount
        animCount = 0
        isAnim = true
        animHandler.sendEmptyMessage(WHAT_ANIM)
        // Counts the queued toggle before it is handled, so repeatCount 3 yields three toggles
        // (expand, shrink, expand) and 0 or 1 yields one.
        animCount++
    }

    fun stopAnim() {
        // Removes queued toggles only; the bars keep whatever height the last toggle left.
        animHandler.removeMessages(WHAT_ANIM)
        resumeAnim = false
    }

    /**
     * Whether a pending toggle was removed at detach and should be sent again on attach.
     */
    private var resumeAnim = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeAnim) {
            resumeAnim = false
            animHandler.sendEmptyMessageDelayed(WHAT_ANIM, 200)
        }
    }

    override fun onDetachedFromWindow() {
        // Records whether a toggle was still queued so the sequence can continue on reattach with
        // its counters intact.
        resumeAnim = animHandler.hasMessages(WHAT_ANIM)
        animHandler.removeMessages(WHAT_ANIM)
        super.onDetachedFromWindow()
    }

    private val WHAT_ANIM = 1

    private val animHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == WHAT_ANIM) {
                    // isAnim is read before flipping: true means expand next, so the first toggle
                    // after startAnim expands.
                    childLineHeight = if (isAnim) lineHeight.toFloat() else lineHeight / 2f
                    isAnim = !isAnim
                    invalidate()
                    if (animCount >= repeatCount) {
                        return
                    }
                    sendEmptyMessageDelayed(WHAT_ANIM, 200)
                    animCount++
                }
            }
        }
}
