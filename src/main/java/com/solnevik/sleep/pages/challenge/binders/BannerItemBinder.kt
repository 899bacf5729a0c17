/*
 * Binds an activity challenge entry to a square banner row: the layout is inflated without
 * attaching to the parent, and each bind loads the entry's picture into the row's single image
 * view through Coil's load extension.
 */
package com.solnevik.sleep.pages.challenge.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.SquareDataResult
import com.solnevik.sleep.databinding.ItemSquareBannerBinding

class BannerItemBinder : ViewBindingItemBinder<SquareDataResult.ActivitiesChallenge, ItemSquareBannerBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSquareBannerBinding {
        return ItemSquareBannerBinding.inflate(inflater, parent, false)
    }

    /**
     * Called for each shown row; only the image view is touched here.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSquareBannerBinding>,
        binding: ItemSquareBannerBinding,
        item: SquareDataResult.ActivitiesChallenge
    ) {
        binding.ivItem.apply {
            load(item.picture)
        }
    }

}
