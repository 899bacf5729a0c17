// Stand-in for SVGAPlayer's SVGADrawable: draws the entity's frame scaled into the drawable's bounds.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable(private val videoItem: SVGAVideoEntity) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    override fun draw(canvas: Canvas) {
        // Stretches the one bitmap over the bounds, where SVGAPlayer draws the current animation
        // frame.
        canvas.drawBitmap(videoItem.frame, null, bounds, paint)
    }

    override fun getIntrinsicWidth() = videoItem.frame.width

    override fun getIntrinsicHeight() = videoItem.frame.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
