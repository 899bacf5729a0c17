/*
 * Extensions for SVGAImageView: one decodes an asset and starts playback when decoding completes,
 * the other installs a callback that acts only when playback finishes.
 */
package com.solnevik.sleep.ktx

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.helpers.LogHelper

/**
 * A new parser is built from the view's context on each call unless the caller passes one to
 * reuse.
 */
fun SVGAImageView.loadAsset(
        path: String,
        parser: SVGAParser = SVGAParser(context),
) {
    // Returns while an animation is running, so a repeated call does not replace the playing
    // drawable.
    if (isAnimating) {
        return
    }
    parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            LogHelper.debug("onComplete")
            // The decoded entity is set as the drawable before startAnimation, so playback runs
            // the new content.
            imageDrawable = SVGADrawable(videoItem)
            startAnimation()
        }

        override fun onError() {
            // A decode failure only shows a debug toast; nothing is drawn.
            debugToast("onError")
        }
    })
}

fun SVGAImageView.onAnimEnd(block: () -> Unit) {
    // Assigning callback replaces any earlier one; pause, repeat and step events are ignored.
    callback = object : SVGACallback {
        override fun onFinished() {
            block.invoke()
        }

        override fun onPause() {
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }

    }
}
