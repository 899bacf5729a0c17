/*
 * Renders one award tab in a list as its type name plus a probability line, and styles the tab as
 * selected when its type name equals the static DormitoryAwardsActivity.selectedTypeName. The
 * selection lives in that shared field rather than in the item, so a change to it only shows once
 * the rows are bound again.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.databinding.ItemAwardsIndicatorBinding
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import me.simple.ktx.setTextColor

class AwardsIndicatorItemBinder :
    ViewBindingItemBinder<DormitoryAwardsResult.RewardData, ItemAwardsIndicatorBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemAwardsIndicatorBinding {

        return ItemAwardsIndicatorBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAwardsIndicatorBinding>,
        binding: ItemAwardsIndicatorBinding,
        item: DormitoryAwardsResult.RewardData,
    ) {
        binding.tvGuest.setText(item.typeName)
        // The probability follows the 概率 prefix, so a value of 25 reads 概率25%, and orDefault(0)
        // supplies the value shown when none is set.
        binding.tvProbability.setText("概率${item.probability.orDefault(0)}%")
        // Each branch sets both the tab background and the probability colour, so a recycled row
        // never keeps the look of the other state.
        if (DormitoryAwardsActivity.selectedTypeName == item.typeName) {
            binding.tvGuest.setBackgroundResource(R.drawable.ic_dormitory_awards_tab_selected)
            binding.tvProbability.setTextColor("#E97A7A")
        } else {
            binding.tvGuest.setBackgroundResource(R.drawable.ic_dormitory_awards_tab_normal)
            binding.tvProbability.setTextColor("#8F97DE")
        }
    }
}
