/*
 * Shows one tag label with a delete icon and reports deletions through the onDel callback set by
 * the owner.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.databinding.ItemCustomTagBinding
import me.simple.ktx.click

class CustomTagItemBinder(
) : ViewBindingItemBinder<DormitoryTagResult.Label, ItemCustomTagBinding>() {

    //索引
    var onDel: ((Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCustomTagBinding {
        return ItemCustomTagBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCustomTagBinding>,
        binding: ItemCustomTagBinding,
        item: DormitoryTagResult.Label
    ) {
        binding.tvItem.text = item.name
        binding.ivDel.click {
            // The position is read at tap time, not bind time, so it stays current after earlier
            // rows are removed.
            onDel?.invoke(holder.bindingAdapterPosition)
        }
    }
}
