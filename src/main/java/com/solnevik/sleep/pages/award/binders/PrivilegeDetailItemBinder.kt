/*
 * Binds one privilege detail into a list row: a title image on top, then the name and the
 * description text. It uses the same DetailsData type as AwardPrivilegeItemBinder but with a
 * different layout and fields.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.databinding.ItemPrivilegeDetailBinding

class PrivilegeDetailItemBinder : ViewBindingItemBinder<PrivilegeDataResult.DetailsData, ItemPrivilegeDetailBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPrivilegeDetailBinding {
        return ItemPrivilegeDetailBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPrivilegeDetailBinding>,
        binding: ItemPrivilegeDetailBinding,
        item: PrivilegeDataResult.DetailsData
    ) {
        // The title picture is loaded here, not the picture field that AwardPrivilegeItemBinder
        // uses.
        binding.ivTop.load(item.titlePicture)
        binding.tvName.text = item.name
        // Each bind overwrites all three views, so no value carries over from a recycled row.
        binding.tvDesc.text = item.describe
    }
}
