// Stand-in for the me.simple.view library (not served by any registry): only the members this app calls.
package me.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of picked images (paths) followed by an "add" cell while fewer than nine are picked.
 * Cells come from the registered [ItemViewDelegate] and [AddViewDelegate].
 */
class AddImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    abstract class AddViewDelegate<VH : ViewHolder> {
        abstract fun onCreateViewHolder(parent: ViewGroup): VH
        abstract fun onBindViewHolder(holder: VH, position: Int, addImageView: AddImageView)
    }

    abstract class ItemViewDelegate<VH : ViewHolder> {
        abstract fun onCreateViewHolder(parent: ViewGroup): VH
        abstract fun onBindViewHolder(holder: VH, path: String, addImageView: AddImageView)
    }

    val items: MutableList<String> = mutableListOf()

    private var addDelegate: AddViewDelegate<ViewHolder>? = null
    private var itemDelegate: ItemViewDelegate<ViewHolder>? = null
    private var onAddViewClick: (() -> Unit)? = null

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = items.size + if (showAddView()) 1 else 0

            override fun getItemViewType(position: Int) = if (position < items.size) TYPE_ITEM else TYPE_ADD

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                if (viewType == TYPE_ITEM) itemDelegate!!.onCreateViewHolder(parent)
                else addDelegate!!.onCreateViewHolder(parent).also { holder ->
                    holder.itemView.setOnClickListener { onAddViewClick?.invoke() }
                }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                if (position < items.size) itemDelegate?.onBindViewHolder(holder, items[position], this@AddImageView)
                else addDelegate?.onBindViewHolder(holder, position, this@AddImageView)
            }
        }
    }

    private fun showAddView() = addDelegate != null && items.size < MAX_COUNT

    @Suppress("UNCHECKED_CAST")
    fun registerAddViewDelegate(delegate: AddViewDelegate<*>) {
        addDelegate = delegate as AddViewDelegate<ViewHolder>
        adapter?.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun registerItemViewDelegate(delegate: ItemViewDelegate<*>) {
        itemDelegate = delegate as ItemViewDelegate<ViewHolder>
        adapter?.notifyDataSetChanged()
    }

    fun setOnAddViewClickListener(listener: () -> Unit) {
        onAddViewClick = listener
    }

    /** Appends [paths], up to nine images in all. */
    fun addItem(paths: List<String>) {
        items.addAll(paths.take(MAX_COUNT - items.size))
        adapter?.notifyDataSetChanged()
    }

    fun removeItem(path: String) {
        if (items.remove(path)) adapter?.notifyDataSetChanged()
    }

    private companion object {
        const val MAX_COUNT = 9
        const val TYPE_ITEM = 0
        const val TYPE_ADD = 1
    }
}
