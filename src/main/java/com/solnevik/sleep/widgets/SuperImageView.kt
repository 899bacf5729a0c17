/*
 * Shows an image named by a string, choosing a decoder by its prefix and suffix: .svga files are
 * decoded by SVGAParser from assets or the network and then played, .gif goes to Glide as an
 * animation, and anything else goes to Glide as a bitmap.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.ktx.debugToast
import java.net.URL

open class SuperImageView : SVGAImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Initializes the library's shared parser, though load itself builds a fresh SVGAParser
        // for each call.
        SVGAParser.shareParser().init(context)
    }

    fun load(url: String?) {
        if (url.isNullOrEmpty()) {
            setImageResource(0)
        } else if (!url.startsWith("http") && url.endsWith(".svga")) {
            SVGAParser(context).decodeFromAssets(url, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    setImageDrawable(drawable)
                    startAnimation()
                }

                override fun onError() {
                    // A failure only shows a debug toast and leaves the previous image in place.
                    debugToast("\u52a0\u8f7dsvga\u5931\u8d25")
                }
            })
        } else if (url.endsWith(".svga")) {
            SVGAParser(context).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    setImageDrawable(drawable)
                    startAnimation()
                }

                override fun onError() {
                    debugToast("\u52a0\u8f7dsvga\u5931\u8d25")
                }
            })
        } else if(url.endsWith(".gif")){
            Glide.with(this).asGif().load(url).into(this)
        } else {
            Glide.with(this).asBitmap().load(url).into(this)
        }
    }

}
