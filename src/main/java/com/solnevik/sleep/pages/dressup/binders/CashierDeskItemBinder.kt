/*
 * Fills one clothing row from a MyClothesResult.TypeData.DetailsData: the item image, its name, a
 * pay-type icon, the price, a checkbox and a VIP badge. Every view is set on each bind, so a
 * reused row keeps nothing from its previous item.
 */
package com.solnevik.sleep.pages.dressup.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ItemCashierDeskBinding
import com.solnevik.sleep.helpers.CommonHelper
import com.solnevik.sleep.ktx.orDefault

class CashierDeskItemBinder :
    ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, ItemCashierDeskBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemCashierDeskBinding {
        // Passing false inflates with the parent's layout params but does not attach the view to
        // the parent.
        return ItemCashierDeskBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCashierDeskBinding>,
        binding: ItemCashierDeskBinding,
        item: MyClothesResult.TypeData.DetailsData
    ) {
        binding.ivItem.load(item.materialData)
        binding.tvItem.text = item.name.orEmpty()
        binding.ivPayType.setImageResource(CommonHelper.getPayTypeRes(item.payType))
        // The price goes through orDefault(0) before display.
        binding.tvPrice.text = item.price.orDefault(0).toString()
        // The checkbox state comes only from isUse.
        binding.checkBox.isChecked = item.isUse
        // GONE rather than INVISIBLE, so a row without the VIP flag leaves no empty gap.
        binding.ivVip.visibility = if (item.isVipItems) View.VISIBLE else View.GONE
    }
}
