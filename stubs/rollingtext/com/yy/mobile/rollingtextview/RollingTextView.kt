// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, "RollingText"): draws its text and, when the text
// changes from a non-empty one, rolls each changed character through the added char orders (or straight from the
// old character to the new one) over the animation duration. Reads android:textSize, textColor and gravity.
package com.yy.mobile.rollingtextview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import kotlin.math.ceil
import kotlin.math.floor

class RollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private val charOrders = mutableListOf<CharSequence>()
    private var gravity = Gravity.START or Gravity.CENTER_VERTICAL
    private var oldText: CharSequence = ""
    private var text: CharSequence = ""
    private var progress = 1f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 750
        addUpdateListener {
            progress = it.animatedValue as Float
            requestLayout()
            invalidate()
        }
    }

    init {
        val attrIds = intArrayOf(android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity)
        val a = context.obtainStyledAttributes(attrs, attrIds)
        paint.textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
        paint.color = a.getColor(1, Color.BLACK)
        gravity = a.getInt(2, gravity)
        a.recycle()
    }

    fun setAnimationDuration(duration: Long) {
        animator.duration = duration
    }

    fun addCharOrder(order: CharSequence) {
        charOrders.add(order)
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        animator.addListener(listener)
    }

    /** A change from an empty text shows at once, any other change rolls. */
    fun setText(text: CharSequence) {
        // This stub has only this one-argument form, whereas the library also offers setText(text,
        // animate) to choose whether a change rolls.
        val animate = this.text.isNotEmpty()
        if (animator.isRunning) animator.cancel()
        oldText = if (animate) this.text else text
        this.text = text
        progress = if (animate) 0f else 1f
        requestLayout()
        invalidate()
        if (animate) animator.start()
    }

    /** The characters column [i] passes through, from the old text's to the new text's (both right-aligned). */
    private fun column(i: Int, count: Int): List<Char> {
        val old = oldText.getOrNull(oldText.length - count + i)
        val new = text.getOrNull(text.length - count + i)
        if (old == new) return listOfNotNull(new)
        if (old != null && new != null) {
            charOrders.firstOrNull { it.contains(old) && it.contains(new) }?.let { order ->
                val from = order.indexOf(old)
                val to = order.indexOf(new)
                return (if (from <= to) from..to else from downTo to).map { order[it] }
            }
        }
        return listOf(old ?: ' ', new ?: ' ')
    }

    private fun columnWidth(i: Int, count: Int): Float {
        val old = oldText.getOrNull(oldText.length - count + i)?.let { paint.measureText(it.toString()) } ?: 0f
        val new = text.getOrNull(text.length - count + i)?.let { paint.measureText(it.toString()) } ?: 0f
        return old + (new - old) * progress
    }

    private fun textWidth(): Float {
        val count = maxOf(oldText.length, text.length)
        return (0 until count).sumOf { columnWidth(it, count).toDouble() }.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        val w = ceil(textWidth()).toInt() + paddingLeft + paddingRight
        val h = ceil(fm.descent - fm.ascent).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val fm = paint.fontMetrics
        val lineHeight = fm.descent - fm.ascent
        val innerWidth = width - paddingLeft - paddingRight
        val innerHeight = height - paddingTop - paddingBottom
        var x = paddingLeft + when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> (innerWidth - textWidth()) / 2
            Gravity.RIGHT -> innerWidth - textWidth()
            else -> 0f
        }
        val top = paddingTop + when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> 0f
            Gravity.BOTTOM -> innerHeight - lineHeight
            else -> (innerHeight - lineHeight) / 2
        }
        val baseline = top - fm.ascent
        canvas.save()
        canvas.clipRect(paddingLeft.toFloat(), top, (width - paddingRight).toFloat(), top + lineHeight)
        val count = maxOf(oldText.length, text.length)
        for (i in 0 until count) {
            val chars = column(i, count)
            val position = progress * (chars.size - 1).coerceAtLeast(0)
            val index = floor(position).toInt()
            val shift = (position - index) * lineHeight
            canvas.drawText(chars[index].toString(), x, baseline - shift, paint)
            chars.getOrNull(index + 1)?.let { canvas.drawText(it.toString(), x, baseline + lineHeight - shift, paint) }
            x += columnWidth(i, count)
        }
        canvas.restore()
    }
}
