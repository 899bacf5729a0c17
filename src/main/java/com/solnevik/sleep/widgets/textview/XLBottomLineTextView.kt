/*
 * Underlined text view built on XLTextView, whose font init runs before this class's own init. It
 * decodes bottomRes into a bitmap and draws that bitmap across the full width, behind the text.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import com.solnevik.sleep.R

class XLBottomLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : XLTextView(context, attrs) {

    /**
     * Assigning this decodes the new drawable and invalidates the view; the initial default skips
     * the setter, which is why the bitmap field decodes it separately.
     */
    var bottomRes = R.drawable.ic_lodger_detail_dialog_tv_bottom_line
        set(value) {
            field = value
            setBitmap(BitmapFactory.decodeResource(resources, field))
        }

    /**
     * If decoding fails this stays null and onDraw draws no underline.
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
            // For a bitmap 12 high in a view 60 high: top = 60-12-6 = 42, bottom = 54. Integer
            // division rounds an odd half down.
            val top = height - it.height - it.height / 2
            val fLeft = 0
            rect.set(fLeft, top, width, top + it.height)
            canvas.drawBitmap(it, null, rect, null)
        }
        // The superclass draws the text last, so it sits on top of the line.
        super.onDraw(canvas)
    }
}
