/*
 * Binds one local-ringtone row with its name, playing indicator and checkbox. Checkbox changes and
 * edit-name clicks are forwarded to the list owner through nullable callbacks, so the binder
 * itself keeps no selection state.
 */
package com.solnevik.sleep.pages.alarm.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.databinding.ItemLocalRingingBinding
import me.simple.ktx.click
import me.simple.ktx.invisible
import me.simple.ktx.visible

class LocalRingingItemBinder : ViewBindingItemBinder<LocalSoundItem, ItemLocalRingingBinding>() {

    var onChecked: ((LocalSoundItem, Int, Boolean) -> Unit)? = null

    var changeNameClick: ((LocalSoundItem, position: Int) -> Unit)? = null


    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLocalRingingBinding {
        return ItemLocalRingingBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLocalRingingBinding>,
        binding: ItemLocalRingingBinding,
        item: LocalSoundItem
    ) {
        binding.tvItem.text = item.name
        // Both branches set the visibility, the animation and the icon, so a recycled row never
        // keeps the previous item's playing state.
        if (item.isPlaying){
            binding.waveView.visible()
            binding.waveView.startAnim(1000)
            binding.ivSound.setImageResource(R.drawable.ic_sound_playing)
        }else{
            binding.waveView.invisible()
            binding.waveView.stopAnim()
            binding.ivSound.setImageResource(R.drawable.ic_sound_play)
        }
        binding.checkBox.isChecked = item.isChecked
        // The position is read from the holder when the event fires, not at bind time, so it
        // follows later moves in the adapter. It can be RecyclerView.NO_POSITION if the row has
        // been removed.
        binding.checkBox.setOnCheckedListener { _, b ->
            onChecked?.invoke(item, holder.bindingAdapterPosition,b)
        }
        binding.ivEditName.click{
            changeNameClick?.invoke(item, holder.bindingAdapterPosition)
        }
    }


}
