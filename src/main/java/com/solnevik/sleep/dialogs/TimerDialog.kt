/*
 * Lets the user pick an hour, a minute and a checkbox state, starting from the values saved in
 * KVConfig. Saving checks the time, writes all three values back to KVConfig and then passes them
 * to onSaveTimer.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogTimerBinding
import com.solnevik.sleep.ktx.showTopToast
import me.simple.ktx.click

class TimerDialog: TopCatDialog() {

    var onSaveTimer: ((hour: Int, minute: Int, close: Boolean) -> Unit)? = null

    private val contentBinding by lazy {
        DialogTimerBinding.inflate(layoutInflater, binding.contentLayout, false)
    }

    /**
     * The tick image is redrawn from this flag each time through setChecked.
     */
    private var isChecked = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        setRightText(getString(R.string.save)) {
            saveTimer()
            dismiss()
        }

        // The wheel gets its hour bounds of 0 and 11 before selectedTime, so the saved time is
        // selected on a wheel that already has those bounds.
        contentBinding.wheelView.setHour(0, 11)

        val hour = KVConfig.closeSoundHour
        val minute = KVConfig.closeSoundMinute
        contentBinding.wheelView.selectedTime(hour,minute)

        contentBinding.ivChecked.click {
            isChecked = !isChecked
            setChecked(isChecked)
        }
        // The click listener is set up before this line, so the first tap flips the value restored
        // here.
        isChecked = KVConfig.closeSoundChecked
        setChecked(isChecked)
    }

    private fun saveTimer() {
        val hour = contentBinding.wheelView.getHour()
        val minute = contentBinding.wheelView.getMinute()
        // The total in minutes must be at least one. 0 h 0 min gives 0 and is rejected with a
        // toast, while 0 h 1 min gives 1 and passes. A rejected time returns before any KVConfig
        // write or callback.
        if ((hour * 60) + minute <= 0) {
            showTopToast("时间不能小于1分钟")
            return
        }

        KVConfig.closeSoundHour = hour
        KVConfig.closeSoundMinute = minute
        KVConfig.closeSoundChecked = isChecked

        onSaveTimer?.invoke(hour, minute, isChecked)
    }

    private fun setChecked(checked: Boolean) {
        if (checked) {
            contentBinding.ivChecked.setImageResource(R.drawable.ic_timer_checked)
        } else {
            contentBinding.ivChecked.setImageResource(R.drawable.ic_timer_normal)
        }
    }
}
