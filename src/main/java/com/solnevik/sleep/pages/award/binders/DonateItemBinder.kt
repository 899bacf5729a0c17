/*
 * Binds one donate option into a list row: its picture, a background that marks the default
 * option, and an optional label image. initViewBinding inflates the row and onBindViewHolder fills
 * it from each DonateData item.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.databinding.ItemAwardDonateBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

class DonateItemBinder : ViewBindingItemBinder<DonateDataResult.DonateData, ItemAwardDonateBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAwardDonateBinding {
        return ItemAwardDonateBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemAwardDonateBinding>, binding: ItemAwardDonateBinding, item: DonateDataResult.DonateData) {
        with(binding) {
            ivItem.let {
                val picture = item.picture
                it.load(picture)
            }

            // The default option gets the checked background and all others the normal one, so
            // exactly one drawable is chosen on every bind.
            val background = if (item.isDefault) {
                R.drawable.bg_award_donate_checked
            } else R.drawable.bg_award_donate_normal
            viewContent.setBackgroundResource(background)

            val labelPicture = item.labelPicture
            // A null or empty labelPicture hides the label. Any other value shows it and loads
            // that URL. Setting visibility in both branches keeps a recycled row from showing the
            // label of a previous item.
            if (labelPicture.isNullOrEmpty()) {
                ivLabel.gone()
            } else {
                ivLabel.apply {
                    visible()
                    load(labelPicture)
                }
            }
        }
    }
}
