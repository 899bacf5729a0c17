/*
 * Text view that paints a decoded drawable as a full-width underline behind its text. Setting
 * bottomRes re-decodes the drawable and invalidates, and onDraw places the bitmap again on every
 * pass.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R

class BottomLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * The default value goes straight to the backing field without running this setter, so the
     * first bitmap is decoded separately below; later assignments decode and redraw.
     */
    var bottomRes = R.drawable.ic_lodger_detail_dialog_tv_bottom_line
        set(value) {
            field = value
            setBitmap(BitmapFactory.decodeResource(resources, field))
        }

    /**
     * Declared after bottomRes so that value is already set; BitmapFactory returns null when it
     * cannot decode, and onDraw then draws no underline.
     */
    private var bitmap: Bitmap? =
        BitmapFactory.decodeResource(resources, bottomRes)
    private val rect = Rect()

    init {
        includeFontPadding = false
    }

    private fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Underline bitmap is drawn behind the text, half its height above the bottom edge
        bitmap?.let {
            // Integer math: a view height of 100 and a bitmap height of 20 give top 100-20-10=70,
            // so the bitmap spans 70 to 90; an odd height of 7 halves to 3.
            val top = height - it.height - it.height / 2
            val fLeft = 0
            rect.set(fLeft, top, width, top + it.height)
            canvas.drawBitmap(it, null, rect, null)
        }
        // Runs after the bitmap is drawn so the text paints over it.
        super.onDraw(canvas)
    }
}
