/*
 * Binds a plain text item to a square list row by inflating its layout unattached and copying the
 * item's text into the row's single text view on each bind.
 */
package com.solnevik.sleep.pages.challenge.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.TextItemBean
import com.solnevik.sleep.databinding.ItemSquareTextBinding

class TextItemBinder : ViewBindingItemBinder<TextItemBean, ItemSquareTextBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSquareTextBinding {
        return ItemSquareTextBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSquareTextBinding>,
        binding: ItemSquareTextBinding,
        item: TextItemBean
    ) {
        // No other state is kept, so rebinding a recycled row just replaces the text.
        binding.tvItem.text = item.text
    }

}
