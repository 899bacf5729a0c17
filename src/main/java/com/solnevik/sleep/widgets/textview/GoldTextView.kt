/*
 * Same setup as CatPawTextView apart from a different background drawable. Every property is set
 * in init, after the constructor has read the XML attributes, so these values win over any layout
 * attributes.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R
import me.simple.ui.dp2px

class GoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        maxLines = 1
        setTextColor(Color.parseColor("#6D574B"))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(15f).toFloat())
        // The background resource is the only setting that differs from CatPawTextView.
        setBackgroundResource(R.drawable.ic_hostel_coin_bg_9)
        gravity = Gravity.CENTER
        includeFontPadding = false
    }
}
