/*
 * Shows a time-wheel dialog for choosing an alarm time and returns the choice as an "HH:mm"
 * string. Callers can preset the wheel with setAlarmTime and fill the description with setDuration
 * or setContent. Pressing save reads the wheel, pads both parts to two digits, passes the result
 * to onDateChoice and closes the dialog.
 */
package com.solnevik.sleep.pages.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogSetAlarmClockBinding
import com.solnevik.sleep.databinding.ItemDatePickerBinding
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.nets.NetHelper
import me.simple.ktx.singleClick
import me.simple.ui.WheelRecyclerView

class SetAlarmClockDialog(context: Context): ViewBindingDialog<DialogSetAlarmClockBinding>(context) {

    private var hour = "00"
    private var minute = "00"

    /**
     * Receives the saved time, for example "07:05". If it is unset, saving only closes the dialog.
     */
    var onDateChoice:((String) -> Unit)? = null

    override fun initViewBinding(): DialogSetAlarmClockBinding {
        return DialogSetAlarmClockBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            btnSave.singleClick {
                // Zero-padding turns hour 7 and minute 5 into "07:05". dismiss runs after the
                // callback, so the caller gets the value before the dialog closes.
                hour = String.format("%02d", binding.wheelView.getHour())
                minute = String.format("%02d", binding.wheelView.getMinute())
                val date = String.format("%s:%s", hour, minute)
                LogHelper.debug("date -- $date")
                onDateChoice?.invoke(date)
                dismiss()
            }
        }

        binding.wheelView.setHourText("时")
    }

    fun setDuration(startTime: String?, endTime: String?) {
        // The resource string is used as a format pattern with the start and end times as its two
        // arguments. Null times are formatted as "null".
        val content = context.getString(R.string.set_alarm_dialog_content).format(startTime,endTime)
        binding.tvDesc.text = content
    }

    fun setContent(text: CharSequence) {
        binding.tvDesc.text = text
    }

    /**
     * Null or empty input returns early and leaves the wheel unchanged. "07:30" selects 7 and 30
     * and stores "07" and "30". Text with no colon or with non-numeric parts throws inside the
     * try, and the error is reported instead of crashing. The fields change only after the wheel
     * has accepted the values.
     */
    fun setAlarmTime(alarmTime: String?) {
        try {
            val split = alarmTime?.takeIf {
                it.isNotEmpty()
            }?.split(":")?: return
            val hour = split[0]
            val minute = split[1]
            binding.wheelView.selectedTime(hour.toInt(), minute.toInt())
            this.hour = hour
            this.minute = minute
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    inner class TimeTextViewDelegate : WheelRecyclerView.ViewHolderDelegate<String, VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemDatePickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String) {
            holder.binding.tvItem.text = item
        }
    }

    inner class VH(val binding: ItemDatePickerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
