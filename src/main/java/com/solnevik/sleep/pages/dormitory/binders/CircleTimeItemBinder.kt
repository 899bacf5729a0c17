/*
 * Formats a ChumCircleTimeItem's calendar into one text view, picking a shorter or longer form by
 * how far it lies from now; no state is kept, so each bind recomputes the label.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.ChumCircleTimeItem
import com.solnevik.sleep.databinding.ItemCirlceTimeBinding
import com.solnevik.sleep.helpers.CalendarHelper

class CircleTimeItemBinder :
    ViewBindingItemBinder<ChumCircleTimeItem, ItemCirlceTimeBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCirlceTimeBinding {
        return ItemCirlceTimeBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCirlceTimeBinding>,
        binding: ItemCirlceTimeBinding,
        item: ChumCircleTimeItem
    ) {
        // Read once per bind, so every comparison below uses the same moment.
        val currentTime = CalendarHelper.getCalendar()
        val time = CalendarHelper.format(
            item.calendar,
            CalendarHelper.HH_mm
        ) //今天之内永远展示的是时和分
        val itemView = binding.tvItem
        // Branches are tried in order and the first match wins, so yesterday's items get the
        // yesterday form even when they also fall in the current year; only items from other years
        // fall through to the unformatted item.time string.
        when {
            //如果是当天的时间，则直接展示时分就可以了
            CalendarHelper.isSameDay(currentTime, item.calendar) -> {
                itemView.text = time
            }
            //如果是昨天的时间，就显示 昨天+时间
            CalendarHelper.isYesterday(currentTime, item.calendar) -> {
                itemView.text = "昨天 $time"
            }
            CalendarHelper.isSameYear(currentTime, item.calendar) -> {
                //如果是今年的时间，则展示,需要显示月日的时间
                itemView.text =
                    CalendarHelper.format(item.calendar, CalendarHelper.MM_dd_HH_mm)
            }
            else -> {
                //如果是往年的数据，就显示原始时间
                itemView.text = item.time
            }
        }
    }
}
