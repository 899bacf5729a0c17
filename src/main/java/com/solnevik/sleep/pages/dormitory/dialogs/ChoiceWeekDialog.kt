/*
 * Bottom dialog that lets the user pick a week from a paged calendar. The chosen week is held in
 * CalendarViewPager's static checkedWeekCalendar, so setChecked writes it and the OK button reads
 * it back. OK passes the week to onChoiceOkListener and then closes the dialog. Paging updates the
 * year-month title, and the arrow buttons move one page back or forward.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.databinding.DialogChoiceWeekBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.widgets.calendar.CalendarViewPager
import me.simple.ktx.click
import java.util.Calendar

/**
 * 周选择弹窗
 */
class ChoiceWeekDialog(context: Context) :
    ViewBindingBottomDialog<DialogChoiceWeekBinding>(context) {

    var onChoiceOkListener: ((Calendar) -> Unit)? = null

    override fun initViewBinding(): DialogChoiceWeekBinding =
        DialogChoiceWeekBinding.inflate(layoutInflater)

    override fun initView() {
        binding.calendarViewPager.onPageSelected = { position, calendar ->
            setMonthTitle(calendar.calendar)
        }
        binding.btnOk.click {
            // If no week is selected, OK does nothing and the dialog stays open.
            if (CalendarViewPager.checkedWeekCalendar == null) {
                return@click
            }
            onChoiceOkListener?.invoke(CalendarViewPager.checkedWeekCalendar!!)
            dismiss()
        }
        binding.ivPreMonth.click {
            binding.calendarViewPager.prePage()
        }
        binding.ivNextMonth.click {
            binding.calendarViewPager.nextPage()
        }
    }

    private fun setMonthTitle(calendar: Calendar) {
        binding.tvMonthOfYear.text = CalendarHelper.format(calendar, CalendarHelper.yyyy_MM_chinese)
    }

    /**
     * Stores the preselected week in the shared static field, where null clears any selection. It
     * then passes the current date to the pager's setCalendar.
     */
    fun setChecked(calendar: Calendar?) {
        CalendarViewPager.checkedWeekCalendar = calendar
        binding.calendarViewPager.setCalendar(Calendar.getInstance())
    }
}
