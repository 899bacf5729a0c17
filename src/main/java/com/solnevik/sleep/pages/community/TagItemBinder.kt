/*
 * Shows one post tag as a selectable chip in a list. initViewBinding inflates the row without
 * attaching it to the parent, and onBindViewHolder styles the text from the item's isChecked flag
 * before setting its name.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.databinding.ItemPostTagBinding

class TagItemBinder : ViewBindingItemBinder<PostTagResult.DetailsData, ItemPostTagBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPostTagBinding {
        return ItemPostTagBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPostTagBinding>,
        binding: ItemPostTagBinding,
        item: PostTagResult.DetailsData
    ) {
        // Both branches set the text color and the background, so a recycled row that showed a
        // checked tag is fully restyled when it shows an unchecked one.
        if (item.isChecked) {
            binding.tvItem.setTextColor(Color.WHITE)
            binding.tvItem.setBackgroundResource(R.drawable.sp_post_tag_checked)
        } else {
            binding.tvItem.setTextColor(Color.parseColor("#999999"))
            binding.tvItem.setBackgroundResource(R.drawable.sp_post_tag_normal)
        }
        binding.tvItem.text = item.name
    }
}
