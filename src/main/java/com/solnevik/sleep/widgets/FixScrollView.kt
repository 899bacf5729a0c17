/*
 * A ScrollView whose touch handling catches any throwable raised by the standard scroll logic and
 * reports the event as consumed instead of passing it on.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class FixScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // 触摸处理中抛出的异常直接忽略，视为已消费
        return try {
            super.onTouchEvent(ev)
        } catch (_: Throwable){
            true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
}
