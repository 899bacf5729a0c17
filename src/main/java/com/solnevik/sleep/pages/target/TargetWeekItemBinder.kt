/*
 * Renders one weekday cell of the target-week grid. The cell shows the item's text and picks a
 * normal or selected background from isSelected. It also dims while the shared workDayIsChecked
 * flag on SetTargetActivity is set.
 */
package com.solnevik.sleep.pages.target

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.databinding.ItemTargetWeekBinding

class TargetWeekItemBinder : ViewBindingItemBinder<TargetWeekItem, ItemTargetWeekBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemTargetWeekBinding = ItemTargetWeekBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemTargetWeekBinding>,
        binding: ItemTargetWeekBinding,
        item: TargetWeekItem,
    ) {
        binding.tvItem.text = item.text
        val src = if (!item.isSelected) R.drawable.ic_target_week_normal else R.drawable.ic_target_week_selected
        binding.tvItem.setBackgroundResource(src)
        // Half opacity marks the cells as locked to workdays. The else branch is needed because a
        // recycled view keeps the alpha it was last given.
        if (SetTargetActivity.workDayIsChecked) {
            binding.tvItem.alpha = 0.5f
        } else {
            binding.tvItem.alpha = 1f
        }
    }
}
