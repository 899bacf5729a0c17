/*
 * Binds one privilege entry into a list row, showing only its picture and its name.
 * initViewBinding inflates the row and onBindViewHolder fills it for each DetailsData item.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.databinding.ItemAwardPrivilegeChildBinding

class AwardPrivilegeItemBinder :
    ViewBindingItemBinder<PrivilegeDataResult.DetailsData, ItemAwardPrivilegeChildBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemAwardPrivilegeChildBinding {
        // attachToRoot is false because the list attaches the row to parent itself.
        return ItemAwardPrivilegeChildBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAwardPrivilegeChildBinding>,
        binding: ItemAwardPrivilegeChildBinding,
        item: PrivilegeDataResult.DetailsData,
    ) {
        with(binding) {
            ivItem.let {
                val picture = item.picture
                // Coil's ImageView.load fetches the URL asynchronously and sets the image when it
                // arrives.
                it.load(picture)
            }
            // Only the name is shown here, with no count or received state.
            tvItem.text = item.name
        }
    }

}
