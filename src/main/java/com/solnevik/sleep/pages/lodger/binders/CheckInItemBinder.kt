/*
 * Binds one lodger queue entry to a check-in row showing the avatar, stay duration, hourly tip,
 * gold amount, config image and a countdown to the leave time. The host supplies two callbacks:
 * one for taps on the check-in button and one that fires when a row is bound after its leave time
 * has passed. Each bind works out the countdown from the current clock, so the row has to be
 * rebound for the countdown to change.
 */
package com.solnevik.sleep.pages.lodger.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.databinding.ItemCheckInBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.CommonHelper
import me.simple.ktx.click

class CheckInItemBinder : ViewBindingItemBinder<LodgerQueueResult, ItemCheckInBinding>() {
    var onCheckInClick: ((LodgerQueueResult, position: Int) -> Unit)? = null
    var onLevelTimeDone: ((LodgerQueueResult, position: Int) -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCheckInBinding {
        return ItemCheckInBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCheckInBinding>,
        binding: ItemCheckInBinding,
        item: LodgerQueueResult
    ) {
        binding.ivAvatar.load(item.headPicture)
        item.useTime?.let {
            // useTime is divided by 60 and shown with two decimals, so 90 becomes 1.50 followed by
            // the hour label. A null useTime clears the text.
            binding.tvDuration.text = String.format(App.context.getString(R.string.ru_zhu) + "%.02f" + App.context.getString(R.string.hour), it / 60f)
        } ?: run { binding.tvDuration.text = "" }
        binding.tvCoin.text = String.format("+%s/" + App.context.getString(R.string.hour), item.tipNum)
        binding.tvCat.text = String.format("+%s", item.goldNum)

        if (!item.leaveTime.isNullOrEmpty()) {
            val startTime = CalendarHelper.parse(item.leaveTime).timeInMillis
            val currTime = CalendarHelper.getCalendar().timeInMillis
            val distance = (startTime - currTime)
            // Once the leave time has passed, the callback fires and binding stops, so the
            // remaining time and check-in click are cleared for this row.
            if (distance <= 0) {//伴睡完成
                binding.tvRemainTime.text = ""
                binding.ivConfig.setImageResource(CommonHelper.getConfigResId(item.configName))
                binding.btnCheckIn.setOnClickListener(null)
                onLevelTimeDone?.invoke(item, holder.bindingAdapterPosition)
                return
            }
            val mDate = CalendarHelper.getCalendar()
            // The remaining milliseconds are loaded into a calendar and formatted in GMT+0, so the
            // offset reads as a clock time; for example, 3,723,000 ms shows as 01:02:03.
            mDate.timeInMillis = distance
            val format = CalendarHelper.newGMT0Format("HH:mm:ss")
            val remainTime = CalendarHelper.format(mDate, format)
            binding.tvRemainTime.text = remainTime
        } else {
            binding.tvRemainTime.text = ""
        }
        binding.ivConfig.setImageResource(CommonHelper.getConfigResId(item.configName))
        // The position is read at the moment of the tap, not at bind time, so it reflects where
        // the row is when the user taps it.
        binding.btnCheckIn.click {
            onCheckInClick?.invoke(item, holder.bindingAdapterPosition)
        }

    }
}
