/*
 * Binds one award entry to a row: its picture goes into the image view and its name into the text
 * view, with no state kept between binds.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.databinding.ItemDormitoryAwardsBinding
import com.solnevik.sleep.ktx.orDefault

class DormitoryAwardsItemBinder :
    ViewBindingItemBinder<DormitoryAwardsResult.DetailsData, ItemDormitoryAwardsBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDormitoryAwardsBinding {
        return ItemDormitoryAwardsBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryAwardsBinding>,
        binding: ItemDormitoryAwardsBinding,
        item: DormitoryAwardsResult.DetailsData
    ) {
        // Coil's load starts an asynchronous request for the picture value and fills the image
        // view when it completes.
        binding.ivItem.load(item.picture)
        binding.tvName.text = item.name.orDefault()
    }

}
