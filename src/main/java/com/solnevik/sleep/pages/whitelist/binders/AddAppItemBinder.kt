package com.solnevik.sleep.pages.whitelist.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.databinding.ItemAddAppBinding

class AddAppItemBinder : ViewBindingItemBinder<AppItem, ItemAddAppBinding>() {

    /**
     * Receives the item, its checked state before the tap and the adapter position at the moment
     * of the tap; while null, taps are not reported.
     */
    var onChecked: ((AppItem, Boolean, Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddAppBinding {
        return ItemAddAppBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemAddAppBinding>,
        binding: ItemAddAppBinding,
        item: AppItem
    ) {
        binding.ivItem.setImageDrawable(item.icon)
        binding.tvAppName.text = item.name

        binding.checkBox.isChecked = item.isChecked
        // The box does not toggle itself: the listener decides, and the rebind shows the result.
        binding.checkBox.setAutoChecked(false)
        // Replaced on every bind so a recycled row reports its current item; the position is read
        // at click time and can be RecyclerView.NO_POSITION once unbound.
        binding.checkBox.onCheckedListener = { _, checked ->
            onChecked?.invoke(item, checked, holder.bindingAdapterPosition)
        }
    }
}
