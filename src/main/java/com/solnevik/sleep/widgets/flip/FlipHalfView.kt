package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solnevik.sleep.beans.others.FlipClockTheme

/**
 * One half of a flip card. The view covers the whole card, so the card's centre line is the
 * rotation pivot, and it draws only its own half: the half background and the matching half of
 * the text, which is centred on the whole card.
 */
abstract class FlipHalfView(context: Context, attrs: AttributeSet?, private val isTop: Boolean) :
    FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = sp(90f)
    }

    private var cardDrawable: Drawable? = null

    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
        // A far camera keeps the rotated half from stretching towards the viewer.
        cameraDistance = 8000 * resources.displayMetrics.density
    }

    fun applyTheme(theme: FlipClockTheme) {
        cardDrawable =
            ContextCompat.getDrawable(context, if (isTop) theme.cardTopRes else theme.cardBottomRes)
        paint.color = theme.textColor
        paint.textSize = sp(theme.textSize)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unless the parent fixes the size, the card fits two digits with a margin around them.
        val width = resolveSize((paint.textSize * 1.5f).toInt(), widthMeasureSpec)
        val height = resolveSize((paint.textSize * 1.4f).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2
        val top = if (isTop) 0 else centerY
        val bottom = if (isTop) centerY else height
        canvas.save()
        canvas.clipRect(0, top, width, bottom)
        cardDrawable?.run {
            setBounds(0, top, width, bottom)
            draw(canvas)
        }
        val fm = paint.fontMetrics
        val baseline = centerY - (fm.ascent + fm.descent) / 2
        canvas.drawText(text, width / 2f, baseline, paint)
        canvas.restore()
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
