/*
 * Binds a guest to a handbook cell that shows its picture, either its name or a locked label, and
 * a corner badge for the shared or unread state.
 */
package com.solnevik.sleep.pages.lodger.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.ItemHandBookBinding

class HandBookItemBinder : ViewBindingItemBinder<GuestResult, ItemHandBookBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHandBookBinding {
        return ItemHandBookBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemHandBookBinding>,
        binding: ItemHandBookBinding,
        item: GuestResult
    ) {
        binding.ivItem.load(item.picture)
        // A null isUnlock counts as locked, so only an explicit true reveals the name.
        if (item.isUnlock == true) {
            binding.tvName.text = String.format("·%s·", item.name)
        } else {
            binding.tvName.text = String.format("·%s·", "未解锁")
        }
        when {
            // Share is checked first, so a shared guest shows the share badge even when it is also
            // unread.
            item.isShare == true -> {//是否已被分享
                binding.ivRight.setImageResource(R.drawable.ic_award_is_share)
            }
            item.isRead == false -> {//是否未读
                binding.ivRight.setImageResource(R.drawable.ic_award_is_unread)
            }
            else -> {
                // Resource 0 clears the badge, so a recycled cell does not keep the previous
                // guest's badge.
                binding.ivRight.setImageResource(0)
            }
        }
    }
}
