/*
 * Renders one tab of a pager indicator by inflating item_post_indicator into itself and switching
 * tvItem between a checked and a normal background and text colour as the navigator selects and
 * deselects the tab.
 */
package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solnevik.sleep.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class XLIndicatorView(context: Context, attrs: AttributeSet? = null):LinearLayout(context, attrs),
    IPagerTitleView {

    /**
     * The lookup is lazy, so it first runs after init has inflated the layout and can find tvItem.
     */
    private val tvItem by lazy { findViewById<TextView>(R.id.tvItem) }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_indicator, this, true)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        tvItem.setBackgroundResource(R.drawable.sp_post_indicator_checked)
        tvItem.setTextColor(Color.WHITE)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        tvItem.setBackgroundResource(R.drawable.sp_post_indicator_normal)
        tvItem.setTextColor(Color.parseColor("#77A8FF"))
    }

    /**
     * Scroll progress is ignored, so the tab's look changes only through onSelected and
     * onDeselected.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    fun setText(text: String) {
        tvItem.text = text
    }
}
