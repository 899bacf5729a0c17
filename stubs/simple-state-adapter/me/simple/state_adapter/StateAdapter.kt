// Stand-in for the me.simple.state_adapter library (not served by any registry): only the members this app calls.
package me.simple.state_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an adapter: in the content state it shows the wrapped adapter's rows (and passes on its
 * changes); in the empty state it shows a single row with the empty layout, until a full refresh
 * brings rows.
 */
class StateAdapter<VH : RecyclerView.ViewHolder> private constructor(
    private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val emptyLayout: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val EMPTY_VIEW_TYPE = Int.MIN_VALUE

        fun newBuilder() = Builder()
    }

    class Builder internal constructor() {
        private var emptyLayout = 0

        fun registerEmpty(@LayoutRes layoutId: Int) = apply { emptyLayout = layoutId }

        /** This app never shows a loading state, so the layout is not kept. */
        fun registerLoading(@LayoutRes layoutId: Int) = this

        @Suppress("UNCHECKED_CAST")
        fun wrap(adapter: RecyclerView.Adapter<*>): StateAdapter<RecyclerView.ViewHolder> =
            StateAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, emptyLayout)
    }

    private var showingEmpty = false
    private val viewClickListeners = mutableMapOf<Int, (View) -> Unit>()

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // a full refresh of rows leaves the empty state
                if (inner.itemCount > 0) showingEmpty = false
                if (!showingEmpty) notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (!showingEmpty) notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if (!showingEmpty) notifyItemRangeChanged(positionStart, itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (!showingEmpty) notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (!showingEmpty) notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                if (!showingEmpty) notifyDataSetChanged()
            }
        })
    }

    fun showEmpty() {
        showingEmpty = true
        notifyDataSetChanged()
    }

    fun showContent() {
        showingEmpty = false
        notifyDataSetChanged()
    }

    /** Clicks on the view [id] in the empty layout go to [onClick]. */
    fun setOnItemViewClickListener(id: Int, onClick: (View) -> Unit) {
        viewClickListeners[id] = onClick
    }

    override fun getItemCount() = if (showingEmpty) 1 else inner.itemCount

    override fun getItemViewType(position: Int) =
        if (showingEmpty) EMPTY_VIEW_TYPE else inner.getItemViewType(position)

    override fun getItemId(position: Int) = if (showingEmpty) RecyclerView.NO_ID else inner.getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != EMPTY_VIEW_TYPE) return inner.onCreateViewHolder(parent, viewType)
        val view = if (emptyLayout != 0) {
            LayoutInflater.from(parent.context).inflate(emptyLayout, parent, false)
        } else {
            View(parent.context)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW_TYPE) {
            viewClickListeners.forEach { (id, onClick) ->
                holder.itemView.findViewById<View>(id)?.setOnClickListener(onClick)
            }
        } else {
            inner.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder.itemViewType == EMPTY_VIEW_TYPE) onBindViewHolder(holder, position)
        else inner.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType != EMPTY_VIEW_TYPE) inner.onViewRecycled(holder)
    }
}
