/*
 * Binds one dormitory tag as a text chip whose look follows item.isChecked. A checked tag gets
 * white text on the checked shape, and an unchecked one gets the pink text colour on the plain
 * shape. No listener is set here, so the list's owner must flip isChecked and rebind.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.databinding.ItemDormitoryTagBinding

import me.simple.ktx.setTextColor

class TagItemBinder : ViewBindingItemBinder<DormitoryTagResult.Label, ItemDormitoryTagBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDormitoryTagBinding {
        return ItemDormitoryTagBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryTagBinding>,
        binding: ItemDormitoryTagBinding,
        item: DormitoryTagResult.Label
    ) {
        binding.tvItem.text = item.name
        // Text colour and background are always switched together in one branch, so a chip never
        // pairs the checked colour with the unchecked shape.
        if (item.isChecked) {
            binding.tvItem.setTextColor(Color.WHITE)
            binding.tvItem.setBackgroundResource(R.drawable.sp_item_dormitory_tag_checked)
        } else {
            binding.tvItem.setTextColor("#F6A4A4")
            binding.tvItem.setBackgroundResource(R.drawable.sp_item_dormitory_tag)
        }
    }

}
