/*
 * Builds a time picker from two scrolling wheels, one for hours and one for minutes, inflated from
 * a layout into this FrameLayout. Each wheel shows a list of zero-padded strings that its adapter
 * also holds, so setHour and setMinute refill that list and then notify the adapter. getHour and
 * getMinute read the wheel's selected position, look it up in the list and parse it back to a
 * number. selectedTime looks up the padded text and scrolls to it. dispatchDraw paints a rounded
 * band behind the wheels, and item fill listeners restyle rows as they enter or leave selection.
 */
package com.solnevik.sleep.widgets.wheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemHourMinuteViewBinding

import me.simple.picker.PickerLayoutManager
import me.simple.picker.PickerRecyclerView
import me.simple.ui.dp2px

class HourMinuteWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The lookup is lazy and cached on first access, so it must not run before init inflates the
     * layout.
     */
    private val hourView by lazy {
        findViewById<PickerRecyclerView>(R.id.hourView)
    }

    private val minuteView by lazy {
        findViewById<PickerRecyclerView>(R.id.minuteView)
    }

    private val hourItems = mutableListOf<String>()
    /**
     * The adapter holds this same list object, so setHour must change the list in place and must
     * not replace it.
     */
    private val hourAdapter = MultiTypeAdapter(hourItems).apply {
        register(String::class.java, ItemBinder())
    }

    private val minuteItems = mutableListOf<String>()
    private val minuteAdapter = MultiTypeAdapter(minuteItems).apply {
        register(String::class.java, ItemBinder())
    }

    init {
        // Inflation must come before the wheel lookups below, because those lookups only find
        // views after the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.layout_hour_minute_wheel_view, this, true)
        hourView.adapter = hourAdapter
        minuteView.adapter = minuteAdapter
        setHour(0, 23)
        setMinute(0, 59)
        initWheelView(hourView)
        initWheelView(minuteView)
    }

    private fun initWheelView(wheelView: PickerRecyclerView) {
        wheelView.addOnItemFillListener(object : PickerLayoutManager.OnItemFillListener {
            // A selected row gets 24dp text in the full color, and an unselected row gets 21dp
            // text with a translucent alpha, so the centered row stands out.
            override fun onItemSelected(itemView: View, position: Int) {
                itemView.findViewById<TextView?>(R.id.tvItem)?.apply {
                    setTextColor(Color.parseColor("#6F594C"))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HourMinuteWheelView.dp2px(24f))
                }
            }

            override fun onItemUnSelected(itemView: View, position: Int) {
                itemView.findViewById<TextView?>(R.id.tvItem)?.apply {
                    setTextColor(Color.parseColor("#B36F594C"))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HourMinuteWheelView.dp2px(21f))
                }
            }
        })
    }

    fun setHour(start: Int, end: Int) {
        hourItems.clear()
        // For example, (0, 23) gives "00" to "23", which is 24 items. If start is greater than
        // end, the range is empty and the list is left empty.
        for (i in start..end) {
            hourItems.add(String.format("%02d", i))
        }
        hourAdapter.notifyDataSetChanged()
    }

    fun setMinute(start: Int, end: Int) {
        minuteItems.clear()
        for (i in start..end) {
            minuteItems.add(String.format("%02d", i))
        }
        minuteAdapter.notifyDataSetChanged()
    }

    /**
     * For example, if position 7 holds "07", this returns 7.
     */
    fun getHour() = hourItems[hourView.selectedPosition].toInt()

    fun getMinute() = minuteItems[minuteView.selectedPosition].toInt()

    fun selectedTime(hour: Int, minute: Int) {
        // Posting defers the scroll until the wheel's queued work has run. If the padded value is
        // not in the list, indexOf gives -1 and the wheel does not move.
        hourView.post {
            val index = hourItems.indexOf(String.format("%02d", hour))
            if (index == -1) {
                return@post
            }
            hourView.scrollToPosition(index)
        }
        minuteView.post {
            val index = minuteItems.indexOf(String.format("%02d", minute))
            if (index == -1) {
                return@post
            }
            minuteView.scrollToPosition(index)
        }
    }

    var showCenter: Boolean = true
        set(value) {
            field = value
            // Triggers a redraw so that the band appears or disappears.
            invalidate()
        }

    private val centerRadius by lazy { dp2px(10f) }
    private val centerRectF by lazy { RectF() }
    private val centerHeight by lazy { dp2px(31f) }
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val centerColor by lazy { Color.parseColor("#FFE9B1") }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing before super puts the band beneath the wheel rows.
        drawCenter(canvas)
        super.dispatchDraw(canvas)
    }

    // Rounded highlight band behind the selected row, vertically centered
    private fun drawCenter(canvas: Canvas) {
        if (!showCenter) return
        // For example, with a 300 px height and a 93 px band, top is 103.5 and bottom is 196.5.
        val top = height / 2 - centerHeight / 2
        val bottom = top + centerHeight
        centerRectF.set(0f, top, width.toFloat(), bottom)
        paint.color = centerColor
        canvas.drawRoundRect(centerRectF, centerRadius, centerRadius, paint)
    }

    fun setHourText(hour: String) {
        findViewById<TextView?>(R.id.tvHour)?.text = hour
    }

    private class ItemBinder : ViewBindingItemBinder<String, ItemHourMinuteViewBinding>() {
        override fun initViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemHourMinuteViewBinding {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            return ItemHourMinuteViewBinding.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemHourMinuteViewBinding>,
            binding: ItemHourMinuteViewBinding,
            item: String
        ) {
            binding.tvItem.text = item
        }
    }
}
