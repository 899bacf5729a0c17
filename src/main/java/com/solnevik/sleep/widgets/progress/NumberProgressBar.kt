/*
 * Draws a progress bar with a slider bitmap and a percentage bubble above the slider. The track is
 * inset on each side by half the bubble bitmap's width. onDraw lays out the track, progress
 * segment, slider, bubble and text in that order, and each position is derived from the one before
 * it. Colors and progress invalidate on set; max and progressHeight are plain fields that are read
 * at the next draw.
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
import com.solnevik.sleep.ktx.drawTextOnCenter

import me.simple.ui.dp2px

/**
 * 带数字的ProgressBar
 */
class NumberProgressBar(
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
            indicatorBitmap = BitmapFactory.decodeResource(resources, value)
            invalidate()
        }

    private var indicatorBitmap: Bitmap? = null

    var indicatorHeight = dp2px(16f)
        set(value) {
            field = value
            invalidate()
        }

    private val rectF = RectF()

    var max = 100

    var progressHeight = dp2px(10f)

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

    /**
     * Decoded lazily on the first draw. Its width sets the horizontal inset and its height places
     * the bubble vertically.
     */
    private val textBgBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_num_progress_text_bg)
    }

    private val textSize by lazy {
        dp2px(13f)
    }

    private val textColor = Color.WHITE

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = height / 2f
        val l = textBgBitmap.width / 2f
        // Centers the track on a line half the indicator bitmap's own height above the bottom. The
        // !! throws if indicatorBitmap is null.
        val t = height - progressHeight - (indicatorBitmap!!.height - progressHeight) / 2
        val b = t + progressHeight
        val r = width - textBgBitmap.width / 2f

        //绘制底色
        rectF.set(l, t, r, b)
        mPaint.color = bgColor
        canvas.drawRoundRect(rectF, radius, radius, mPaint)

        //绘制进度
        var newR = ((width - textBgBitmap.width).toFloat() / max * progress) + textBgBitmap.width / 2f
        if (newR < textBgBitmap.width / 2f) newR = textBgBitmap.width / 2f
        rectF.set(l, t, newR, b)
        mPaint.color = progressColor
        canvas.drawRoundRect(rectF, radius, radius, mPaint)

        //绘制滑块
        var il = newR - indicatorHeight / 2f
        if (il < textBgBitmap.width / 2f) il = textBgBitmap.width / 2f
        val ir = il + indicatorHeight
        val ib = height - indicatorHeight
        rectF.set(il, ib, ir, ib + indicatorHeight)
        indicatorBitmap?.let { canvas.drawBitmap(it, null, rectF, null) }

        //绘制气泡
        val bl = il - textBgBitmap.width / 2f + indicatorHeight / 2f
        val br = bl + textBgBitmap.width
        val bb = ib - textBgBitmap.height
        val bt = bb - dp2px(5f)
        rectF.set(bl, bt, br, bt + textBgBitmap.height)
        canvas.drawBitmap(textBgBitmap, null, rectF, null)

        //绘制数字
        mPaint.color = textColor
        mPaint.textSize = textSize
        // The pattern %s%% turns a progress of 42 into "42%".
        canvas.drawTextOnCenter(String.format("%s%%", progress), bl + textBgBitmap.width / 2f, bt + dp2px(10f), mPaint)
    }
}
