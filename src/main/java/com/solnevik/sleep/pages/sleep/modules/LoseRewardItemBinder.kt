/*
 * Renders one RewardResult.Reward as a list row for a multi-type adapter. initViewBinding inflates
 * ItemLoseRewardBinding without attaching it to the parent, and onBindViewHolder then fills the
 * row with the reward's picture and a plus-prefixed count.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.databinding.ItemLoseRewardBinding

class LoseRewardItemBinder : ViewBindingItemBinder<RewardResult.Reward, ItemLoseRewardBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLoseRewardBinding {
        return ItemLoseRewardBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemLoseRewardBinding>, binding: ItemLoseRewardBinding, item: RewardResult.Reward) {
        binding.ivItem.load(item.picture)
        // Shows the count with a leading plus sign, so a num of 3 reads "+3".
        binding.tvItem.text = "+%s".format(item.num)
    }
}
