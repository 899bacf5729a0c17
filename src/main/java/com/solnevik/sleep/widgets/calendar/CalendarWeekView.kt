/*
 * Draws one week row as a seven-column grid of day cells. setCalendar builds seven consecutive
 * days from the item's start day and marks which of them belong to the displayed month. isChecked
 * toggles a highlight made of a band painted behind the cells plus filled end cells. The view
 * intercepts and consumes every touch itself and feeds a gesture detector that turns a tap into
 * performClick on the row, so day cells never receive touches.
 */
package com.solnevik.sleep.widgets.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.calendar.DayOfMonthItem
import com.solnevik.sleep.beans.calendar.WeekOfMonthItem
import com.solnevik.sleep.databinding.ItemDayOfMonthBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import java.util.Calendar
import me.simple.ktx.setTextColor

class CalendarWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {

    private val items = mutableListOf<DayOfMonthItem>()

    private val _adapter = MultiTypeAdapter(items).apply {
        register(DayOfMonthItem::class.java, ItemBinder())
    }

    init {
        layoutManager = GridLayoutManager(context, 7)
        adapter = _adapter

    }

    /**
     * Any change rebinds all seven cells, because the end-cell styling depends on this flag.
     */
    var isChecked = false
        set(value) {
            field = value
            _adapter.notifyDataSetChanged()
        }


    fun setCalendar( weekItem: WeekOfMonthItem) {
        items.clear()
        for (i in 0..6) {
            val cal = CalendarHelper.cloneCalendar(weekItem.calendar)
            cal.add(Calendar.DAY_OF_YEAR, i)
            val item =
                DayOfMonthItem(cal, cal.get(Calendar.DATE).toString())
            // The month field is compared with the row's month calendar, so leading and trailing
            // days from neighbouring months are drawn greyed.
            item.inMonth = weekItem.monthCalendar.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
            items.add(item)
        }

        _adapter.notifyDataSetChanged()
    }


    override fun dispatchDraw(canvas: Canvas) {
        /**
         * 用户当前选择的一周
         */
        if (isChecked) {

            // 绘制选中的为一周
            drawSelected(canvas)

        }

        // 在super。dispatchDraw.先绘制背景
        super.dispatchDraw(canvas)

    }

    /**
     * 选中星期
     */
    private val selectedRect = Rect()
    /**
     * Reused across draws; drawSelected resets its colour on every call.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 计算选中的区域
     */
    private fun drawSelected(canvas: Canvas) {

        // Integer division: with a width of 700 each column is 100, and the band spans x from 50
        // to 650, from the centre of the first cell to the centre of the last, over the full
        // height.
        val colWidth = width / 7;
        // 背景区域是距离两边半格


        selectedRect.set(colWidth / 2, 0, width - colWidth / 2, height)


        paint.setColor(Color.parseColor("#e7eafe"));

        canvas.drawRect(selectedRect, paint);

    }



    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        LogHelper.debug("onTouchEvent")
        gestureDetector.onTouchEvent(e)
        // Consuming every event keeps the stream coming, so the detector sees the up event that
        // completes a tap.
        return true
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Returning true takes every event from the day cells, so only this row handles taps.
        return true
    }


    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            LogHelper.debug("onTouchEvent -- onSingleTapConfirmed")
            return super.onSingleTapConfirmed(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            LogHelper.debug("onTouchEvent -- onSingleTapUp")
            // A tap anywhere clicks the whole row; which day was pressed is not resolved.
            performClick()
            return super.onSingleTapUp(e)
        }
    }

    private val gestureDetector = GestureDetectorCompat(context, onGestureListener)



    private inner class ItemBinder :
        ViewBindingItemBinder<DayOfMonthItem, ItemDayOfMonthBinding>() {

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemDayOfMonthBinding>,
            binding: ItemDayOfMonthBinding,
            item: DayOfMonthItem
        ) {

            val bindingAdapterPosition = holder.bindingAdapterPosition

            binding.tvItem.text = item.dayOfMonth

            // Positions 0 and 6 sit at the ends of the band, so a checked row shows the filled
            // marker on its first and last day only.
            if (isChecked && (bindingAdapterPosition == 0 || bindingAdapterPosition == 6)) {
                binding.tvItem.setBackgroundResource(R.drawable.ic_day_of_month_checked)
                binding.tvItem.setTextColor(Color.WHITE)
            } else {
                // Clearing the background is needed because recycled cells may still carry the
                // checked drawable.
                binding.tvItem.setBackgroundResource(0)
                if(item.inMonth){
                    // 是正常月
                    binding.tvItem.setTextColor("#6C564A")
                }else{
                    // 灰色字体
                    binding.tvItem.setTextColor("#C7CCF8")
                }

            }

        }

        override fun initViewBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ): ItemDayOfMonthBinding {
            return ItemDayOfMonthBinding.inflate(inflater, parent, false)
        }
    }


}
