/*
 * Open text view that passes itself and the fonts/xl.ttf path to FontHelper.setTypeFace in init,
 * so subclasses such as XLBottomLineTextView get this call first.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.helpers.FontHelper

open class XLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : AppCompatTextView(context, attrs) {
    init {
        FontHelper.setTypeFace(this, "fonts/xl.ttf")
    }
}
