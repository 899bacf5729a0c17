// Stand-in for DslTabLayout (com.github.angcyo.DslTablayout): a horizontal row whose children are tabs; a tap
// selects a child (View.isSelected) and reports the selection, and the first child is selected at the first layout.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabLayoutConfig = DslTabLayoutConfig()

    /** Index of the selected tab, -1 before the first selection. */
    private var currentItemIndex = -1

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { select(indexOfChild(it), true) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentItemIndex < 0 && childCount > 0) post { if (currentItemIndex < 0) select(0, false) }
    }

    private fun select(index: Int, fromUser: Boolean) {
        val from = currentItemIndex
        // The selected tab shows at full strength, the others dimmed (DslTabLayout colours the selected tab).
        for (i in 0 until childCount) getChildAt(i).run { isSelected = i == index; alpha = if (isSelected) 1f else 0.5f }
        currentItemIndex = index
        tabLayoutConfig.onSelectIndexChange(from, listOf(index), from == index, fromUser)
    }
}

class DslTabLayoutConfig {
    /** (fromIndex, selectIndexList, reselect, fromUser) */
    @set:JvmName("assignOnSelectIndexChange")
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    fun setOnSelectIndexChange(action: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit) {
        onSelectIndexChange = action
    }
}
