/*
 * Inflates a fixed row for a list whose items are plain Strings. Binding changes nothing in the
 * layout, so every row looks the same whatever the string holds.
 */
package com.solnevik.sleep.pages.community.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemSubCommentMoreBinding

class SubCommentMoreItemBinder :
    ViewBindingItemBinder<String, ItemSubCommentMoreBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSubCommentMoreBinding {
        return ItemSubCommentMoreBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSubCommentMoreBinding>,
        binding: ItemSubCommentMoreBinding,
        item: String
    ) {

    }
}
