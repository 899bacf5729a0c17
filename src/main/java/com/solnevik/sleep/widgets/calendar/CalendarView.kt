/*
 * Lays out one month as six stacked week rows in a vertical list. setCalendar moves the given date
 * to the first of its month and steps back to the start of that week. It then builds six
 * WeekOfMonthItem rows seven days apart, each drawn by a CalendarWeekView. Tapping a row stores
 * that row's week start in the static CalendarViewPager.checkedWeekCalendar and refreshes the
 * owning pager, which rebinds every page so that the matching row shows as checked.
 */
package com.solnevik.sleep.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.calendar.WeekOfMonthItem
import com.solnevik.sleep.databinding.ItemWeekOfMonthBinding
import com.solnevik.sleep.helpers.CalendarHelper
import java.util.Calendar

/**
 * 显示月周，一共有6周 -》6行
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {

    /**
     * Set by the pager's binder on each bind. While it is null, a row tap updates the shared
     * selection without redrawing anything.
     */
    var viewPager2: ViewPager2? = null

    private val items = mutableListOf<WeekOfMonthItem>()

    private val _adapter = MultiTypeAdapter(items).apply {
        register(WeekOfMonthItem::class.java, ItemBinder().apply {
            // Every page is rebound, not only this one, because the selection lives in a static
            // field that all pages read.
            onItemClick = { item, _ ->
                CalendarViewPager.checkedWeekCalendar = item.calendar
                viewPager2?.adapter?.notifyDataSetChanged()
            }
        })
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = _adapter
    }

    fun setCalendar(calendar: Calendar) {


        val cal = CalendarHelper.cloneCalendar(calendar)
        cal.set(Calendar.DATE, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        // 获取该月第一天是星期几
        val dayOfWeek = CalendarHelper.getHumanDayOfWeek(cal)
        // 获取该月的天数
        CalendarHelper.getDayCountOfMonth(cal)

        val weekCal = CalendarHelper.cloneCalendar(cal)
        // 获取第一周的第一天
        weekCal.add(Calendar.DAY_OF_YEAR, -(dayOfWeek - 1))


        items.clear()
        // Always six rows, so every month has the same height; row i starts i * 7 days after the
        // first row's start.
        for (i in 0..5) {
            val weekFirst = CalendarHelper.cloneCalendar(weekCal)
            // 获取该月第几周的开始周一
            weekFirst.add(Calendar.DAY_OF_YEAR, i * 7)
            items.add(WeekOfMonthItem(cal, weekFirst))
        }
        _adapter.notifyDataSetChanged()


    }


    private inner class ItemBinder :
        ViewBindingItemBinder<WeekOfMonthItem, ItemWeekOfMonthBinding>() {

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemWeekOfMonthBinding>,
            binding: ItemWeekOfMonthBinding,
            item: WeekOfMonthItem
        ) {
            binding.calendarWeekView.setCalendar(item)
            // A row is checked when its first day falls on the same day as the stored selection.
            binding.calendarWeekView.isChecked =
                CalendarHelper.isSameDay(item.calendar, CalendarViewPager.checkedWeekCalendar)
        }

        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemWeekOfMonthBinding {
            return ItemWeekOfMonthBinding.inflate(inflater, parent, false)
        }
    }
}
