package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import me.simple.ktx.gone
import me.simple.ktx.visible

/**
 * 打赏罐气泡: the bubble over the tip jar, the twin of CatTipsView. x is the bubble's horizontal
 * centre and y its top edge, both in canvas units.
 */
class TipJarTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FigureParent {

    override var zIndex: Int = 1500
    var x: Int = 0
    var y: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cat_tips, this, true)
        // Starts hidden and stays so until the first setText call.
        gone()
    }

    /**
     * Any call shows the view, even with empty text.
     */
    fun setText(text: CharSequence) {
        visible()
        findViewById<TextView>(R.id.tvCatTips)?.text = text
    }
}
