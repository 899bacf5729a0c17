/*
 * Binds one life-stage entry in a list: it shows the item's name and switches the text colour and
 * half-rounded background between a checked style and an unchecked style, based on the item's
 * isChecked flag.
 */
package com.solnevik.sleep.pages.mine.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.LifeStageItemBean
import com.solnevik.sleep.databinding.ItemLifeStageBinding
import me.simple.ktx.halfRoundRect
import me.simple.ktx.setTextColor

class LifeStageItemBinder : ViewBindingItemBinder<LifeStageItemBean, ItemLifeStageBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLifeStageBinding {
        // Passing false for attachToParent leaves it to the RecyclerView to attach the inflated
        // row itself.
        return ItemLifeStageBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLifeStageBinding>,
        binding: ItemLifeStageBinding,
        item: LifeStageItemBean
    ) {
        binding.apply {
            tvItem.text = item.name
            // Both branches set the text colour and the background, so a recycled row never keeps
            // the previous item's style.
            if (item.isChecked) {
                tvItem.setTextColor("#71594C")
                tvItem.halfRoundRect(Color.parseColor("#FFE9B6"))
            } else {
                tvItem.setTextColor("#E4E4E4")
                tvItem.halfRoundRect(Color.parseColor("#F9F9F9"))
            }
        }
    }
}
