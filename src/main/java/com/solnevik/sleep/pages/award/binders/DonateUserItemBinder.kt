/*
 * Binds one user entry into a list row by loading the head image URL into the row's image view. No
 * other field of UserData is shown.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.databinding.ItemDonateUserBinding
import com.solnevik.sleep.ktx.loadAvatar

class DonateUserItemBinder : ViewBindingItemBinder<DetainmentDataResult.UserData, ItemDonateUserBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDonateUserBinding {
        // attachToRoot is false because the list attaches the row to parent itself.
        return ItemDonateUserBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemDonateUserBinding>, binding: ItemDonateUserBinding, item: DetainmentDataResult.UserData) {
        // The project's loadAvatar extension loads the URL, not Coil's load called directly.
        binding.ivItem.loadAvatar(item.headImgUrl)
    }
}
