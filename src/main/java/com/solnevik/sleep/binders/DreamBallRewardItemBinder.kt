/*
 * Fills a reward row that shows a picture, a bare count and a dream ball marker; the row is
 * inflated without attaching to its parent and refilled on each bind.
 */
package com.solnevik.sleep.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.databinding.ItemRewardDreamBallBinding
import me.simple.ktx.invisible
import me.simple.ktx.visible

class DreamBallRewardItemBinder :
    ViewBindingItemBinder<RewardResult.Reward, ItemRewardDreamBallBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRewardDreamBallBinding {
        return ItemRewardDreamBallBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemRewardDreamBallBinding>,
        binding: ItemRewardDreamBallBinding,
        item: RewardResult.Reward
    ) {
        binding.ivAward.load(item.picture)
        // The count is shown as is, with no plus sign.
        binding.tvNum.text = String.format("%s", item.num)
        // Only showType 2 shows the marker; any other value, null included, hides it.
        if (item.showType == 2) {
            binding.ivDreamBall.visible()
        } else {
            binding.ivDreamBall.invisible()
        }
    }

}
