/*
 * Shows each string of a list as one row in the join-dormitory label list. initViewBinding
 * inflates the row layout, and onBindViewHolder writes the string into the row's text view each
 * time the row is bound.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemJoinDormitoryLabelBinding

/**
 *desc   : 加入宿舍标签适配器
 */
class JoinDialogLabelItemBinder :
    ViewBindingItemBinder<String, ItemJoinDormitoryLabelBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemJoinDormitoryLabelBinding {
        // Passing false lets the list attach the row itself, while parent still supplies the
        // layout parameters.
        return ItemJoinDormitoryLabelBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemJoinDormitoryLabelBinding>,
        binding: ItemJoinDormitoryLabelBinding,
        item: String
    ) {
        // Rows are recycled, so the text is set on every bind.
        binding.tvItem.text = item
    }
}
