/*
 * Shows each string of a list as one dormitory label row. The row layout is inflated once per
 * holder, and the text is rewritten on each bind.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemDormitoryLabelBinding

/**
 *desc   : 宿舍标签适配器
 */
class LabelItemBinder :
    ViewBindingItemBinder<String, ItemDormitoryLabelBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemDormitoryLabelBinding {
        // With false, the list attaches the row; parent only resolves layout parameters.
        return ItemDormitoryLabelBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryLabelBinding>,
        binding: ItemDormitoryLabelBinding,
        item: String
    ) {
        // Recycled rows keep their old text unless it is replaced here.
        binding.tvItem.text = item
    }
}
