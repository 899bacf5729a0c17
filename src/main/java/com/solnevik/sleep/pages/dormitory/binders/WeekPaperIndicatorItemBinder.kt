/*
 * Binds one weekday tab of the week paper indicator. Each DetailsData item shows a day-of-week
 * label, and its isSelected flag chooses between the selected and normal background drawables and
 * text colours.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.databinding.ItemWeekPaperIndicatorBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.setTextColor

class WeekPaperIndicatorItemBinder : ViewBindingItemBinder<DormitoryWeekPaperResult.DetailsData, ItemWeekPaperIndicatorBinding>() {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemWeekPaperIndicatorBinding>,
        binding: ItemWeekPaperIndicatorBinding,
        item: DormitoryWeekPaperResult.DetailsData
    ) {
        // A null week falls back to 0 through orDefault before CalendarHelper turns it into a
        // label.
        binding.tvItem.text = CalendarHelper.getHumanDayOfWeekText(item.week.orDefault(0))

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's look.
        if (item.isSelected){
            binding.tvItem.setBackgroundResource(R.drawable.ic_week_paper_indicator_selected)
            binding.tvItem.setTextColor(Color.WHITE)
        }else{
            binding.tvItem.setBackgroundResource(R.drawable.ic_week_paper_indicator_normal)
            // This setTextColor overload from me.simple.ktx takes a colour string.
            binding.tvItem.setTextColor("#8A92DC")
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWeekPaperIndicatorBinding {
        return ItemWeekPaperIndicatorBinding.inflate(inflater,parent,false)
    }
}
