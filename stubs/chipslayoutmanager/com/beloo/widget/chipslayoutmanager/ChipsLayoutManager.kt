// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager): lays the items out left to right in rows
// that wrap at the RecyclerView's width; scrolls vertically when scrolling is enabled and the rows overflow.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor(private val scrollingEnabled: Boolean) : RecyclerView.LayoutManager() {

    companion object {
        /** Items fill rows (the only orientation the stand-in lays out). */
        const val HORIZONTAL = 1

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }

    class Builder internal constructor() {
        private var scrollingEnabled = true

        fun setScrollingEnabled(enabled: Boolean): Builder = apply { scrollingEnabled = enabled }

        fun setOrientation(orientation: Int): Builder = apply {
            // Unlike ChipsLayoutManager, which also accepts VERTICAL to lay the items out in
            // columns, any value other than HORIZONTAL throws here.
            require(orientation == HORIZONTAL) { "only HORIZONTAL is supported" }
        }

        fun build(): ChipsLayoutManager = ChipsLayoutManager(scrollingEnabled)
    }

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every item is created and laid out on each pass, even the ones off screen. The library's
        // ChipsLayoutManager lays out only the visible rows and recycles the rest.
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        contentHeight = y + rowHeight - paddingTop
        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
    }

    private fun maxScroll() = maxOf(0, contentHeight - (height - paddingTop - paddingBottom))

    override fun canScrollVertically() = scrollingEnabled

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = (scrollOffset + dy).coerceIn(0, maxScroll()) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
