// Stand-in for the me.simple.picker library (not served by any registry): only the members this app calls.
package me.simple.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import me.simple.picker.PickerRecyclerView

/** A [PickerRecyclerView] of plain text rows. */
class TextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PickerRecyclerView(context, attrs) {

    private val items = mutableListOf<String>()
    private val selectedListeners = mutableListOf<(Int) -> Unit>()

    val selectedItem: String get() = items[selectedPosition]

    init {
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                val textView = TextView(parent.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER
                    setPadding(0, padding, 0, padding)
                }
                return object : ViewHolder(textView) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
            }
        }
    }

    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    fun addOnSelectedItemListener(listener: (index: Int) -> Unit) {
        selectedListeners.add(listener)
    }

    /** Selects the row showing [item]; an unknown item is ignored. */
    fun selectedItem(item: String) {
        val index = items.indexOf(item)
        if (index != -1) scrollToPosition(index)
    }

    override fun onSelected(position: Int) {
        selectedListeners.forEach { it(position) }
    }
}
