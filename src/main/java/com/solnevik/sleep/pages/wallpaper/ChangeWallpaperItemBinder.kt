/*
 * Shows one wallpaper thumbnail, either from a bitmap held in memory or from a file path that
 * Glide loads.
 */
package com.solnevik.sleep.pages.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.ChangeWallpaperItem
import com.solnevik.sleep.databinding.ItemChangeWallpaperBinding

class ChangeWallpaperItemBinder : ViewBindingItemBinder<ChangeWallpaperItem, ItemChangeWallpaperBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChangeWallpaperBinding {
        return ItemChangeWallpaperBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemChangeWallpaperBinding>,
        binding: ItemChangeWallpaperBinding,
        item: ChangeWallpaperItem
    ) {
        // Rows are recycled, so the pending Glide request and the old image are cleared first;
        // otherwise a late load or stale bitmap from a previous item could show here.
        Glide.with(binding.ivItem).clear(binding.ivItem)
        binding.ivItem.setImageDrawable(null)
        item.bitmap?.let {
            binding.ivItem.setImageBitmap(it)
        }
        // If an item has both fields, the bitmap is shown at once and the Glide load replaces it
        // when it completes.
        item.imagePath?.let {
            Glide.with(binding.ivItem)
                .asBitmap()
                .load(it)
                .into(binding.ivItem)
        }
    }
}
