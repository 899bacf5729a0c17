/*
 * Inflates the cell that opens the image picker; binding does nothing per item, so every instance
 * looks the same, and taps reach the onItemClick callback that ChangeWallpaperActivity assigns
 * when it registers this binder.
 */
package com.solnevik.sleep.pages.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AddWallpaperItem
import com.solnevik.sleep.databinding.ItemAddWallpaperBinding

class AddWallpaperItemBinder : ViewBindingItemBinder<AddWallpaperItem, ItemAddWallpaperBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAddWallpaperBinding {
        // attachToRoot is false because the RecyclerView attaches the inflated view to the parent
        // itself.
        return ItemAddWallpaperBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAddWallpaperBinding>,
        binding: ItemAddWallpaperBinding,
        item: AddWallpaperItem
    ) {
    }
}
