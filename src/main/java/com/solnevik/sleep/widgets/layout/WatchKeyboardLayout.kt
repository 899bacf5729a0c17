/*
 * Reports single taps on this ConstraintLayout through onClickListener, using a gesture detector
 * built on first touch. While keyboardIsShow is true, it intercepts every touch, so children get
 * none.
 */
package com.solnevik.sleep.widgets.layout

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

class WatchKeyboardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var keyboardIsShow = false

    private val gestureDetectorCompat by lazy {
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(ev: MotionEvent): Boolean {
                onClickListener?.invoke()
                return super.onSingleTapUp(ev)
            }

        })
    }

    var onClickListener: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (keyboardIsShow) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetectorCompat.onTouchEvent(event)
        // Each event reaches the detector first. Returning true while the flag is set claims the
        // down event, so the following move and up events keep arriving and the tap can be seen.
        return super.onTouchEvent(event) || keyboardIsShow
    }
}
