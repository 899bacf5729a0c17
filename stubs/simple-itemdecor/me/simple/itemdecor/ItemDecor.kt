// Stand-in for the me.simple.itemdecor library (not served by any registry): only the members this app calls.
package me.simple.itemdecor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Draws a line of [size] px in [color] below every row but the last, starting [marginStart] px from the left. */
fun RecyclerView.divider(color: Int, size: Int, marginStart: Float = 0f) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        private fun isLast(view: View, parent: RecyclerView) =
            parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (!isLast(view, parent)) outRect.bottom = size
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (isLast(child, parent)) continue
                val top = child.bottom + child.translationY
                c.drawRect(parent.paddingLeft + marginStart, top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
            }
        }
    })
}

/** Leaves [top] px above every row and [betweenSpace] px between neighbouring rows (along the list). */
fun RecyclerView.space(top: Int = 0, betweenSpace: Int = 0) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = top
            if (parent.getChildAdapterPosition(view) <= 0) return
            val lm = parent.layoutManager
            if (lm is LinearLayoutManager && lm.orientation == RecyclerView.HORIZONTAL) {
                outRect.left = betweenSpace
            } else {
                outRect.top += betweenSpace
            }
        }
    })
}
