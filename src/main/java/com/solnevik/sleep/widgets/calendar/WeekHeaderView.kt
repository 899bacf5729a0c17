/*
 * Shows a fixed header of seven weekday labels in a single seven-column row, binding each string
 * straight into its cell.
 */
package com.solnevik.sleep.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemWeekHeaderBinding

class WeekHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * The labels run from Monday to Sunday in the same seven-column layout as the week rows, so
     * each label sits above one column of days.
     */
    private val items = mutableListOf("一", "二", "三", "四", "五", "六", "日")

    private val _adapter = MultiTypeAdapter(items).apply {
        // Registered for String because the list holds only these plain labels.
        register(String::class.java, ItemBinder())
    }

    init {
        // A span count of 7 puts all seven labels in one row.
        layoutManager = GridLayoutManager(context, 7)
        adapter = _adapter

    }


    private inner class ItemBinder :
        ViewBindingItemBinder<String, ItemWeekHeaderBinding>() {

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemWeekHeaderBinding>,
            binding: ItemWeekHeaderBinding,
            item: String
        ) {
            binding.tvItem.text = item
        }

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemWeekHeaderBinding {
            return ItemWeekHeaderBinding.inflate(inflater, parent, false)
        }
    }

}
