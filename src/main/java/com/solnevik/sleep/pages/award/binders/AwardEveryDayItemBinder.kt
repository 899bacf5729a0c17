/*
 * Binds one daily-reward entry into a recycled list row: an image loaded from its picture URL, a
 * caption made of name and count, and a button background showing whether the entry was received.
 * initViewBinding builds the row view and onBindViewHolder fills it from each DonateDailyData
 * item.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.databinding.ItemAwardEverydayChildBinding

class AwardEveryDayItemBinder :
    ViewBindingItemBinder<DonateDataResult.DonateDailyData, ItemAwardEverydayChildBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAwardEverydayChildBinding {
        // attachToRoot is false because the list attaches the row to parent itself.
        return ItemAwardEverydayChildBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAwardEverydayChildBinding>,
        binding: ItemAwardEverydayChildBinding,
        item: DonateDataResult.DonateDailyData,
    ) {
        with(binding) {
            ivItem.let {
                val picture = item.picture
                it.load(picture)
            }
            // Kotlin string concatenation with no separator, so name "Coin" and num 3 give
            // "Coinx3".
            tvItem.text = item.name + "x" + item.num
            // A null isReceive counts as not received. Both branches set the background so a
            // reused row never keeps the previous item's state.
            if (item.isReceive == true) {
                binding.btnReceive.setBackgroundResource(R.drawable.btn_award_every_day_received)
            } else {
                binding.btnReceive.setBackgroundResource(R.drawable.btn_award_every_day_receive)
            }
        }
    }
}
