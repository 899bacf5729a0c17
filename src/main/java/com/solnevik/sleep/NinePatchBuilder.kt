package com.solnevik.sleep

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds a NinePatchDrawable from a plain bitmap by writing the serialised nine-patch chunk
 * (Res_png_9patch) for the stretchable regions added here.
 */
class NinePatchBuilder(private val res: Resources, private val bitmap: Bitmap) {

    // Region bounds in pairs: start and end (exclusive) of each stretchable region.
    private val xDivs = mutableListOf<Int>()
    private val yDivs = mutableListOf<Int>()

    /**
     * Marks width pixels starting at x as horizontally stretchable.
     */
    fun addXRegion(x: Int, width: Int) {
        xDivs.add(x)
        xDivs.add(x + width)
    }

    /**
     * Marks height pixels starting at y as vertically stretchable.
     */
    fun addYRegion(y: Int, height: Int) {
        yDivs.add(y)
        yDivs.add(y + height)
    }

    fun build(): NinePatchDrawable {
        return NinePatchDrawable(res, bitmap, buildChunk(), Rect(), null)
    }

    private fun buildChunk(): ByteArray {
        // Without a region on an axis the whole axis stretches.
        val xs = xDivs.ifEmpty { listOf(0, bitmap.width) }
        val ys = yDivs.ifEmpty { listOf(0, bitmap.height) }
        // One color entry per patch; NO_COLOR (1) lets every patch be drawn from the bitmap.
        val colors = (xs.size + 1) * (ys.size + 1)
        val buffer = ByteBuffer.allocate(32 + (xs.size + ys.size + colors) * 4)
            .order(ByteOrder.nativeOrder())
        // wasDeserialized, numXDivs, numYDivs, numColors
        buffer.put(1.toByte())
        buffer.put(xs.size.toByte())
        buffer.put(ys.size.toByte())
        buffer.put(colors.toByte())
        // xDivsOffset and yDivsOffset, unused in the serialised form
        buffer.putInt(0)
        buffer.putInt(0)
        // padding left, right, top, bottom
        repeat(4) { buffer.putInt(0) }
        // colorsOffset, unused in the serialised form
        buffer.putInt(0)
        xs.forEach { buffer.putInt(it) }
        ys.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    companion object {
        private const val NO_COLOR = 0x00000001
    }
}
