/*
 * Binds one reward entry inside a plan day's nested list. It loads the picture with Coil into one
 * of two image views, chosen by type, and always shows the name wrapped in dots.
 */
package com.solnevik.sleep.pages.plan.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.databinding.ItemPlanRewardBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

class PlanItemRewardBinder : ViewBindingItemBinder<ImprovePlanResult.DetailData.RewardData, ItemPlanRewardBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPlanRewardBinding {
        return ItemPlanRewardBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPlanRewardBinding>,
        binding: ItemPlanRewardBinding,
        item: ImprovePlanResult.DetailData.RewardData
    ) {
        //类型0显示图标和数量，其它类型只显示图片
        if (item.type != 0) {
            // Both views' visibility is set in each branch, so a recycled cell never shows both
            // layouts.
            binding.viewReward.gone()
            binding.ivLoader.visible()
            binding.ivLoader.load(item.picture)
        }else {
            binding.viewReward.visible()
            binding.ivLoader.gone()
            binding.ivReward.load(item.picture)
            // A num of 5 shows as "+5".
            binding.tvItem.text = String.format("+%s",item.num)
        }
        binding.tvName.text = String.format("·%s·",item.name)
    }
}
