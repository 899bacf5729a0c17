/*
 * Binds one clothes detail into an ItemHallDecorBinding row. onBindViewHolder loads materialData
 * with Coil. It then sets each part of the row from the item's fields: the viewIsUes marker and
 * row background from isUse, the owned label or price block from isUnlock, the VIP badge from
 * isVipItems and the gender icon from sex.
 */
package com.solnevik.sleep.pages.hostel.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ItemHallDecorBinding
import com.solnevik.sleep.helpers.CommonHelper
import me.simple.ktx.gone
import me.simple.ktx.visible

class HallDecorItemBinder : ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, ItemHallDecorBinding>() {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemHallDecorBinding>,
        binding: ItemHallDecorBinding,
        item: MyClothesResult.TypeData.DetailsData
    ) {
        binding.run {

            Coil.imageLoader(ivItem.context).enqueue(
                ImageRequest.Builder(ivItem.context).data(item.materialData).target(ivItem).build()
            )

            // Both branches write the marker and the background, so the row only ever shows this
            // item's state. Resource 0 removes the background.
            if (item.isUse) {
                viewIsUes.visible()
                itemView.setBackgroundResource(0)
            } else {
                viewIsUes.gone()
                itemView.setBackgroundResource(R.drawable.bg_dress_up_item)
            }

            // Unlocked items show tvOwned and hide viewPrice. Locked items show viewPrice with the
            // price and a pay-type icon.
            if (item.isUnlock) {
                tvOwned.visible()
                viewPrice.gone()
            } else {
                tvOwned.gone()
                viewPrice.visible()

                // Price text and pay icon are written only in this locked branch. Unlocked rows
                // leave these hidden views as they were.
                tvPrice.text = item.price.toString()
                ivPayType.setImageResource(CommonHelper.getPayTypeRes(item.payType))
            }

            tvItem.text = item.name

            ivVip.visibility = if (item.isVipItems) View.VISIBLE else View.GONE

            // sex 0, 1 and 2 pick the no-gender, boy and girl icons. Any other value passes 0,
            // which leaves the ImageView with no drawable.
            ivGender.setImageResource(
                when (item.sex) {
                    0 -> R.drawable.ic_dress_up_no_gender
                    1 -> R.drawable.ic_dress_up_boy
                    2 -> R.drawable.ic_dress_up_girl
                    else -> 0
                }
            )

        }
    }

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHallDecorBinding {
        return ItemHallDecorBinding.inflate(inflater, parent, false)
    }

}
