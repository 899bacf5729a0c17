/*
 * Binds a report reason row, taking the check box state from item.isChecked and the label from
 * item.text; no listener is set here, so toggling isChecked and rebinding fall to the list's
 * owner.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.ReportItem
import com.solnevik.sleep.databinding.ItemReportBinding

class ReportItemBinder : ViewBindingItemBinder<ReportItem, ItemReportBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReportBinding {
        return ItemReportBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemReportBinding>,
        binding: ItemReportBinding,
        item: ReportItem
    ) {
        binding.checkBox.isChecked = item.isChecked
        binding.tvItem.text = item.text
    }

}
