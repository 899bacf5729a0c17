/*
 * Inflates a header row whose content comes entirely from its layout; the bound
 * DormitoryHeaderItem is not read, so every header looks the same.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.DormitoryHeaderItem
import com.solnevik.sleep.databinding.ItemDormitoryHeaderBinding

class DormitoryHeaderItemBinder :
    ViewBindingItemBinder<DormitoryHeaderItem, ItemDormitoryHeaderBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDormitoryHeaderBinding {
        return ItemDormitoryHeaderBinding.inflate(inflater, parent, false)
    }

    /**
     * Nothing is updated on bind, so a recycled header keeps whatever state its views already had.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryHeaderBinding>,
        binding: ItemDormitoryHeaderBinding,
        item: DormitoryHeaderItem
    ) {

    }

}
