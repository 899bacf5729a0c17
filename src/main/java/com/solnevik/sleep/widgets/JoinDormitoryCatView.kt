/*
 * Draws an optional white label tilted 12 degrees counter-clockwise about the view centre, and
 * redraws whenever the label changes.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import me.simple.ui.dp2px

class JoinDormitoryCatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * An empty string draws nothing, and each assignment calls invalidate so that onDraw paints
     * the new label.
     */
    var text = ""
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textColor = Color.WHITE
    private val textSize = 16f

    /**
     * This is computed by dp2px on first draw and used as the x of the text's centre, because
     * textAlign is CENTER.
     */
    private val paddingStart by lazy {
        dp2px(71f)
    }
    /**
     * This is the baseline y of the text, not its top edge.
     */
    private val paddingTop by lazy {
        dp2px(37f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isNotEmpty()) {
            paint.textSize = dp2px(textSize)
            paint.color = textColor
            canvas.save()
            paint.textAlign = Paint.Align.CENTER
            // The anchor point is applied in the rotated frame; save and restore keep the rotation
            // from affecting anything drawn later.
            canvas.rotate(-12F, width / 2F, height / 2F)
            canvas.drawText(text, paddingStart, paddingTop, paint)
            canvas.restore()
        }
    }

}
