/*
 * Fills one dress-up grid cell from a MyClothesResult.TypeData.DetailsData. The item's isUse flag
 * picks the in-use marker and background. Its child data and unlock state choose between an owned
 * tag and a price with its pay-type icon. Every branch sets the visibility of both views, so a
 * reused cell keeps nothing from its previous item.
 */
package com.solnevik.sleep.pages.dressup.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ItemDressUpBinding
import com.solnevik.sleep.helpers.CommonHelper
import me.simple.ktx.gone
import me.simple.ktx.visible

class DressUpItemBinder :
    ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, ItemDressUpBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemDressUpBinding {
        return ItemDressUpBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDressUpBinding>,
        binding: ItemDressUpBinding,
        item: MyClothesResult.TypeData.DetailsData
    ) {
        binding.ivItem.load(item.picture)
        if (item.isUse) {
            binding.viewIsUes.visible()
            // Resource id 0 removes the background, so an item in use shows only its marker.
            binding.itemView.setBackgroundResource(0)
        } else {
            binding.viewIsUes.gone()
            binding.itemView.setBackgroundResource(R.drawable.bg_dress_up_item)
        }

        if (item.childData.isNullOrEmpty()) {
            //没有子数据时隐藏已拥有和价格
            binding.tvOwned.gone()
            binding.viewPrice.gone()
        } else if (item.isUnlock) {
            binding.tvOwned.visible()
            binding.viewPrice.gone()
        } else {
            // Locked items with child data show the price together with its pay-type icon.
            binding.tvOwned.gone()
            binding.viewPrice.visible()
            binding.tvPrice.text = item.price.toString()
            binding.ivPayType.setImageResource(CommonHelper.getPayTypeRes(item.payType))
        }
        binding.tvItem.text = item.name
        binding.ivVip.load(item.labelPicture)
        // A sex of 0, 1 or 2 selects the no-gender, boy or girl icon. Any other value passes
        // resource 0, which clears the image.
        binding.ivGender.setImageResource(
            when (item.sex) {
                0 -> R.drawable.ic_dress_up_no_gender
                1 -> R.drawable.ic_dress_up_boy
                2 -> R.drawable.ic_dress_up_girl
                else -> 0
            }
        )
    }
}
