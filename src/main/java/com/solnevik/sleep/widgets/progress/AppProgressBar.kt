/*
 * Draws a horizontal progress bar with a slider bitmap. On each draw it computes a rounded
 * background track, then a rounded progress segment over it, then the slider bitmap on top, all
 * from the current width and height. The color, height, progress and indicator setters store the
 * value and call invalidate; max has no setter, so a change to it only shows on the next redraw.
 */
package com.solnevik.sleep.widgets.progress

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

/**
 * 自定义带滑块的ProgressBar
 */
class AppProgressBar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var indicatorRes: Int = -1
        set(value) {
            field = value
            // Decoding happens in the setter, so the init block's assignment loads the default
            // slider bitmap at construction.
            indicatorBitmap = BitmapFactory.decodeResource(resources, value)
            invalidate()
        }

    private var indicatorBitmap: Bitmap? = null

    var indicatorHeight = dp2px(6f)
        set(value) {
            field = value
            invalidate()
        }

    private val rectF = RectF()

    var max = 100

    var progressColor = Color.parseColor("#EFBFBE")
        set(value) {
            field = value
            invalidate()
        }

    var bgColor = Color.parseColor("#FCEBB8")
        set(value) {
            field = value
            invalidate()
        }

    init {
        indicatorRes = R.drawable.app_progress_bar_indicator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track runs from height/2 to width-height/2 and is indicatorHeight thick, centered
        // vertically.
        val l = height / 2f
        val t = height / 2f - indicatorHeight / 2f
        val b = t + indicatorHeight
        val r = width - height / 2f

        //绘制底色
        mPaint.color = bgColor
        val radius = height / 2f
        rectF.set(l, t, r, b)
        canvas.drawRoundRect(rectF, radius, radius, mPaint)

        //绘制进度
        val newR = ((width - height / 2f) / max * progress)
        rectF.set(l, t, newR, b)
        mPaint.color = progressColor
        canvas.drawRoundRect(rectF, radius, radius, mPaint)

        //绘制滑块
        val itemWidth = width - height
        // The slider is a height-by-height square whose left edge moves from 0 to width-height.
        // For example, width 300, height 20, max 100 and progress 50 give il = 280/100*50 = 140
        // and ir = 160.
        val il = itemWidth.toFloat() / max * progress
        val ir = height + il
        val ib = height.toFloat()
        rectF.set(il, 0f, ir, ib)
        indicatorBitmap?.let { canvas.drawBitmap(it, null, rectF, null) }
    }
}
