/*
 * Draws one room decoration from a StickerEntity, sized from the entity's design width and height
 * scaled to the room. Setting entity passes its src to setImage. setImage loads a remote URL
 * through Glide, a PNG from the lobby assets folder, or an SVGA asset that is parsed on its own
 * and animated.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.ktx.debugToast

/**
 * 装饰品
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SVGAImageView(context, attrs) {

    /**
     * A null value, or a src with no known form, leaves the current image in place.
     */
    var entity: StickerEntity? = null
        set(value) {
            field = value
            setImage(value?.src)
        }

    init {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an entity, the parent's measure specs are ignored. Size is roomW*width/1125 by
        // roomH*height/2436, e.g. width 225 with roomW 1080 gives 216.
        entity ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = (RoomHelper.roomW * entity!!.width / 1125).toInt()
        val heightSize = (RoomHelper.roomH * entity!!.height / 2436).toInt()
        setMeasuredDimension(widthSize, heightSize)
    }

    fun setImage(src: String?) {
        src ?: return
        if (src.isEmpty()) {
            return
        }
        // Any src starting with "http" goes to Glide first, whatever its suffix. Other names load
        // from "lobby/", and only "png" or "svga" endings are drawn.
        if (src.startsWith("http")) {
            loadUrl(src)
            return
        }
        if (src.endsWith("png")) {
            val path = "lobby/${src}"
            context.assets.open(path).use { ins ->
                setImageBitmap(BitmapFactory.decodeStream(ins))
            }
        } else if (src.endsWith("svga")) {
            parserSVGA(src)
        }
    }

    fun parserSVGA(src: String) {
        val parser = SVGAParser(context)
        val path = "lobby/${src}"
        // The result arrives later through the callback. On success the drawable is replaced and
        // the animation starts. On error only a debug toast appears and the old image stays.
        parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                setImageDrawable(drawable)
                startAnimation()
            }

            override fun onError() {
                debugToast("parserSVGA error")
            }
        })
    }

    private fun loadUrl(src: String) {
        // Uses the application context, so the request is not tied to an activity's lifecycle.
        Glide.with(context.applicationContext)
            .load(src)
            .into(this)
    }
}
