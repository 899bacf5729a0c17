/*
 * Hosts a horizontal ViewPager2 of months, each page a CalendarView. setCalendar fills 600 month
 * items that end at the given month and jumps to the last page, so the user pages back into
 * earlier months. Page changes are reported through onPageSelected, and prePage and nextPage move
 * one page at a time within bounds. The companion holds the checked week, which is shared by every
 * instance and read by each week row when it binds.
 */
package com.solnevik.sleep.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.calendar.CalendarMonthItem
import com.solnevik.sleep.databinding.ItemCalendarViewPagerBinding
import com.solnevik.sleep.helpers.CalendarHelper
import java.util.Calendar

/**
 * 数据的封装
 * 
 * 支持左右滑动翻页
 * 
 * 对外：
 * 1、对外暴露翻页事件，用于日期的更新
 */
class CalendarViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    companion object{
        /**
         * 选中的是那一周
         */
        var checkedWeekCalendar:Calendar? = null
    }

    /**
     * 翻页
     */
    private val viewPager: ViewPager2 by lazy {
        ViewPager2(context)
    }

    var onPageSelected: ((Int, CalendarMonthItem) -> Unit)? = null

    private val items = mutableListOf<CalendarMonthItem>()

    private val _adapter = MultiTypeAdapter(items).apply {
        register(CalendarMonthItem::class.java, ItemBinder())
    }

    init {
        addView(viewPager)
        viewPager.adapter = _adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position indexes straight into items because the adapter is built on this
                // same list.
                val item = items[position]
                this@CalendarViewPager.onPageSelected?.invoke(position, item)
            }
        })
    }

    fun setCalendar(calendar: Calendar) {
        val cal = CalendarHelper.cloneCalendar(calendar)
        // Pinning the day to 1 keeps every derived month on its first day, so adding months never
        // lands on a clamped day.
        cal.set(Calendar.DATE, 1)

        items.clear()
        // Runs i = 1 to 599, inserting each month at the front. Index 0 ends up 599 months back,
        // and the given month, appended after the loop, sits at index 599.
        for (i in 1..<200 * 3) {
            val cal1 = CalendarHelper.cloneCalendar(cal)
            cal1.add(Calendar.MONTH, -i)
            items.add(0, CalendarMonthItem(cal1))
        }
        items.add(CalendarMonthItem(cal))
        _adapter.notifyDataSetChanged()
        // Posted so the jump runs on a later pass of the UI thread, after the notify above.
        // Passing false skips animating across hundreds of pages.
        viewPager.post {
            viewPager.setCurrentItem(items.size - 1, false)
        }
    }

    fun prePage() {
        val position = viewPager.currentItem
        if (position <= 0) {
            return;
        }
        // This call scrolls smoothly, since setCurrentItem animates by default.
        viewPager.setCurrentItem(position - 1)
    }

    fun nextPage() {
        val position = viewPager.currentItem
        // The bound is the adapter's count, which equals items.size, so the last month cannot be
        // passed.
        if (position >= _adapter.itemCount - 1) {
            return;
        }
        viewPager.setCurrentItem(position + 1)
    }

    private inner class ItemBinder :
        ViewBindingItemBinder<CalendarMonthItem, ItemCalendarViewPagerBinding>() {

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCalendarViewPagerBinding {
            return ItemCalendarViewPagerBinding.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemCalendarViewPagerBinding>,
            binding: ItemCalendarViewPagerBinding,
            item: CalendarMonthItem
        ) {
            binding.calendarView.setCalendar(item.calendar)
            // Gives each month page the pager so that a tap on a week can refresh all pages.
            binding.calendarView.viewPager2 = viewPager
        }
    }
}
