/*
 * Shows one local sound row in a list. The name and check state come straight from the item, and
 * the playing flag picks between two states: a running wave animation with the playing icon, or a
 * hidden, stopped wave with the play icon. Check changes go to onChecked along with the item, so
 * the owner of the list updates its own data.
 */
package com.solnevik.sleep.pages.alarm.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.databinding.ItemLocalSoundBinding
import me.simple.ktx.invisible
import me.simple.ktx.visible

class LocalSoundItemBinder :
    ViewBindingItemBinder<LocalSoundItem, ItemLocalSoundBinding>() {

    /**
     * Null means check changes are ignored. The position is read when the box changes, not at bind
     * time, so it can be -1 if the row has left the adapter.
     */
    var onChecked: ((item: LocalSoundItem, check: Boolean, position: Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLocalSoundBinding {
        return ItemLocalSoundBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLocalSoundBinding>,
        binding: ItemLocalSoundBinding,
        item: LocalSoundItem
    ) {
        binding.tvItem.text = item.name
        binding.checkBox.isChecked = item.isChecked
        binding.checkBox.setOnCheckedListener { _, b ->
            onChecked?.invoke(item, b, holder.bindingAdapterPosition)
        }
        // Both branches set the wave and the icon, so a recycled row never keeps the previous
        // item's playing state.
        if (item.isPlaying) {
            binding.waveView.visible()
            binding.waveView.startAnim(1000)
            binding.ivSound.setImageResource(R.drawable.ic_sound_playing)
        } else {
            binding.waveView.invisible()
            binding.waveView.stopAnim()
            binding.ivSound.setImageResource(R.drawable.ic_sound_play)
        }
    }
}
