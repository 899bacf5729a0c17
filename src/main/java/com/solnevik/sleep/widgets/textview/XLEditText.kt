/*
 * Edit text that passes itself and the fonts/xl.ttf path to FontHelper.setTypeFace once the
 * AppCompat constructor has applied its XML attributes.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.solnevik.sleep.helpers.FontHelper

class XLEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : AppCompatEditText(context, attrs) {
    init {
        FontHelper.setTypeFace(this, "fonts/xl.ttf")
    }
}
