/*
 * A BuildingRecyclerView that hands touches to its children through the normal dispatch but never
 * intercepts or consumes them itself, so its own touch handling never runs.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import me.simple.building.BuildingRecyclerView

class NoTouchBuildingRecyclerView :BuildingRecyclerView{
    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Returning false leaves every gesture with the child views instead of taking it over for
        // scrolling.
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
