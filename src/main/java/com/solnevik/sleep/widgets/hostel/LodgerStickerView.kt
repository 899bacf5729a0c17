/*
 * Shows one guest sticker picked by the source string of its GuestData: an animated SVGA or a PNG,
 * each from an asset or a URL. Setting entity loads the image straight away, and onMeasure sizes
 * the view from the entity's design width and height against a 1125 by 2436 design, falling back
 * to normal measuring when no entity is set.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.ktx.debugToast
import java.net.URL

class LodgerStickerView(context: Context, attrs: AttributeSet? = null) : SVGAImageView(context, attrs) {

    var entity:GuestData? = null
    set(value) {
        field = value
        setImage(value?.src)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        entity?.let {
            // Missing or zero sizes default to 222 by 472; in a 750 by 1624 room that measures 148
            // by 314 pixels.
            val w = if(it.width==null||it.width==0f) 222f else it.width!!
            val h = if(it.height==null||it.height==0f) 472f else it.height!!
            setMeasuredDimension((RoomHelper.roomW*w/1125).toInt(),(RoomHelper.roomH*h/2436).toInt())
        }?:let {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setImage(src:String?){
        // A null or empty source leaves the current image as it is.
        if(src.isNullOrEmpty()){
            return
        }
        // The http check runs first so remote SVGA files are not looked up in assets; sources
        // ending in neither svga nor png load nothing.
        if(src.startsWith("http")&&src.endsWith("svga")){
            parseHttp(src)
        } else if (src.endsWith("svga")){
            parserSVGA(src)
        }else if(src.startsWith("http")&&src.endsWith("png")){
            loadUrl(src)
        }else if (src.endsWith("png")){
            // Asset PNGs come from the lobby folder and are decoded synchronously on the calling
            // thread.
            val path = String.format("lobby/%s",src)
            context.assets.open(path).use { ins ->
                setImageBitmap(BitmapFactory.decodeStream(ins))
            }
        }
    }

    private fun loadUrl(url:String){
        val loader = Coil.imageLoader(context)
        loader.enqueue(ImageRequest.Builder(context).data(url)
            .target(this)
            .build())
    }

    init {
        // FIT_XY stretches the image to the measured size, whatever its own aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY)
    }

    private fun parserSVGA(src:String){
        val parser = SVGAParser(context)
        val path =  String.format("lobby/%s",src)
        parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                setImageDrawable(drawable)
                // Playback starts only once parsing completes and the drawable is set.
                startAnimation()
            }
            override fun onError() {
                debugToast("parserSVGA error")
            }
        })
    }

    private fun parseHttp(src:String){
        val parser = SVGAParser(context)
        val url = URL(src)
        parser.decodeFromURL(url,object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                setImageDrawable(drawable)
                startAnimation()
            }

            override fun onError() {

            }

        })
    }
}
