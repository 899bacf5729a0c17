/*
 * Fills a medal detail row in the dialog list, switching everything on the nullable isUnlock flag:
 * images, which lock or unlock panel shows, glow image, button background and button label.
 * Unlocked medals show their unlock date and a wear or take-off label. Locked medals show a
 * progress bar of nowNum against unlockNum. The wear button passes the item and its current
 * adapter position to onWearClick.
 */
package com.solnevik.sleep.pages.medal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.databinding.ItemMedalDialogBinding
import com.solnevik.sleep.helpers.CalendarHelper
import me.simple.ktx.gone
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class MedalDialogItemBinder :
    ViewBindingItemBinder<MedalListResult.DetailsData, ItemMedalDialogBinding>() {

    /**
     * Read when the button is tapped, not when the row is bound, so it can be set any time before
     * a tap; while it is null, taps do nothing.
     */
    var onWearClick: ((MedalListResult.DetailsData, Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMedalDialogBinding {
        return ItemMedalDialogBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemMedalDialogBinding>,
        binding: ItemMedalDialogBinding,
        item: MedalListResult.DetailsData
    ) {
        // Only an explicit true counts as unlocked; both false and null take the locked branch.
        if (item.isUnlock == true) {
            binding.ivItem.load(item.medalPicture)
            binding.ivTitle.load(item.titlePicture)

            binding.viewUnLock.visible()
            binding.viewLock.gone()

            binding.ivLight.setImageResource(R.drawable.ic_medal_unlock_light)
            binding.btnWear.setBackgroundResource(R.drawable.btn_wear_medal)

            binding.ivIcon.gone()
            // Only an explicit false shows the wear label, so true or null shows the take-off
            // label.
            if (item.isWear == false) {
                binding.tvWear.text = App.context.getString(R.string.wear_medal)
            } else {
                binding.tvWear.text = App.context.getString(R.string.down_medal)
            }
            binding.tvWear.setTextColor("#6F594C")
            binding.tvLockTime.text =
                CalendarHelper.format(item.unlockTime, CalendarHelper.yyyy_MM_dd)
        } else {
            binding.ivItem.load(item.lockMedalPicture)
            binding.ivTitle.load(item.lockTitlePicture)

            binding.viewUnLock.gone()
            binding.viewLock.visible()

            binding.ivLight.setImageResource(R.drawable.ic_medal_lock_light)
            binding.btnWear.setBackgroundResource(R.drawable.btn_wear_medal_lock)

            binding.ivIcon.visible()
            binding.tvWear.text = App.get().getString(R.string.current_not_unlock)
            binding.tvWear.setTextColor("#B1B1B1")

            // A missing unlockNum falls back to 1 so the bar always has a max above zero, and a
            // missing nowNum draws as 0, e.g. nulls give an empty bar out of 1.
            val maxValue = item.unlockNum ?: 1
            binding.progressBar.maxValue = maxValue
            binding.progressBar.setProgressValue(item.nowNum ?: 0)
            binding.tvProgress.text = String.format("%s/%s", item.nowNum, item.unlockNum)
        }
        binding.tvDesc.text = item.describe

        //佩戴状态
        binding.ivWearState.visibility = if (item.isWear == true) View.VISIBLE else View.GONE

        //穿戴点击
        binding.btnWear.singleClick {
            // The position is read at tap time, so it reflects moves since binding and may be
            // RecyclerView.NO_POSITION if the row is no longer in the adapter.
            onWearClick?.invoke(item, holder.bindingAdapterPosition)
        }

    }
}
