/*
 * Extends XLTextView with only a constructor that makes attributes optional and two private
 * integer constants in its companion.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import com.solnevik.sleep.widgets.textview.XLTextView

class SuYuanTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : XLTextView(context, attrs) {

    companion object {
        private val w02 = 2
        private val w03 = 3
    }

}
