/*
 * Text view that passes itself and the fonts/xl.ttf path to FontHelper.setTypeFace in init, after
 * AppCompat has finished applying its XML attributes.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.helpers.FontHelper

class MWTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : AppCompatTextView(context, attrs) {
    init {
        FontHelper.setTypeFace(this, "fonts/xl.ttf")
    }
}
