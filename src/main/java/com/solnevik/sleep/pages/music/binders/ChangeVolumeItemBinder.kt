/*
 * Binds a white-noise entry to a row that shows its name and a seek bar. The seek bar starts at
 * the item's volume scaled by 100, and each progress change is forwarded with the bound item to
 * the optional onProgressChange callback.
 */
package com.solnevik.sleep.pages.music.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ItemChangeVolumeBinding

/**
 * The callback is a mutable var, so it can be set after construction. While it is null, seek bar
 * changes are dropped.
 */
class ChangeVolumeItemBinder(
    var onProgressChange: ((currentProgress: Int, item: WhiteNoiseResult.DetailsData) -> Unit)? =
        null
) : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, ItemChangeVolumeBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemChangeVolumeBinding {
        return ItemChangeVolumeBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemChangeVolumeBinding>,
        binding: ItemChangeVolumeBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        binding.tvItem.text = item.name

        // The listener is replaced on every bind, so a recycled row reports changes against the
        // item it now shows rather than the one it held before.
        binding.seekBar.onProgressChange = {
            onProgressChange?.invoke(it, item)
        }

        // The volume is multiplied by 100 and truncated toward zero, so 0.5 gives 50 and 0.257
        // gives 25.
        binding.seekBar.seekProgress = (item.volume * 100).toInt()
    }

}
