/*
 * Binds one cell of the avatar-border picker: a preview, an in-use marker, a lock overlay, the
 * name, and a tag icon chosen by source type. The entry whose itemsId is "-1" is drawn as a plain
 * avatar from its picture with no border.
 */
package com.solnevik.sleep.pages.mine.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AvatarBorderResult.DetailsData
import com.solnevik.sleep.databinding.ItemAvatarBorderBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

class AvatarBorderItemBinder : ViewBindingItemBinder<DetailsData, ItemAvatarBorderBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAvatarBorderBinding {
        return ItemAvatarBorderBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAvatarBorderBinding>,
        binding: ItemAvatarBorderBinding,
        item: DetailsData
    ) {
        // For the "-1" entry the border is cleared. For others, the avatar is cleared so a
        // recycled cell shows only the border.
        if (item.itemsId == "-1") {
            binding.ivBorder.loadAvatar(item.picture)
            binding.ivBorder.loadBorder(null)
        } else {
            binding.ivBorder.clearAvatar()
            binding.ivBorder.loadBorder(item.materialData)
        }
        // Only true counts: a null isUse hides the marker and a null isUnlock shows the lock.
        binding.viewIsUes.visibility = if (item.isUse == true) View.VISIBLE else View.GONE
        binding.viewLock.visibility = if (item.isUnlock == true) View.GONE else View.VISIBLE

        binding.tvItem.text = item.name

        // Types 1 and 2 get their own tag images; any other value, including null, hides the tag.
        when (item.sourceType) {
            1 -> {
                binding.ivTag.visible()
                binding.ivTag.setImageResource(R.drawable.ic_tag_vip_border)
            }
            2 -> {
                binding.ivTag.visible()
                binding.ivTag.setImageResource(R.drawable.ic_tag_dormitory_border)
            }
            else -> {
                binding.ivTag.gone()
            }
        }
    }
}
