/*
 * ViewGroup that paints one of two nap-state bitmaps as its background and places the tvCatTips
 * child by its bottom-right corner in 1125 by 2436 reference units. isNap chooses the bitmap and
 * triggers a redraw; toggle flips it.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.solnevik.sleep.R

class NapLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var isNap = false
        set(value) {
            field = value
            invalidate()
        }

    private val waitNapBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_wait_nap)
    }
    private val napIngBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_nap_ing)
    }

    private val dstRect = Rect()

    init {
        setWillNotDraw(false)
        // Assigning through the setter here also schedules the first draw.
        isNap = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    private fun computeLeft(originLeft: Int): Int =
        (width * originLeft / 1125f).toInt()

    /**
     * Vertical positions use the waiting bitmap's height even while napping.
     */
    private fun computeTop(originTop: Int): Int =
        (waitNapBitmap.height * originTop / 2436f).toInt()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (child in children) {
            // These are reset for every child, so any child other than tvCatTips is laid out with
            // zero-size bounds at the origin.
            var leftPadding = 0
            var topPadding = 0
            var rightPadding = 0
            var bottomPadding = 0
            // For example, at width 1080 and bitmap height 2340, the bottom is 2340 * 1500 / 2436
            // = 1440 and the right edge is 1080 * 965 / 1125 = 926.
            if (child.id == R.id.tvCatTips) {
                bottomPadding = computeTop(1500)
                rightPadding = computeLeft(965)
                topPadding = bottomPadding - child.measuredHeight
                leftPadding = rightPadding - child.measuredWidth
            }
            child.layout(leftPadding, topPadding, rightPadding, bottomPadding)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val srcBitmap = if (isNap) {
            napIngBitmap
        } else {
            waitNapBitmap
        }
        // Each dimension is the larger of bitmap and view. A 900 by 2000 bitmap in a 1080 by 2200
        // view is stretched to fill it, while a 1200 by 2400 bitmap keeps its size and overflows
        // the view.
        val w = if (srcBitmap.width > width) srcBitmap.width else width
        val h = if (srcBitmap.height > height) srcBitmap.height else height
        dstRect.set(0, 0, w, h)
        canvas.drawBitmap(srcBitmap, null, dstRect, null)
    }

    fun toggle() {
        // The change goes through the isNap setter, so a redraw follows.
        isNap = !isNap
    }
}
