/*
 * Fills a daily challenge row by picking a title from the challenge type, showing the join count,
 * and writing a countdown from the current calendar time to the item's end time.
 */
package com.solnevik.sleep.pages.challenge.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.SquareDataResult
import com.solnevik.sleep.databinding.ItemSquareDailyBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.ktx.orDefault

class DailyItemBinder : ViewBindingItemBinder<SquareDataResult.DailyChallenge, ItemSquareDailyBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSquareDailyBinding {
        return ItemSquareDailyBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSquareDailyBinding>,
        binding: ItemSquareDailyBinding,
        item: SquareDataResult.DailyChallenge
    ) {
        // Type 1 selects the first title, and any other value, including null, selects the second.
        if (item.type == 1) {
            binding.tvTitle.text = "每日成功睡眠挑战·猫爪币场"
        } else {
            binding.tvTitle.text = "每日成功睡眠挑战·金币专场"
        }
        binding.tvNum.text = item.joinNum.orDefault(0L).toString()
        // The countdown is only set when an end time is present; otherwise it is cleared.
        if (!item.endTime.isNullOrEmpty()) {
            val now = CalendarHelper.getCalendar()
            val end = CalendarHelper.parse(item.endTime)
            // The interval is read only at bind time, so the countdown does not advance until the
            // row is bound again.
            val interval = CalendarHelper.getInterval(now, end)
            // Each of the first three interval values is zero-padded to two digits and joined with
            // colons, so 5, 3 and 9 show as 05:03:09; values of 100 or more keep all their digits.
            binding.tvCountDown.text = String.format("%s:%s:%s", String.format("%02d", interval[0]), String.format("%02d", interval[1]), String.format("%02d", interval[2]))
        } else {
            binding.tvCountDown.text = ""
        }
    }

}
