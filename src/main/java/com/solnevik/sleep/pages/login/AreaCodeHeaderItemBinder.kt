/*
 * Binds AreaCodeHeader rows for the MultiType adapter. initViewBinding inflates the header
 * layout's binding, and onBindViewHolder writes the item's itemName into tvItem.
 */
package com.solnevik.sleep.pages.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AreaCodeHeader
import com.solnevik.sleep.databinding.ItemAreaCodeHeaderBinding

class AreaCodeHeaderItemBinder :
    ViewBindingItemBinder<AreaCodeHeader, ItemAreaCodeHeaderBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAreaCodeHeaderBinding {
        // Passing false leaves attaching the row to the RecyclerView itself.
        return ItemAreaCodeHeaderBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAreaCodeHeaderBinding>,
        binding: ItemAreaCodeHeaderBinding,
        item: AreaCodeHeader
    ) = binding.run {
        tvItem.text = item.itemName
    }
}
