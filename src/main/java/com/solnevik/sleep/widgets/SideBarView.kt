package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 字母索引条: the group letters drawn top to bottom. A press reports the letter under it and a
 * slide reports each new letter; the highlighted letter follows the list through updateSelect.
 */
class SideBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val letters = mutableListOf<String>()
    private var selected = ""
    private var onLetterChange: ((String) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    private val itemHeight: Float
        get() = (height - paddingTop - paddingBottom).toFloat() / letters.size.coerceAtLeast(1)

    fun setOnLetterChangeListener(listener: (String) -> Unit) {
        onLetterChange = listener
    }

    fun refresh(items: List<String>) {
        letters.clear()
        letters.addAll(items)
        invalidate()
    }

    fun updateSelect(letter: String) {
        if (letter == selected) return
        selected = letter
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fm = paint.fontMetrics
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { index, letter ->
            val centerY = paddingTop + itemHeight * (index + 0.5f)
            val isSelected = letter == selected
            paint.color = if (isSelected) Color.parseColor("#77A8FF") else Color.parseColor("#999999")
            paint.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            canvas.drawText(letter, centerX, centerY - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = ((event.y - paddingTop) / itemHeight).toInt()
                    .coerceIn(0, letters.size - 1)
                val letter = letters[index]
                // A press always reports, so tapping the highlighted letter scrolls back to it.
                if (event.action == MotionEvent.ACTION_DOWN || letter != selected) {
                    updateSelect(letter)
                    onLetterChange?.invoke(letter)
                }
            }
        }
        return true
    }
}
