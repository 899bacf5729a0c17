// Stand-in for coil-transformations' CropTransformation (com.commit451:coil-transformations): scales the bitmap to
// cover the requested size and crops the centre.
package com.commit451.coiltransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import coil.size.Size
import coil.size.pxOrElse
import coil.transform.Transformation
import kotlin.math.max

/**
 * Always crops around the centre. The library's CropTransformation takes a crop type and can also
 * keep the top or the bottom.
 */
class CropTransformation : Transformation {

    override val cacheKey: String = "${CropTransformation::class.java.name}-center"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = size.width.pxOrElse { input.width }
        val height = size.height.pxOrElse { input.height }
        val scale = max(width.toFloat() / input.width, height.toFloat() / input.height)
        val scaledWidth = scale * input.width
        val scaledHeight = scale * input.height
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(
            input, null, RectF(left, top, left + scaledWidth, top + scaledHeight),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )
        return output
    }
}
