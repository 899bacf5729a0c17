// Stand-in for the me.simple.layoutmanager library (not served by any registry): only the members this app calls.
package me.simple.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

/** A GridLayoutManager whose wrap-content height shows at most [maxLine] rows; the rest scrolls. */
class MaxLineGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val maxLine: Int
) : GridLayoutManager(context, spanCount) {

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        val child = getChildAt(0)
        if (child != null) {
            val margins = (child.layoutParams as ViewGroup.MarginLayoutParams).let { it.topMargin + it.bottomMargin }
            val maxHeight = (getDecoratedMeasuredHeight(child) + margins) * maxLine
            if (childrenBounds.height() > maxHeight) childrenBounds.bottom = childrenBounds.top + maxHeight
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
    }
}
