/*
 * Lets the user choose a sleep time and a wake-up time on four wheels (hours and minutes), shows
 * the gap between them as hours and minutes, and keeps an alarm time and alarm switch. The chosen
 * values are written into calendars and flags held as static fields on SetTargetActivity, which
 * this fragment both reads and updates. Picking a wake-up value also moves the alarm to that time.
 * Saved target values from SetTargetActivity.targetResult fill the wheels on creation and again on
 * each non-purchase GetTargetEvent from EventBus.
 */
package com.solnevik.sleep.pages.target.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.GetTargetEvent
import com.solnevik.sleep.databinding.FragmentSetTimeBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.target.SetTargetActivity
import me.simple.ktx.click
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ui.WheelRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SetTimeFragment : ViewBindingFragment<FragmentSetTimeBinding>() {
    /**
     * Formats the alarm calendar for the alarm label whenever the wake-up wheels change.
     */
    private val df2 = SimpleDateFormat("HH:mm", Locale.CHINA)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSetTimeBinding = FragmentSetTimeBinding.inflate(inflater, container, false)

    override fun initView() {
        // Registration comes before bindViews so that GetTargetEvents posted later can refill the
        // views.
        EventBus.getDefault().registerOnCreate(this)
        bindViews()
    }

    override fun initListener() = binding.run {
        // The checkbox only writes the activity flag; the alarm calendar is left as it is.
        cbAlarm.setOnCheckedListener { _, isChecked ->
            SetTargetActivity.isOpenClock = isChecked
        }
        tvAlarmTime.click {
            showAlarmDialog()
        }
        ivHourTop1.click {
            scrollToPrevious(wrvSleepHour)
        }
        ivHourBottom1.click {
            scrollToNext(wrvSleepHour)
        }
        ivMinuteTop1.click {
            scrollToPrevious(wrvSleepMinute)
        }
        ivMinuteBottom1.click {
            scrollToNext(wrvSleepMinute)
        }
        ivHourTop2.click {
            scrollToPrevious(wrvWakeUpHour)
        }
        ivHourBottom2.click {
            scrollToNext(wrvWakeUpHour)
        }
        ivMinuteTop2.click {
            scrollToPrevious(wrvWakeUpMinute)
        }
        ivMinuteBottom2.click {
            scrollToNext(wrvWakeUpMinute)
        }
    }

    /**
     * Each listener ignores the index it is given and reads every wheel's currentItem instead.
     * Only the wake-up wheels move the alarm, so the alarm follows wake-up time but not sleep
     * time.
     */
    override fun initData() {
        initHourItems(binding.wrvSleepHour) {
            computeDuration()
        }
        initHourItems(binding.wrvWakeUpHour) {
            computeDuration()
            computeAlarmTime()
        }
        initMinuteItems(binding.wrvSleepMinute) {
            computeDuration()
        }
        initMinuteItems(binding.wrvWakeUpMinute) {
            computeDuration()
            computeAlarmTime()
        }
    }

    private fun scrollToNext(wrv: WheelRecyclerView) {
        wrv.scrollToNext()
    }

    private fun scrollToPrevious(wrv: WheelRecyclerView) {
        wrv.scrollToPrevious()
    }

    /**
     * Fills the wheel with the 24 labels "00" to "23", so an item's index equals its hour.
     */
    private fun initHourItems(wrv: WheelRecyclerView, onItemSelected: (Int) -> Unit) {
        val items = ArrayList<String>()
        for (i in 0..23) {
            val item = String.format("%02d", i)
            items.add(item)
        }
        wrv.setData(items, TimeTextViewDelegate(), 1)
        wrv.setOnItemSelectedListener(onItemSelected)
    }

    /**
     * Fills the wheel with the 60 labels "00" to "59", so an item's index equals its minute.
     */
    private fun initMinuteItems(wrv: WheelRecyclerView, onItemSelected: (Int) -> Unit) {
        val items = ArrayList<String>()
        for (i in 0..59) {
            val item = String.format("%02d", i)
            items.add(item)
        }
        wrv.setData(items, TimeTextViewDelegate(), 1)
        wrv.setOnItemSelectedListener(onItemSelected)
    }

    /**
     * Writes the wheel values into the shared sleep and wake-up calendars, then reads their
     * difference as a time in the zone from newGMT0TimeZone. With a zero offset, a negative gap
     * wraps around a day: sleep 23:00 and wake 07:00 on the same date give −16 h, which reads as
     * 08:00, so the labels show 8 and 0.
     */
    private fun computeDuration() {
        val hour1 = binding.wrvSleepHour.currentItem
        val minute1 = binding.wrvSleepMinute.currentItem
        LogHelper.debug("$hour1 : $minute1")
        val hour2 = binding.wrvWakeUpHour.currentItem
        val minute2 = binding.wrvWakeUpMinute.currentItem
        LogHelper.debug("$hour2 : $minute2")
        // If either shared calendar is missing, the method stops and both duration labels keep
        // their old text.
        val sleep = SetTargetActivity.sleepCalendar ?: return
        val wakeUp = SetTargetActivity.wakeUpCalendar ?: return
        sleep.set(Calendar.HOUR_OF_DAY, hour1)
        sleep.set(Calendar.MINUTE, minute1)
        wakeUp.set(Calendar.HOUR_OF_DAY, hour2)
        wakeUp.set(Calendar.MINUTE, minute2)
        val gmt0 = CalendarHelper.getCalendar()
        gmt0.timeInMillis = wakeUp.timeInMillis - sleep.timeInMillis
        gmt0.timeZone = CalendarHelper.newGMT0TimeZone()
        val gmtFormat = CalendarHelper.newGMT0Format("HH:mm")
        // durationText is only logged; the labels are filled from the fields below.
        val durationText = CalendarHelper.format(gmt0, gmtFormat)
        LogHelper.debug("durationText -- $durationText")
        val durationHour = gmt0.get(Calendar.HOUR_OF_DAY)
        val durationMinute = gmt0.get(Calendar.MINUTE)
        binding.tvDurationHour.text = durationHour.toString()
        binding.tvDurationMinute.text = durationMinute.toString()
    }

    private fun computeAlarmTime() {
        val hour = binding.wrvWakeUpHour.currentItem
        val minute = binding.wrvWakeUpMinute.currentItem
        // With no alarm calendar the label is not updated.
        val calendar = SetTargetActivity.alarmCalendar ?: return
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val time = CalendarHelper.format(SetTargetActivity.alarmCalendar!!, df2)
        binding.tvAlarmTime.text = time
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onGetTargetEvent(event: GetTargetEvent) {
        // Purchase events leave the form as it is.
        if (event.isBuy) {
            return
        }

        bindViews()
    }

    private fun bindViews() {
        val target = SetTargetActivity.targetResult ?: return
        // A null isOpenClock leaves the alarm box unchecked. Setting the box does not call its
        // listener, so the activity's flag is set here too.
        binding.cbAlarm.isChecked = target.isOpenClock == true
        SetTargetActivity.isOpenClock = target.isOpenClock == true
        binding.tvAlarmTime.text = target.clockTime

        var startHour = 0
        var startMinute = 0
        // runCatching swallows parse errors. A value such as "7" with no colon sets the hour and
        // then fails on the minute, which stays 0. Text that does not parse leaves both parts at
        // 0.
        runCatching {
            val start = target.startTime?.split(":")
            if (start != null) {
                startHour = start[0].toInt()
                startMinute = start[1].toInt()
            }
        }

        // The scroll is posted so it runs after the wheel has been laid out. 24000 is a whole
        // multiple of the 24 items, so the position still reduces to startHour modulo 24: 07 gives
        // 24007.
        binding.wrvSleepHour.post {
            binding.wrvSleepHour.scrollToPosition(startHour + 1000 * 24)
        }
        binding.wrvSleepMinute.post {
            binding.wrvSleepMinute.scrollToPosition(startMinute + 1000 * 60)
        }

        var endHour = 0
        var endMinute = 0
        runCatching {
            val end = target.endTime?.split(":")
            if (end != null) {
                endHour = end[0].toInt()
                endMinute = end[1].toInt()
            }
        }

        binding.wrvWakeUpHour.post {
            binding.wrvWakeUpHour.scrollToPosition(endHour + 1000 * 24)
        }
        binding.wrvWakeUpMinute.post {
            binding.wrvWakeUpMinute.scrollToPosition(endMinute + 1000 * 60)
        }

        // The duration is recomputed a second later so that it reads the wheels after the posted
        // scrolls above.
        binding.root.postDelayed({
            computeDuration()
        }, 1000)
    }

    /**
     * runCatching hides any failure while the dialog is opened or filled. The dialog is shown
     * first and then given its values.
     */
    private fun showAlarmDialog() = runCatching {
        val dialog = SetAlarmClockDialog(requireActivity())
        dialog.show()

        val sdf = CalendarHelper.HH_mm
        // Missing calendars are created with the current time, so the dialog then shows the
        // current time for them rather than a chosen one.
        if (SetTargetActivity.sleepCalendar == null) {
            SetTargetActivity.sleepCalendar = Calendar.getInstance()
        }
        if (SetTargetActivity.wakeUpCalendar == null) {
            SetTargetActivity.wakeUpCalendar = Calendar.getInstance()
        }
        dialog.setDuration(
            CalendarHelper.format(SetTargetActivity.sleepCalendar!!, sdf),
            CalendarHelper.format(SetTargetActivity.wakeUpCalendar!!, sdf)
        )
        dialog.setAlarmTime(binding.tvAlarmTime.text.toString())
        dialog.onDateChoice = {
            setAlarmTime(it)
        }
    }

    private fun setAlarmTime(time: String) {
        // The chosen string is parsed only to pull out its hour and minute fields.
        val calendar = CalendarHelper.parse(time, CalendarHelper.HH_mm)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        SetTargetActivity.alarmCalendar?.let { cal ->
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
        }
        // The label shows the chosen text even when there is no alarm calendar to update.
        binding.tvAlarmTime.text = time
    }

}
