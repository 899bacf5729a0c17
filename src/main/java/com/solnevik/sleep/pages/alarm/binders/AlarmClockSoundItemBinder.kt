/*
 * Binds one alarm-sound row: its name, checkbox selection, pay-type badge, lock and price state,
 * and a playing indicator. Clicks go out through onChecked, which gets the new state and the item,
 * and buyClick, which gets the locked item. The binder keeps no state of its own, so the list
 * owner decides what each click does.
 */
package com.solnevik.sleep.pages.alarm.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.databinding.ItemAlarmClockSoundBinding
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class AlarmClockSoundItemBinder : ViewBindingItemBinder<AlarmClockSoundsResult.DetailsData, ItemAlarmClockSoundBinding>() {
    var onChecked: ((Boolean,AlarmClockSoundsResult.DetailsData) -> Unit)? = null
    var buyClick: (AlarmClockSoundsResult.DetailsData) -> Unit = {}

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAlarmClockSoundBinding {
        return ItemAlarmClockSoundBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAlarmClockSoundBinding>,
        binding: ItemAlarmClockSoundBinding,
        item: AlarmClockSoundsResult.DetailsData
    ) {
        binding.tvItem.text = item.name
        // A null isChoose counts as unchecked. The listener is replaced on every bind, so a
        // recycled row reports its current item.
        binding.checkBox.isChecked = item.isChoose == true
        binding.checkBox.setOnCheckedListener { _, b ->
            onChecked?.invoke(b,item)
        }
        // Pay types 1 and 2 pick their badge icons. Any other value passes resource id 0, which
        // leaves the badge without an image.
        binding.ivPayType.setImageResource(when(item.payType){
            1 -> R.drawable.ic_pay_type_cat
            2 -> R.drawable.ic_pay_type_coin
            else -> 0
        })

        // Unlocked rows show the checkbox and hide the lock and price. A null isUnlock counts as
        // locked, and a price of 30 shows as "x30".
        if (item.isUnlock == true) {
            binding.viewLock.gone()
            binding.viewPrice.gone()
            binding.checkBox.visible()
        } else {
            binding.viewLock.visible()
            binding.viewPrice.visible()
            binding.checkBox.gone()
            binding.tvPrice.text = String.format("x%s",item.price)
        }
        binding.viewLock.singleClick {
            buyClick(item)
        }
        if(item.isPlaying){
            binding.waveView.visible()
            binding.waveView.startAnim(1000)
            binding.ivSound.setImageResource(R.drawable.ic_sound_playing)
        }else{
            binding.waveView.invisible()
            binding.waveView.stopAnim()
            binding.ivSound.setImageResource(R.drawable.ic_sound_play)
        }
    }
}
