/*
 * Renders a filter option as a checkbox plus label, mirroring item.isChecked and item.text on
 * every bind.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.DormitoryFilterItem
import com.solnevik.sleep.databinding.ItemDormitoryFilterBinding

class DormitoryFilterItemBinder :
    ViewBindingItemBinder<DormitoryFilterItem, ItemDormitoryFilterBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDormitoryFilterBinding {
        return ItemDormitoryFilterBinding.inflate(inflater, parent, false)

    }


    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryFilterBinding>,
        binding: ItemDormitoryFilterBinding,
        item: DormitoryFilterItem
    ) {
        // Only display: no listener is attached here, so tapping does not update item.isChecked
        // from this binder; the checked state must be set on the item and the row rebound.
        binding.checkBox.isChecked = item.isChecked

        binding.tvItem.text = item.text
    }
}
