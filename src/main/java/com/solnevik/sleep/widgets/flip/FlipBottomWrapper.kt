package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.util.AttributeSet

/**
 * Lower half of a flip card (ViewFlipCardBinding.frontBottom / backBottom).
 */
class FlipBottomWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlipHalfView(context, attrs, false)
