/*
 * Makes the whole list act as one tap target. onInterceptTouchEvent returns true for every touch,
 * so child views never receive events. Each event goes only to a gesture detector that calls
 * onClick on a single tap.
 */
package com.solnevik.sleep.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

open class ClickRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    constructor(
        context: Context
    ) : this(context, null)

    var onClick: (() -> Unit)? = null

    private val gestureDetector = GestureDetectorCompat(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick?.invoke()
            return true
        }

        // Returning true lets the detector keep tracking the gesture through to onSingleTapUp.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    })

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
