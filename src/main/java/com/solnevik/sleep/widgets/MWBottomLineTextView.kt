/*
 * Text view that paints a decorative line bitmap near its bottom edge and then runs normal text
 * drawing over it. It turns off font padding and applies a bundled font at construction. Assigning
 * bottomRes decodes the new drawable and redraws.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.FontHelper

class MWBottomLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        includeFontPadding = false
        FontHelper.setTypeFace(this, "fonts/xl.ttf")
    }

    /**
     * The initial value does not go through the setter, so the first bitmap is decoded by the
     * bitmap initializer below, which reads this value.
     */
    var bottomRes: Int = R.drawable.ic_lodger_detail_dialog_tv_bottom_line
        set(value) {
            field = value
            setBitmap(BitmapFactory.decodeResource(resources, value))
        }
    private var bitmap: Bitmap? = BitmapFactory.decodeResource(resources, bottomRes)
    private val rect = Rect()

    private fun setBitmap(value: Bitmap?) {
        bitmap = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // decodeResource can return null, and in that case only the text is drawn.
        bitmap?.apply {
            // The line's top sits one and a half bitmap heights above the view bottom, using
            // integer division. For example, view height 60 and bitmap height 10 give top 45 and
            // bottom 55.
            val top = this@MWBottomLineTextView.height - this.height - this.height / 2
            val bottom = top + this.height
            // The line is stretched to the full view width but keeps its own height.
            rect.set(0, top, this@MWBottomLineTextView.width, bottom)
            canvas.drawBitmap(this, null, rect, null)
        }
        // This runs after the line is drawn so the text appears on top of it.
        super.onDraw(canvas)
    }
}
