/*
 * Binds one reward entry of a donate option into a list row: its picture, plus either a count or
 * the name as text.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.databinding.ItemDonateListBinding
import com.solnevik.sleep.ktx.orDefault

class DonateListItemBinder : ViewBindingItemBinder<DonateDataResult.DonateData.RewardData, ItemDonateListBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDonateListBinding {
        return ItemDonateListBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemDonateListBinding>, binding: ItemDonateListBinding, item: DonateDataResult.DonateData.RewardData) {
        // Turns off clipping on the root so its children can draw past the root's bounds.
        binding.root.clipChildren = false
        binding.ivItem.load(item.picture)
        // A count above 1 is shown instead of the name, so num 5 gives "x5" while num 1 shows the
        // name.
        if ((item.num.orDefault(1)) > 1) binding.tvItem.text = "x${item.num}" else binding.tvItem.text = item.name
    }
}
