/*
 * A FrameLayout that lets the user drag a child view upward. If the child is let go far enough up,
 * it slides off the top and onExit is called. Touches pass to a ViewDragHelper:
 * onInterceptTouchEvent and onTouchEvent feed it events, and its callback limits movement to
 * upward drags and chooses on release between exiting and snapping back. computeScroll keeps the
 * settle animation going frame by frame, and setting canExit to false stops any child from being
 * captured.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class AlarmClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var canExit = true
    var onExit: () -> Unit = { }

    /**
     * True from the moment a child is captured until it is released.
     */
    var viewIsCaptured = false

    private val callback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return canExit
        }

        // The vertical position is capped at 0, so a downward drag (top >= 0) stays at 0 while top
        // = -40 passes through, which means the child can only move up.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return if (top >= 0) {
                0
            } else {
                top
            }
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            viewIsCaptured = true
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            viewIsCaptured = false
            // Dragged up past half its height: slide out and exit, otherwise snap back
            if (releasedChild.bottom <= releasedChild.height / 2) {
                animExit(releasedChild)
            } else {
                animHoming(releasedChild)
            }
            // Requests a frame so computeScroll runs and the slide started above begins to
            // advance.
            ViewCompat.postInvalidateOnAnimation(this@AlarmClockView)
        }
    }

    /**
     * Sensitivity 1f uses the helper's normal touch slop.
     */
    private val viewDragHelper = ViewDragHelper.create(this, 1f, callback)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        // Returning true claims the whole gesture, so later move and up events keep reaching the
        // drag helper.
        return true
    }

    private fun animExit(view: View) {
        // The target top is minus the child's height, e.g. -600 for a 600-px child, which places
        // it fully above this view.
        viewDragHelper.smoothSlideViewTo(view, 0, -view.height)
        // onExit fires after a fixed 700 ms, not when the slide actually finishes.
        postDelayed({
            onExit()
        }, 700L)
    }

    private fun animHoming(view: View) {
        viewDragHelper.smoothSlideViewTo(view, 0, 0)
    }

    /**
     * continueSettling moves the child one step; while it reports more to do, another frame is
     * requested, so the slide runs until the child reaches its target.
     */
    override fun computeScroll() {
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

}
