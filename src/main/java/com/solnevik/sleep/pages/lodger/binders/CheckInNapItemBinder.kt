/*
 * Binds a single row that invites the user to take a nap. The String item carries no data used
 * here, and tapping the button runs onGoNap, which does nothing until the host assigns it.
 */
package com.solnevik.sleep.pages.lodger.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemCheckInNapBinding
import me.simple.ktx.click

class CheckInNapItemBinder : ViewBindingItemBinder<String, ItemCheckInNapBinding>() {
    var onGoNap: () -> Unit = {}
    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCheckInNapBinding {
        return ItemCheckInNapBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCheckInNapBinding>,
        binding: ItemCheckInNapBinding,
        item: String
    ) {
        binding.btnGoNap.click {
            onGoNap.invoke()
        }

    }
}
