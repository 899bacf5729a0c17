package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.util.AttributeSet

/**
 * Upper half of a flip card (ViewFlipCardBinding.frontTop / backTop).
 */
class FlipTopWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlipHalfView(context, attrs, true)
