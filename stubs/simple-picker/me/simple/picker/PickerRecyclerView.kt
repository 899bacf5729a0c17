// Stand-in for the me.simple.picker library (not served by any registry): only the members this app calls.
package me.simple.picker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical picker: rows snap to the centre and the centred row is the selected one. Padding of
 * half the free height lets the first and last rows reach the centre.
 */
open class PickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val pickerLayoutManager = PickerLayoutManager(context)

    /** Adapter position of the centred row. */
    var selectedPosition = 0
        private set

    init {
        layoutManager = pickerLayoutManager
        clipToPadding = false
        LinearSnapHelper().attachToRecyclerView(this)
    }

    fun addOnItemFillListener(listener: PickerLayoutManager.OnItemFillListener) {
        pickerLayoutManager.fillListeners.add(listener)
    }

    /** Called when a row becomes the selected one. */
    internal open fun onSelected(position: Int) {}

    /** Centres and selects adapter [position]. */
    override fun scrollToPosition(position: Int) {
        pickerLayoutManager.scrollToPositionWithOffset(position, 0)
        select(position)
    }

    private fun select(position: Int) {
        if (position == NO_POSITION) return
        selectedPosition = position
        onSelected(position)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val row = getChildAt(0)?.height ?: return
        val pad = ((height - row) / 2).coerceAtLeast(0)
        if (paddingTop != pad || paddingBottom != pad) {
            setPadding(paddingLeft, pad, paddingRight, pad)
            pickerLayoutManager.scrollToPositionWithOffset(selectedPosition, 0)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val view = pickerLayoutManager.centerView() ?: return
        val position = getChildAdapterPosition(view)
        if (position != selectedPosition) select(position)
    }
}
