/*
 * Item binder for the check-in list's empty placeholder. It inflates the placeholder layout
 * without attaching it to the parent, and binding leaves the layout untouched because it shows no
 * per-item data.
 */
package com.solnevik.sleep.pages.lodger.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.EmptyCheckInList
import com.solnevik.sleep.databinding.EmptyCheckInListBinding

class CheckInEmptyItemBinder : ViewBindingItemBinder<EmptyCheckInList, EmptyCheckInListBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): EmptyCheckInListBinding {
        return EmptyCheckInListBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<EmptyCheckInListBinding>,
        binding: EmptyCheckInListBinding,
        item: EmptyCheckInList
    ) {

    }
}
