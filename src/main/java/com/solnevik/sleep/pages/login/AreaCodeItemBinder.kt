/*
 * Binds each Detail entry into a row: its name goes into tvItem and its code, prefixed with "+",
 * into tvAreaCode. The activity sets onItemClick on the instance it registers, so taps on these
 * rows return the entry's code.
 */
package com.solnevik.sleep.pages.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.databinding.ItemAreaCodeBinding

class AreaCodeItemBinder : ViewBindingItemBinder<AreaCodeResult.Detail, ItemAreaCodeBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAreaCodeBinding {
        return ItemAreaCodeBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAreaCodeBinding>,
        binding: ItemAreaCodeBinding,
        item: AreaCodeResult.Detail
    ) = binding.run {
        tvItem.text = item.name
        // For example, code "86" is shown as "+86".
        tvAreaCode.text = String.format("+%s", item.code)
    }
}
