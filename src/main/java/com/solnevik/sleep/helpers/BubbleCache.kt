/*
 * Builds a NinePatchDrawable from a bitmap and four stretch points. Each get call builds a new
 * drawable and stores it in cacheMap under that bitmap, replacing any earlier entry. clearAll
 * empties the map.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import com.solnevik.sleep.NinePatchBuilder

/**
 * 说明: 气泡缓存
 */
object BubbleCache {
    //根据drawable对应的bitmap key缓存
    private val cacheMap = mutableMapOf<Bitmap, NinePatchDrawable>()

    fun get(
        context: Context,
        bitmap: Bitmap,
        points: List<Int>
    ): NinePatchDrawable {
        val builder: NinePatchBuilder = NinePatchBuilder(context.resources, bitmap)
        builder.run {
            // Expects points in the order x start, y start, x end, y end. A list with fewer than
            // four entries throws IndexOutOfBoundsException.
            addXRegion(points[0], points[2])
            addYRegion(points[1], points[3])
        }
        val ninePatchDrawable: NinePatchDrawable = builder.build()
        cacheMap[bitmap] = ninePatchDrawable
        return ninePatchDrawable
    }

    fun clearAll() {
        cacheMap.clear()
    }
}
