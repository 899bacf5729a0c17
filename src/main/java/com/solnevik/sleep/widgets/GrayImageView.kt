/*
 * An image view that can render itself in grayscale. Setting isGray triggers a redraw.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GrayImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val colorMatrix = ColorMatrix()
    private val paint = Paint()
    var isGray: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        if (isGray) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
        // The whole view, background included, is drawn into an offscreen layer. On restore, the
        // layer is composited through the paint's color filter. Saturation 0 removes all color,
        // and saturation 1 leaves colors unchanged.
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }
}
