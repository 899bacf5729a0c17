/*
 * Fills a compact medal cell with the unlocked or locked medal and title images, and shows an
 * unread marker for medals not yet seen.
 */
package com.solnevik.sleep.pages.medal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.databinding.ItemMedalBinding

class MedalItemBinder :
    ViewBindingItemBinder<MedalListResult.DetailsData, ItemMedalBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMedalBinding {
        return ItemMedalBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemMedalBinding>,
        binding: ItemMedalBinding,
        item: MedalListResult.DetailsData
    ) {
        // Only an explicit true picks the unlocked images; false or null loads the locked ones.
        if (item.isUnlock == true) {
            binding.ivItem.load(item.medalPicture)
            binding.ivTitle.load(item.titlePicture)
        } else {
            binding.ivItem.load(item.lockMedalPicture)
            binding.ivTitle.load(item.lockTitlePicture)
        }

        // The marker shows only when isRead is exactly false; true or null hides it.
        binding.ivUnRead.visibility = if (item.isRead != false) View.GONE else View.VISIBLE
    }
}
