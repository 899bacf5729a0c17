/*
 * Fills a guest reward row with the guest's picture and name, inflating the layout without
 * attaching it to the parent.
 */
package com.solnevik.sleep.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.ItemLodgerRewardBinding

class LodgerRewardItemBinder :
    ViewBindingItemBinder<GuestResult, ItemLodgerRewardBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLodgerRewardBinding {
        return ItemLodgerRewardBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLodgerRewardBinding>,
        binding: ItemLodgerRewardBinding,
        item: GuestResult
    ) {
        binding.ivAward.load(item.picture)
        // The name is framed by middle dots, so a name Moon shows as ·Moon·.
        binding.tvReward.text = String.format("·%s·", item.name)
    }
}
