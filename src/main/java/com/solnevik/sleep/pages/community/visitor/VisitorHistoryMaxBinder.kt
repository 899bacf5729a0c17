/*
 * Supplies a list row whose content is fixed by its inflated layout. The Boolean item type only
 * lets the adapter send such rows to this binder.
 */
package com.solnevik.sleep.pages.community.visitor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemVisitorHistoryMaxBinding

class VisitorHistoryMaxBinder : ViewBindingItemBinder<Boolean,ItemVisitorHistoryMaxBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVisitorHistoryMaxBinding {
        return ItemVisitorHistoryMaxBinding.inflate(inflater,parent,false)
    }

    /**
     * Nothing is bound, so every row looks the same whatever the Boolean value.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemVisitorHistoryMaxBinding>,
        binding: ItemVisitorHistoryMaxBinding,
        item: Boolean
    ) {

    }
}
