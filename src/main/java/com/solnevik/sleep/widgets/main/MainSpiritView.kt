/*
 * Holds a MainSceneView spirit view: wide, high, canvasX and canvasY give its canvas-unit size and
 * place, and it reports zIndex 200 as a FigureParent.
 */
package com.solnevik.sleep.widgets.main

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.widgets.dressup.FigureParent

class MainSpiritView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), FigureParent {
    override var zIndex = 200

    var wide = 0
    var high = 0
    var canvasX = 0
    var canvasY = 0
}
