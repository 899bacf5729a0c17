/*
 * Inflates the add-tag row for a list adapter and reads nothing from its AddTagItemBean, so every
 * such row shows the layout exactly as inflated.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AddTagItemBean
import com.solnevik.sleep.databinding.ItemAddTagBinding

class AddTagItemBinder : ViewBindingItemBinder<AddTagItemBean, ItemAddTagBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddTagBinding {
        return ItemAddTagBinding.inflate(inflater, parent, false)
    }

    /**
     * Binds nothing, because no item field is read here and a recycled row has nothing to reset.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAddTagBinding>,
        binding: ItemAddTagBinding,
        item: AddTagItemBean,
    ) {
    }

}
