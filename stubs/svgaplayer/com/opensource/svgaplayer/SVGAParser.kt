// Stand-in for SVGAPlayer's SVGAParser (no SVGA decoder is served). Agreed placeholder format: a ".svga" file's bytes
// are one PNG image. The file is read and decoded off the main thread; onComplete gets the entity, a missing or
// undecodable file gets onError, both on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    companion object {
        private val shared = SVGAParser(null)
        private val mainHandler = Handler(Looper.getMainLooper())
        private val executor = Executors.newCachedThreadPool { r -> Thread(r, "SVGAParser").apply { isDaemon = true } }

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }

    private var context: Context? = context?.applicationContext ?: context

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val assets = context?.assets
        decode(callback) { assets?.open(name) }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        decode(callback) { url.openStream() }
    }

    private fun decode(callback: ParseCompletion?, open: () -> InputStream?) {
        executor.execute {
            val frame = try {
                open()?.use { it.readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (frame != null) callback?.onComplete(SVGAVideoEntity(frame)) else callback?.onError()
            }
        }
    }
}
