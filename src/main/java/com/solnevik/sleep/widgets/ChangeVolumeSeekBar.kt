/*
 * Draws a horizontal slider from three bitmaps and turns horizontal drags into a whole number
 * between minProgress and maxProgress. Each frame paints the track, then the fill, then the thumb,
 * all placed from seekProgress on a track one thumb narrower than the view, so the thumb stays
 * inside the view at both ends. Drags update seekProgress through its clamping setter, and only
 * lifting the finger reports the value through onProgressChange.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.solnevik.sleep.R

import me.simple.ktx.dp2px
import kotlin.math.roundToInt

class ChangeVolumeSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val indicatorBitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.ic_seek_bar_indicator
    )

    private var minProgress: Int = 0

    private val backgroundBitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.ic_change_volume_seek_bg
    )

    private val progressBitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.ic_change_volume_progress
    )

    private val thumbSize = dp2px(10f).toInt()
    private val progressHeight = dp2px(3f)

    private val srcRect = Rect()
    private val dstRect = RectF()

    private var maxProgress: Int = 100

    var onProgressChange: ((Int) -> Unit)? = null

    /**
     * Starts at minProgress without passing through the setter; every later write is clamped into
     * minProgress..maxProgress and requests a redraw, even when the value is unchanged.
     */
    var seekProgress = minProgress
        set(value) {
            if (value < minProgress) {
                field = minProgress
            } else if (value > maxProgress) {
                field = maxProgress
            } else {
                field = value
            }
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored: the view is exactly one thumb tall, and the width takes the
        // spec's size whatever its mode.
        val height = thumbSize

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawProgress(canvas)
        drawIndicator(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        val left = thumbSize / 2f
        val top = height / 2f - progressHeight / 2f
        val right = width - thumbSize / 2f
        val bottom = progressHeight + top

        dstRect.set(left, top, right, bottom)
        canvas.drawBitmap(backgroundBitmap, null, dstRect, null)
    }

    private fun drawIndicator(canvas: Canvas) {
        // Pixels per step: with width 330 px and thumbSize 30 px, (330 − 30) / 100 gives 3 px, so
        // progress 50 puts the thumb's left edge at 150 and its centre at 165.
        val progressWidth = (width - thumbSize).toFloat() / (maxProgress - minProgress)
        val left = (seekProgress - minProgress) * progressWidth
        val right = left + thumbSize
        val top = 0f
        val bottom = top + thumbSize
        dstRect.set(left, top, right, bottom)
        canvas.drawBitmap(indicatorBitmap, null, dstRect, null)
    }

    private fun drawProgress(canvas: Canvas) {
        val progressWidth = (width - thumbSize).toFloat()
        val right = (seekProgress - minProgress) * (progressWidth / (maxProgress - minProgress))
        // Crops the fill bitmap to its leftmost `right` pixels instead of scaling the whole image
        // into the fill.
        srcRect.set(0, 0, right.toInt(), progressBitmap.height)

        val left = thumbSize / 2f
        val top = height / 2f - progressHeight / 2f
        val bottom = progressHeight + top

        dstRect.set(left, top, right, bottom)
        canvas.drawBitmap(progressBitmap, srcRect, dstRect, null)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Asks the parent not to intercept, so a scrolling container cannot take over a horizontal
        // drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN is not handled, so a tap without movement changes the value only on lift;
        // returning true keeps the later MOVE and UP events coming here.
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                computeProgress(event.x)
            }

            MotionEvent.ACTION_UP -> {
                computeProgress(event.x)
                onProgressChange?.invoke(seekProgress)
            }
        }
        return true
    }


    private fun computeProgress(x: Float) {
        val progressWidth = (width - thumbSize).toFloat() / (maxProgress - minProgress)
        // Inverts the drawing math: x = 165 with thumbSize 30 and 3 px per step gives (165 − 15) /
        // 3 = 50; the setter clamps results outside the range.
        seekProgress = ((x - thumbSize / 2) / progressWidth).roundToInt()
    }
}
