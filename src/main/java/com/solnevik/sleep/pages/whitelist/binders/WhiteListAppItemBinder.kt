/*
 * Supplies a list binder for read-only app rows. initViewBinding inflates the row layout without
 * attaching it to the parent, and onBindViewHolder fills the row's name and icon from the AppItem.
 */
package com.solnevik.sleep.pages.whitelist.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.databinding.ItemWhiteListAppBinding

class WhiteListAppItemBinder : ViewBindingItemBinder<AppItem, ItemWhiteListAppBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWhiteListAppBinding {
        return ItemWhiteListAppBinding.inflate(inflater, parent, false)
    }

    /**
     * No listeners are set here, so these rows only display the app; nothing in this binder reacts
     * to taps.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemWhiteListAppBinding>,
        binding: ItemWhiteListAppBinding,
        item: AppItem
    ) {
        binding.tvName.text = item.name
        binding.ivIcon.setImageDrawable(item.icon)
    }
}
