/*
 * A text view that draws an outlined copy of its own text behind itself. A second
 * AppCompatTextView with a stroke paint takes this view's typeface, size, gravity and text on each
 * measure. It is then measured and laid out with the same values and drawn before the normal text,
 * so the filled text sits on its outline in borderColor.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R

open class BorderTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stroke width in pixels; it defaults to 1 when XML attributes exist and stays 0 when there
     * are none.
     */
    var borderWidth = 0f
    lateinit var borderTextView: AppCompatTextView
    /**
     * White when there are no XML attributes; with attributes but no border_color it becomes red.
     */
    var borderColor = 0

    init {
        borderTextView = AppCompatTextView(context)
        borderColor = Color.WHITE
        initAttrs(attrs)
        // The stroke width is applied only here, so changing borderWidth later does not change the
        // outline.
        borderTextView.paint.apply {
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView)
        borderColor = typeArray.getColor(R.styleable.BorderTextView_border_color, Color.RED)
        borderWidth = typeArray.getDimension(R.styleable.BorderTextView_border_width, 1f)
        typeArray.recycle()
    }

    // The stroked copy mirrors this view's text and layout and is drawn underneath it
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The copy is made during measuring, so text or style changes reach the outline only on
        // the next measure pass.
        borderTextView.apply {
            layoutParams = this@BorderTextView.layoutParams
            typeface = this@BorderTextView.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@BorderTextView.textSize)
            setTextColor(borderColor)
            gravity = this@BorderTextView.gravity
            text = this@BorderTextView.text
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The same specs as this view give both views the same size.
        borderTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderTextView.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so the filled text covers its inner half.
        borderTextView.draw(canvas)
        super.onDraw(canvas)
    }

}
