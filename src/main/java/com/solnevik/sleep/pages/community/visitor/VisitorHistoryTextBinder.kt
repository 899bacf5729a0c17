/*
 * Supplies a list row that shows one String item as text in the layout inflated from
 * ItemVisitorHistoryTextBinding.
 */
package com.solnevik.sleep.pages.community.visitor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemVisitorHistoryTextBinding

class VisitorHistoryTextBinder :ViewBindingItemBinder<String,ItemVisitorHistoryTextBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVisitorHistoryTextBinding {
        return ItemVisitorHistoryTextBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemVisitorHistoryTextBinding>,
        binding: ItemVisitorHistoryTextBinding,
        item: String
    ) {
        // The string is shown exactly as given, with no formatting, and it replaces the row's
        // previous text.
        binding.tvItem.text = item
    }
}
