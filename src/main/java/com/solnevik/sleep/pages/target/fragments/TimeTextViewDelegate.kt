/*
 * Supplies the rows of a WheelRecyclerView of strings: each row inflates the time-picker item
 * layout and shows its string unchanged.
 */
package com.solnevik.sleep.pages.target.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.databinding.ItemSetTimePickerBinding
import me.simple.ui.WheelRecyclerView

class TimeTextViewDelegate : WheelRecyclerView.ViewHolderDelegate<String, TimeTextViewDelegate.VH>() {
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): VH = VH(ItemSetTimePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
            holder: VH,
            position: Int,
            item: String,
    ) {
        holder.binding.tvItem.text = item
    }

    /**
     * Keeps the binding so onBindViewHolder reaches tvItem directly.
     */
    inner class VH(val binding: ItemSetTimePickerBinding) : RecyclerView.ViewHolder(binding.root)
}
