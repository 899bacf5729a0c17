/*
 * Binds one people-count option into a checkable row whose check box mirrors item.isChecked and
 * whose text shows the count. Tapping the row only hands the item to onChecked.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PeopleNumData
import com.solnevik.sleep.databinding.ItemPeopleNumBinding

import me.simple.ktx.singleClick

class PeopleNumItemBinder : ViewBindingItemBinder<PeopleNumData, ItemPeopleNumBinding>() {

    /**
     * The binder never changes isChecked itself, so the owner must update the data and rebind for
     * the check box to move.
     */
    var onChecked: ((PeopleNumData) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPeopleNumBinding {
        return ItemPeopleNumBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPeopleNumBinding>,
        binding: ItemPeopleNumBinding,
        item: PeopleNumData
    ) {
        binding.checkBox.isChecked = item.isChecked
        binding.viewItem.singleClick { onChecked?.invoke(item) }
        // A num of 4 gives the text "4人".
        binding.tvItem.text = "%s人".format(item.num)
    }

}
