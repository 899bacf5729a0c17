/*
 * Shows a list of strings as a row or grid of selectable tabs, with at most one position
 * highlighted. setTitles installs a layout manager, fills the shared items list and refreshes the
 * adapter. Each item binder compares the row's adapter position with checkedPosition to pick the
 * checked or unchecked look. A click fires onItemClick with the tapped position, then stores it as
 * checkedPosition and rebinds every row so the old highlight is cleared.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemMedalIndicatorBinding
import com.solnevik.sleep.databinding.ItemRecyclerViewIndicatorBinding
import com.solnevik.sleep.databinding.ItemRecyclerViewWrapIndicatorBinding
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible

class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Drawable ids read on every bind by ItemBinder and WrapItemBinder, so a change shows only
     * after the next rebind; the medal binder ignores them.
     */
    var checkedRes = R.drawable.ic_rv_indicator_checked
    var unCheckedRes = R.drawable.ic_rv_indicator_normal
    /**
     * Adapter position of the highlighted tab; both setTitles overloads reset it to 0, so the
     * first tab starts checked.
     */
    var checkedPosition = 0

    /**
     * Backing list handed to the adapter by reference; setTitles mutates it in place with clear
     * and addAll rather than replacing it, which is why the adapter sees the new titles.
     */
    private val items = mutableListOf<Any>()
    val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter(items)

    init {
        adapter = multiTypeAdapter
    }

    /**
     * The default layout manager is built before the empty check runs, so coerceAtLeast keeps its
     * span count at 1 for an empty list; otherwise each title gets its own column, e.g. 4 titles
     * give one row of 4 cells.
     */
    fun setTitles(
        titles: List<String>,
        layoutManager: LayoutManager = GridLayoutManager(context, titles.size.coerceAtLeast(1)),
        wrapMode: Boolean = false
    ) {
        // An empty list leaves the previous titles, layout manager and selection untouched.
        if (titles.isEmpty()) return

        checkedPosition = 0
        setLayoutManager(layoutManager)
        // The String binder is registered again on every call, choosing the wrap layout or the
        // plain layout.
        if (wrapMode){
            multiTypeAdapter.register(String::class.java, WrapItemBinder())
        }else {
            multiTypeAdapter.register(String::class.java, ItemBinder())
        }
        this.items.clear()
        this.items.addAll(titles)
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Kotlin resolves a two-argument call to this overload rather than the one above, so no String
     * binder is registered and empty lists are not rejected; a binder must already be on
     * multiTypeAdapter, from an earlier call of the other overload or registered by the caller,
     * e.g. MedalIndicatorItemBinder.
     */
    fun setTitles(
        titles: List<String>,
        layoutManager: LayoutManager
    ) {
        setLayoutManager(layoutManager)
        checkedPosition = 0
        this.items.clear()
        this.items.addAll(titles)
        multiTypeAdapter.notifyDataSetChanged()
    }

    private inner class ItemBinder :
        ViewBindingItemBinder<String, ItemRecyclerViewIndicatorBinding>() {
        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemRecyclerViewIndicatorBinding>,
            binding: ItemRecyclerViewIndicatorBinding,
            item: String
        ) {
            binding.tvItem.text = item
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.tvItem.setBackgroundResource(checkedRes)
            } else {
                binding.tvItem.setBackgroundResource(unCheckedRes)
            }

            holder.itemView.click {
                // The callback runs before checkedPosition is updated, so during it
                // checkedPosition still holds the previous selection; the position is read at
                // click time, not bind time.
                this@RecyclerViewIndicator.onItemClick?.invoke(holder.bindingAdapterPosition)
                checkedPosition = holder.bindingAdapterPosition
                // Rebinds every row, not just the two that changed, so the old tab gets
                // unCheckedRes and the new one checkedRes.
                adapter.notifyDataSetChanged()
            }
        }

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemRecyclerViewIndicatorBinding {
            return ItemRecyclerViewIndicatorBinding.inflate(
                inflater,
                parent,
                false
            )
        }

    }


    /**
     * Public and not registered in this class; a caller registers it on multiTypeAdapter and then
     * uses the two-argument setTitles. It uses fixed medal drawables and colors plus a check mark
     * instead of checkedRes and unCheckedRes.
     */
    inner class MedalIndicatorItemBinder :
        ViewBindingItemBinder<String, ItemMedalIndicatorBinding>() {
        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemMedalIndicatorBinding>,
            binding: ItemMedalIndicatorBinding,
            item: String
        ) {
            binding.tvItem.text = item
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.tvItem.setBackgroundResource(R.drawable.ic_medal_indicator_checked)
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivChecked.visible()
            } else {
                binding.tvItem.setBackgroundResource(R.drawable.ic_medal_indicator_normal)
                binding.tvItem.setTextColor(Color.parseColor("#E3AD60"))
                binding.ivChecked.gone()
            }

            holder.itemView.click {
                this@RecyclerViewIndicator.onItemClick?.invoke(holder.bindingAdapterPosition)
                checkedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
            }
        }

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemMedalIndicatorBinding {
            return ItemMedalIndicatorBinding.inflate(
                inflater,
                parent,
                false
            )
        }

    }


    /**
     * Same selection logic as ItemBinder, inflating the wrap layout; used when setTitles is called
     * with wrapMode true.
     */
    private inner class WrapItemBinder :
        ViewBindingItemBinder<String, ItemRecyclerViewWrapIndicatorBinding>() {
        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemRecyclerViewWrapIndicatorBinding>,
            binding: ItemRecyclerViewWrapIndicatorBinding,
            item: String
        ) {
            binding.tvItem.text = item
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.tvItem.setBackgroundResource(checkedRes)
            } else {
                binding.tvItem.setBackgroundResource(unCheckedRes)
            }

            holder.itemView.click {
                this@RecyclerViewIndicator.onItemClick?.invoke(holder.bindingAdapterPosition)
                checkedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
            }
        }

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemRecyclerViewWrapIndicatorBinding {
            return ItemRecyclerViewWrapIndicatorBinding.inflate(
                inflater,
                parent,
                false
            )
        }

    }

    /**
     * Receives the tapped adapter position; when null, clicks only move the highlight.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

}
