package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Pager title of the personal community page: plain text, dark and bold when selected, grey
 * otherwise. The line below the selected title is drawn by the navigator's indicator.
 */
class PostMineIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), IPagerTitleView {

    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        onDeselected(0, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(Color.parseColor("#333333"))
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(Color.parseColor("#999999"))
        typeface = Typeface.DEFAULT
    }

    /**
     * Left empty: the title changes look only on select/deselect.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}
