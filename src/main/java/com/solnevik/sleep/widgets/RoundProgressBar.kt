/*
 * Draws a pill-shaped horizontal progress bar: a full-width rounded background, then a rounded
 * fill from the left whose width is width × progressValue / maxValue. Colors come from the
 * RoundProgressBar attributes, and the progress and maximum setters invalidate the view so the
 * next draw uses the new values.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R

class RoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressValue = 0
    var bgColor = Color.parseColor("#FFE9B1")
    var progressColor = Color.parseColor("#F69A9A")
    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)
        // index 0: background color, index 1: progress color
        bgColor = typeArray.getColor(0, bgColor)
        progressColor =
            typeArray.getColor(1, progressColor)
        typeArray.recycle()
    }

    var maxValue = 100
        set(value) {
            field = value
            invalidate()
        }

    fun getProgressValue() = this.progressValue

    fun setProgressValue(progressValue: Int) {
        this.progressValue = progressValue
        invalidate()
    }


    private val rectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half the height as corner radius turns both ends of each rectangle into semicircles.
        val radius = height / 2f

        // 画进度条背景
        paint.color = bgColor
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // 画进度条
        var widthPercent = width.toFloat() * progressValue / maxValue
        // A nonzero fill narrower than the radius is widened to a full circle so small progress
        // stays visible; e.g. width 200, height 20, max 100, progress 4 gives 8 px, below radius
        // 10, so 20 px is drawn. Zero progress draws no fill.
        widthPercent = if (widthPercent < radius && widthPercent != 0f) {
            radius * 2
        } else {
            widthPercent
        }

        rectF.set(0f, 0f, widthPercent, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }
}
