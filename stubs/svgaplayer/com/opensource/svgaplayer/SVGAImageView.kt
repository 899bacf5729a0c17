// Stand-in for SVGAPlayer's SVGAImageView: shows an SVGADrawable. With one-frame entities, startAnimation() shows the
// frame for a fixed time and then reports onFinished; the frame stays shown unless the view is cleared.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val PLAY_MILLIS = 1000L
    }

    var callback: SVGACallback? = null

    var isAnimating = false
        private set

    /** The JVM setter name setImageDrawable is ImageView's own. */
    @set:JvmName("assignImageDrawable")
    var imageDrawable: Drawable?
        get() = drawable
        set(value) = setImageDrawable(value)

    private val mainHandler = Handler(Looper.getMainLooper())
    private val finish = Runnable {
        isAnimating = false
        callback?.onFinished()
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        setImageDrawable(videoItem?.let { SVGADrawable(it) })
    }

    fun startAnimation() {
        mainHandler.removeCallbacks(finish)
        isAnimating = true
        callback?.onStep(0, 1.0)
        mainHandler.postDelayed(finish, PLAY_MILLIS)
    }

    fun pauseAnimation() {
        if (!isAnimating) return
        mainHandler.removeCallbacks(finish)
        isAnimating = false
        callback?.onPause()
    }

    /** Every frame is the one frame: shows it and plays on when asked. */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        pauseAnimation()
        if (andPlay) startAnimation()
    }

    fun stopAnimation() = stopAnimation(false)

    fun stopAnimation(clear: Boolean) {
        mainHandler.removeCallbacks(finish)
        isAnimating = false
        if (clear) clear()
    }

    fun clear() {
        setImageDrawable(null)
    }
}
