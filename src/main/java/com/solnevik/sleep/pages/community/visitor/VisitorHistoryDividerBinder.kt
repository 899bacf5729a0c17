/*
 * Supplies a list row that acts as vertical spacing: the Float item sets the row's height, and the
 * layout inflated from ItemVisitorHistoryDividerBinding supplies everything else.
 */
package com.solnevik.sleep.pages.community.visitor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemVisitorHistoryDividerBinding

class VisitorHistoryDividerBinder : ViewBindingItemBinder<Float, ItemVisitorHistoryDividerBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVisitorHistoryDividerBinding {
        return ItemVisitorHistoryDividerBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemVisitorHistoryDividerBinding>,
        binding: ItemVisitorHistoryDividerBinding,
        item: Float
    ) {
        // The existing layout params are edited and then set again so the view is laid out with
        // the new height; toInt() drops the fraction, so 12.7f gives a height of 12.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            this.height = (item.toInt())
        }
    }
}
