/*
 * Shows a horizontal row of images, one per string, with each string loaded through Coil into an
 * item's image view. The adapter is built over mItems, and the layout manager and adapter are
 * attached in the constructor. setItems swaps that list's contents and then asks the adapter to
 * rebind.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemOthersMedalViewBinding
import com.solnevik.sleep.widgets.recyclerview.ClickRecyclerView

class OtherMedalsView : ClickRecyclerView {
    private val mItems = mutableListOf<String>()
    /**
     * The adapter is built over mItems and has one binder registered, so every item is bound as a
     * String by ItemBinder.
     */
    private val mAdapter = MultiTypeAdapter(mItems).apply {
        register(ItemBinder())
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = mAdapter
    }

    fun setItems(items: List<String>) {
        mItems.clear()
        mItems.addAll(items)
        // A full rebind with no diffing, so every visible item reloads its image after each call.
        mAdapter.notifyDataSetChanged()
    }

    private class ItemBinder : ViewBindingItemBinder<String, ItemOthersMedalViewBinding>() {
        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemOthersMedalViewBinding>,
            binding: ItemOthersMedalViewBinding,
            item: String
        ) {
            // The whole string is handed to Coil's load as the image source.
            binding.ivItem.load(item)
        }

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemOthersMedalViewBinding {
            // attachToParent is false because RecyclerView adds item views to itself.
            return ItemOthersMedalViewBinding.inflate(inflater, parent, false)
        }
    }

}
