/*
 * Draws a horizontal progress bar. A background bitmap sits near the vertical middle, raised by
 * padding. A rounded fill runs from the left to a point set by progress/max. An indicator bitmap
 * is centred on the fill's end, with "progress/max" text placed against the indicator's left edge.
 * The view's height always comes from the indicator bitmap, and only the progress setter triggers
 * a redraw.
 */
package com.solnevik.sleep.widgets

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
import com.solnevik.sleep.ktx.drawTextOnCenter

import me.simple.ui.dp2px

/**
 * 我们宿舍进度条
 */
class OurDormitoryProgressBar @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {
    /**
     * Decoded on first use, which is onMeasure, since its height fixes the view's height.
     */
    private val indicatorBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.indicator_our_dormitory_progress
        )
    }
    private val bgBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.bg_our_dormitory_progress) }

    private val dstRect = Rect()
    private val radiusRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Setting max alone does not invalidate, so a new max shows only on the next redraw.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    var max = 100
    private val padding = dp2px(5f)
    private val paddingStart = dp2px(4f)
    private val paddingTop = dp2px(4f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored. The width is the spec's size whatever its mode.
        setMeasuredDimension(width, indicatorBitmap.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = String.format("%s/%s", progress, max)
        paint.textSize = dp2px(15f)
        val textWidth = paint.measureText(text)
        // Top of the background. For example, height 60, background height 40 and padding 10px
        // give 30 - 20 - 10 = 0.
        val y = (height / 2F - bgBitmap.height / 2F) - padding
        val boom = y + bgBitmap.height
        // 绘制背景
        dstRect.set(0, y.toInt(), width, boom.toInt())
        canvas.drawBitmap(bgBitmap, null, dstRect, null)
        // For example, width 400, progress 25 and max 100 put the fill's end at x = 100.
        var x = width * progress.toFloat() / max
        // if x small than minimum,rest X.
        val minimumXWithText: Float =
            padding * 2 + (indicatorBitmap.width / 2) + textWidth
        // Keeps room left of the indicator for the text and the padding, so a small progress still
        // shows its label.
        if (x < minimumXWithText) {
            x = minimumXWithText
        }
        // if X big than maximum, reset X.
        val maximumX = width - indicatorBitmap.width / 3F
        // Applied after the lower clamp, so on a narrow view where maximumX < minimumXWithText,
        // maximumX wins.
        if (x > maximumX) {
            x = maximumX
        }
        // 绘制进度
        val radius = (height / 2F)
        paint.color = Color.parseColor("#9CAAF2")
        val progressBottom = boom - paddingStart
        val progressTop = y + paddingStart
        // The fill is inset by paddingStart from the background's left, top and bottom edges.
        radiusRect.set(paddingStart, progressTop, x.toFloat(), progressBottom)
        canvas.drawRoundRect(radiusRect, radius, radius, paint)
        val rootLeft = x - (indicatorBitmap.width / 2)
        val rootRight = rootLeft + indicatorBitmap.width

        // 绘制根部图片
        dstRect.set(rootLeft.toInt(), 0, rootRight.toInt(), height)
        canvas.drawBitmap(indicatorBitmap, null, dstRect, null)
        // 绘制文本
        paint.color = Color.WHITE
        // The text is anchored at the indicator's left edge with right alignment, which is the
        // space minimumXWithText reserves.
        canvas.drawTextOnCenter(
            text,
            rootLeft,
            progressTop + (bgBitmap.height / 3),
            paint, textAlign = Paint.Align.RIGHT
        )
    }
}
