/*
 * Shows one selectable option row in a list: the row layout is inflated once per holder, and each
 * bind copies the item's text and picks the colour and background from its checked flag.
 */
package com.solnevik.sleep.pages.login.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.CheckInLifeItem
import com.solnevik.sleep.databinding.ItemCheckInLifeBinding
import me.simple.ktx.setTextColor

class CheckInLifeItemBinder : ViewBindingItemBinder<CheckInLifeItem, ItemCheckInLifeBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCheckInLifeBinding {
        // Passing false returns the row unattached, so the parent only supplies layout parameters.
        return ItemCheckInLifeBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCheckInLifeBinding>,
        binding: ItemCheckInLifeBinding,
        item: CheckInLifeItem
    ) {
        binding.tvItem.text = item.text
        // Both branches set the colour and the background, so a reused row never keeps the
        // previous item's checked look.
        if (item.isChecked) {
            binding.tvItem.setTextColor("#71594C")
            binding.tvItem.setBackgroundResource(R.drawable.sp_check_in_life_checked)
        } else {
            binding.tvItem.setTextColor("#CECECE")
            binding.tvItem.setBackgroundResource(R.drawable.sp_check_in_life_normal)
        }
    }
}
