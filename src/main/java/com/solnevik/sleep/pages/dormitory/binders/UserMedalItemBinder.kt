/*
 * Binds a list item whose data is a single image URL string by inflating the medal item layout and
 * loading that string into its image view with Coil.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemUserMedalBinding

class UserMedalItemBinder : ViewBindingItemBinder<String, ItemUserMedalBinding>() {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemUserMedalBinding>,
        binding: ItemUserMedalBinding,
        item: String
    ) {
        // Coil fetches and shows the image asynchronously, and no placeholder or error image is
        // set here.
        binding.ivItem.load(item)
    }

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemUserMedalBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ItemUserMedalBinding.inflate(inflater,parent,false)
    }
}
