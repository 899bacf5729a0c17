/*
 * Binds one membership gift option into a cell: gift icon, label image and name, and a background
 * picked by the item's isDefault flag. No click handling is set here, so choosing a gift is left
 * to whoever owns the list.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.databinding.ItemPresentVipBinding

/**
 * 恋人赠送会员
 */
class PresentVipItemBinder :
    ViewBindingItemBinder<GivingVipDataResult.DonateData, ItemPresentVipBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPresentVipBinding {
        return ItemPresentVipBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPresentVipBinding>,
        binding: ItemPresentVipBinding,
        item: GivingVipDataResult.DonateData
    ) {
        //礼物图标
        binding.ivItem.load(item.picture)
        //礼物标签
        binding.ivLabel.load(item.labelPicture)
        //礼物名称
        binding.tvItem.text = item.name

        //背景
        val itemBg = if (item.isDefault) R.drawable.ic_lover_present_vip_checked
        else R.drawable.ic_lover_present_vip_normal
        // isDefault true gives the checked background and false the normal one; the background
        // goes on the icon view, not on the whole cell.
        binding.ivItem.setBackgroundResource(itemBg)
    }

}
