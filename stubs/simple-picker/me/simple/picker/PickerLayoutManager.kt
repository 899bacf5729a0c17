// Stand-in for the me.simple.picker library (not served by any registry): only the members this app calls.
package me.simple.picker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical LinearLayoutManager that tells its listeners which laid-out row is in the centre. */
class PickerLayoutManager(context: Context) : LinearLayoutManager(context) {

    interface OnItemFillListener {
        fun onItemSelected(itemView: View, position: Int)
        fun onItemUnSelected(itemView: View, position: Int)
    }

    internal val fillListeners = mutableListOf<OnItemFillListener>()

    /** The row whose centre is nearest the centre of the list, or null when empty. */
    internal fun centerView(): View? {
        val center = (paddingTop + height - paddingBottom) / 2
        return (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { Math.abs((getDecoratedTop(it) + getDecoratedBottom(it)) / 2 - center) }
    }

    internal fun dispatchFill() {
        if (fillListeners.isEmpty()) return
        val center = centerView()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val position = getPosition(child)
            fillListeners.forEach {
                if (child === center) it.onItemSelected(child, position) else it.onItemUnSelected(child, position)
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        dispatchFill()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        dispatchFill()
        return scrolled
    }
}
