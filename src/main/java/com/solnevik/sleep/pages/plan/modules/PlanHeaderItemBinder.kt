/*
 * Binds the header row of the plan list, greeting the current user by the nickname read from
 * UserHelper each time the row is bound.
 */
package com.solnevik.sleep.pages.plan.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.ImprovePlanHeader
import com.solnevik.sleep.databinding.ItemPlanHeaderBinding
import com.solnevik.sleep.helpers.UserHelper

class PlanHeaderItemBinder : ViewBindingItemBinder<ImprovePlanHeader, ItemPlanHeaderBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPlanHeaderBinding {
        return ItemPlanHeaderBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPlanHeaderBinding>,
        binding: ItemPlanHeaderBinding,
        item: ImprovePlanHeader
    ) {
        // When UserHelper.user is null, the safe call passes null to %s, so the text becomes
        // "Hi,null".
        binding.textView1.text = String.format("Hi,%s",UserHelper.user?.nickName)
    }
}
