/*
 * Fills a reward row with picture, signed count and name, and marks dream ball rewards; it matches
 * the dream ball binder apart from the plus sign and the name text.
 */
package com.solnevik.sleep.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.databinding.ItemRewardBinding
import me.simple.ktx.invisible
import me.simple.ktx.visible

class RewardItemBinder : ViewBindingItemBinder<RewardResult.Reward, ItemRewardBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRewardBinding {
        return ItemRewardBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemRewardBinding>,
        binding: ItemRewardBinding,
        item: RewardResult.Reward
    ) {
        binding.ivAward.load(item.picture)
        // Prefixes a plus, so a num of 5 shows as +5.
        binding.tvNum.text = String.format("+%s", item.num)
        binding.tvReward.text = String.format("·%s·", item.name)
        // The marker is shown only when showType is 2; null or any other value hides it.
        if (item.showType == 2) {
            binding.ivDreamBall.visible()
        } else {
            binding.ivDreamBall.invisible()
        }
    }
}
