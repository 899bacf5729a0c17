/*
 * Lets the user edit a sleep target (bedtime, wake time, sleep days, alarm) and save it to the
 * server. initView seeds local fields and the week grid from targetResult, the time list and
 * dialogs change those fields, and bindViews recomputes the shown duration after each change.
 * Saving runs in this order: checks in saveTarget, then SleepHelper.getNextSleepTime, then
 * postTarget, which calls the API. On success it writes the alarm back into targetResult, posts
 * UpdateTargetEvent and finishes. Guide mode, started through startGuide, hides and blocks back
 * and returns RESULT_OK on save.
 */
package com.solnevik.sleep.pages.target

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.simple.proxy.ARProxy
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.databinding.ActivitySleepTargetBinding
import com.solnevik.sleep.dialogs.ChoiceTimeDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.MainActivity
import me.simple.ktx.dp2px
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * desc   : 已过时，用SetTargetActivity
 */
@Deprecated("已过时，用SetTargetActivity")
class SleepTargetActivity : ViewBindingActivity<ActivitySleepTargetBinding>() {

    /**
     * The target the guide hands in, else the same object as MainActivity.targetResult. Lazy, as
     * the intent is not yet set while fields are initialised. Alarm edits are kept locally (set
     * in initView) until saved.
     */
    private val targetResult: TargetResult? by lazy {
        intent.getParcelableExtra<TargetResult>(EXTRA_TARGET) ?: MainActivity.targetResult
    }
    /**
     * Local alarm state sent by postTarget: clockTime follows the wake time picked in the dialog
     * and isOpenClock follows the alarm switch.
     */
    private var clockTime: String? = null
    private var isOpenClock: Boolean = false
    /**
     * True only when the activity was started through startGuide.
     */
    private val isGuide: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_GUIDE, false)
    }

    /**
     * Seven items, Monday first, so dayOfWeek n sits at index n - 1; the adapter shares this list,
     * so changes to it need a notify call.
     */
    private val weekItems = mutableListOf<TargetWeekItem>()
    private val weekAdapter = MultiTypeAdapter(weekItems)

    /**
     * Working copies of the bedtime and wake time; onBackPressed compares them with targetResult
     * to detect unsaved edits.
     */
    private var sleepTime: String? = null
    private var wakeUpTime: String? = null

    override fun initViewBinding(): ActivitySleepTargetBinding {
        return ActivitySleepTargetBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        adaptBar()

        binding.titleBar.apply {
            setBarTitle("睡眠目标")
            setBack { onBackPressed() }
            setOnSave { saveTarget() }

            if (isGuide) hideBackBtn()
        }

        // Two rows use the same layout: the first edits the bedtime (TYPE_START), the second the
        // wake time (TYPE_END). onBind reads the current fields, so notifyDataSetChanged refreshes
        // the shown times.
        binding.brvTime.apply {
            register(R.layout.item_target_time)
                .onBind {
                    it.itemView.setBackgroundResource(R.drawable.ic_sleep_time_bg)
                    it.setImage(R.id.ivItem, R.drawable.ic_sleep_time_left)
                    it.setText(R.id.tvItem, "就寝时间")
                    it.setImage(R.id.ivIndicator, R.drawable.ic_sleep_time_indicator)
                    it.setText(R.id.tvTime, sleepTime ?: "")
                    it.setImage(R.id.ivArrow, R.drawable.ic_sleep_time_arrow)
                }
                .onItemClick {
                    showChoiceTimeDialog(TYPE_START)
                }
                .divider(0, dp2px(12f).toInt())

            register(R.layout.item_target_time)
                .onBind {
                    it.itemView.setBackgroundResource(R.drawable.ic_wake_time_bg)
                    it.setImage(R.id.ivItem, R.drawable.ic_wake_time_left)
                    it.setText(R.id.tvItem, "起床时间")
                    it.setImage(R.id.ivIndicator, R.drawable.ic_wake_time_indicator)
                    it.setText(R.id.tvTime, wakeUpTime ?: "")
                    it.setImage(R.id.ivArrow, R.drawable.ic_wake_up_time_arrow)
                }
                .onItemClick {
                    showChoiceTimeDialog(TYPE_END)
                }
        }.buildLinear()

        binding.tvAlarmTime.setText(targetResult?.clockTime)
        binding.cbAlarm.setChecked(targetResult?.isOpenClock == true)

        initWeek()

        // Fields are copied from the target here, after the views are set; bindViews needs both
        // times to show a duration.
        sleepTime = targetResult?.startTime
        wakeUpTime = targetResult?.endTime
        clockTime = targetResult?.clockTime
        isOpenClock = targetResult?.isOpenClock == true

        bindViews()
    }

    /**
     * Builds the fixed week list, then selects either Monday to Friday (statutory working days) or
     * the saved week numbers. workDayIsChecked is reset here because it lives in the companion and
     * keeps its value between instances.
     */
    private fun initWeek() {
        weekItems.add(TargetWeekItem("一", 1))
        weekItems.add(TargetWeekItem("二", 2))
        weekItems.add(TargetWeekItem("三", 3))
        weekItems.add(TargetWeekItem("四", 4))
        weekItems.add(TargetWeekItem("五", 5))
        weekItems.add(TargetWeekItem("六", 6))
        weekItems.add(TargetWeekItem("日", 7))

        if (targetResult?.legalWorkingDay == true) {
            binding.ivCheckBox.setImageResource(R.drawable.ic_target_work_day_checked)
            workDayIsChecked = true
            selectedWorkDay()
        } else {
            workDayIsChecked = false
            val week = targetResult?.week
            if (!week.isNullOrEmpty()) {
                week.forEach {
                    // Saved week values must be 1 to 7; each is used as a list index after
                    // subtracting one.
                    val item = weekItems[it - 1]
                    item.isSelected = true
                }
            }
        }

        weekAdapter.register(TargetWeekItem::class.java, TargetWeekItemBinder().apply {
            onItemClick = { item, position ->
                onWeekItemClick(item, position)
            }
        })

        binding.rvWeek.apply {
            // Seven spans put the whole week on one row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = weekAdapter
        }
    }

    override fun initListener() {
        binding.ivCheckBox.singleClick {
            checkBoxClick()
        }
        // Only the local flag changes; targetResult is updated after a successful save.
        binding.cbAlarm.setOnCheckedListener { _, isChecked ->
            isOpenClock = isChecked
        }
        binding.tvAlarmTime.singleClick {
            showAlarmDialog()
        }
    }

    /**
     * Restores the saved week after the working-day box is cleared, so taps made before that box
     * was checked are discarded. Without a saved week the items stay as they are.
     */
    private fun selectedTargetWeek() {
        targetResult?.week?.let { week ->
            weekItems.forEach {
                it.isSelected = week.contains(it.dayOfWeek)
            }
        }
    }

    private fun selectedWorkDay() {
        weekItems.forEach {
            it.isSelected = it.dayOfWeek in 1..5
        }
    }

    private fun setAlarmTime(time: String) {
        clockTime = time
        binding.tvAlarmTime.setText(time)
    }

    private fun showAlarmDialog() {
    }

    /**
     * Toggles working-day mode. Checking it forces Monday to Friday, and unchecking it restores
     * the saved week; the whole grid is redrawn either way.
     */
    private fun checkBoxClick() {
        workDayIsChecked = !workDayIsChecked
        if (!workDayIsChecked) {
            binding.ivCheckBox.setImageResource(R.drawable.ic_target_work_day_normal)
            selectedTargetWeek()
        } else {
            binding.ivCheckBox.setImageResource(R.drawable.ic_target_work_day_checked)
            selectedWorkDay()
            showTopToast("当前睡眠日已设置为所有法定工作日")
        }
        weekAdapter.notifyDataSetChanged()
    }

    /**
     * In working-day mode single days are locked, and a tap only shows a toast.
     */
    private fun onWeekItemClick(item: TargetWeekItem, position: Int) {
        if (workDayIsChecked) {
            showTopToast("当前睡眠日已设置为所有法定工作日")
            return
        }
        item.isSelected = !item.isSelected
        weekAdapter.notifyItemChanged(position)
    }

    /**
     * Opens the picker with the current value of the chosen row. A picked wake time also becomes
     * the alarm time. Both rows and the duration are refreshed, and once both times are set the
     * interval is checked. The result only decides whether a toast appears and does not block the
     * edit.
     */
    private fun showChoiceTimeDialog(type: Int) {
        val time = if (type == TYPE_START) sleepTime else wakeUpTime
        val dialog = ChoiceTimeDialog.newInstance(time)
        dialog.show(supportFragmentManager)
        dialog.onDateChoice = { date ->
            if (type == TYPE_START) {
                sleepTime = date
            } else {
                wakeUpTime = date
                setAlarmTime(date)
            }
            binding.brvTime.notifyDataSetChanged()
            bindViews()
            if (!sleepTime.isNullOrEmpty() && !wakeUpTime.isNullOrEmpty()) checkTimeInterval()
        }
    }

    /**
     * Whole hours from bedtime to wake time, with integer division dropping minutes. Example:
     * 23:00 to 04:30 is 5.5 h, counted as 5, so it passes. 22:00 to 02:59 counts as 4 and is
     * rejected. 11 h 59 min counts as 11 and passes, while exactly 12 h is rejected.
     */
    private fun checkTimeInterval(): Boolean {
        val startTime = CalendarHelper.mergeToCalendar(sleepTime!!)
        val endTime = CalendarHelper.getEndTime(startTime, wakeUpTime!!)
        val interval =
            (endTime.timeInMillis - startTime.timeInMillis) / 1000 / 60 / 60

        if (interval < 5) {
            showTopToast("睡眠时间最少需要设置5个小时")
            return false
        }

        if (interval >= 12) {
            showTopToast("睡眠时间不可以超过12个小时")
            return false
        }
        return true
    }

    /**
     * Returns true when the alarm is outside the sleep window. Example: bedtime 23:00, wake time
     * 07:00, alarm 06:30 gives false, so saving can go on. Needs all three times set.
     */
    private fun checkAlarmTime(): Boolean {
        val startTime = CalendarHelper.mergeToCalendar(sleepTime!!)
        val endTime = CalendarHelper.getEndTime(startTime, wakeUpTime!!)
        val alarmTime = CalendarHelper.getEndTime(startTime, clockTime!!)
        return alarmTime.after(endTime) || alarmTime.before(startTime)
    }

    /**
     * Shows the duration only when both times are set; getInterval is read as [hours, minutes].
     */
    private fun bindViews() {
        val startTime = sleepTime
        val endTime = wakeUpTime
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return
        val startCal = CalendarHelper.mergeToCalendar(startTime)
        val endCal = CalendarHelper.getEndTime(startCal, endTime)
        val timeList = CalendarHelper.getInterval(startCal, endCal)
        binding.tvSleepDuration.setText(
            String.format("睡眠时长%s小时%s分钟", timeList[0], timeList[1])
        )
    }

    /**
     * Checks run in this order: target present, both times set, at least four days unless
     * working-day mode is on, then the 5 to 12 hour interval, then an alarm inside the window when
     * the switch is on. Any failure shows a toast and stops. Only after all of them pass are the
     * next start and end times computed and the request sent.
     */
    private fun saveTarget() {
        TrackHelper.onEvent("ClickSaveSleepTime")
        if (targetResult == null) {
            showTopToast("目标实体为空")
            return
        }
        val startTime = sleepTime
        val endTime = wakeUpTime
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            debugToast("startTime or endTime is NUll")
            return
        }


        val selectedWeek = weekItems.filter {
            it.isSelected
        }

        val week = selectedWeek.map {
           it.dayOfWeek
        }

        // The count is skipped in working-day mode, which always selects five days.
        if (selectedWeek.size < 4 && !workDayIsChecked) {
            showTopToast("请至少设置4个睡眠日")
            return
        }

        if (!checkTimeInterval()) return

        if (binding.cbAlarm.isChecked && checkAlarmTime()) {
            showTopToast("闹钟时间需在就寝时间与起床时间之间")
            return
        }

        // postTarget runs only from this callback, with the next start and end times it supplies.
        SleepHelper.getNextSleepTime(this, startTime, endTime, week, workDayIsChecked) {
                nextStartTime, nextEndTime ->
            postTarget(week, startTime, endTime, nextStartTime, nextEndTime)
        }
    }

    /**
     * Sends the target. On failure the server message is shown and the screen stays open. On
     * success the alarm state is copied into targetResult, and listeners are told whether this was
     * guide mode. Guide callers get RESULT_OK before the activity finishes.
     */
    private fun postTarget(
        week: List<Int>,
        startTime: String,
        endTime: String,
        nextStartTime: String,
        nextEndTime: String
    ) {
        val legalWorkingDay = workDayIsChecked
        // These come from the local alarm state, which the alarm switch and setAlarmTime keep
        // current.
        val clocker = clockTime
        val enabled = isOpenClock

        val req = SaveTargetBody(
            startTime,
            endTime,
            week,
            nextStartTime,
            nextEndTime,
            legalWorkingDay,
            clocker,
            enabled
        )
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.saveTarget(req)
            }

            if (resp.respIsFail()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }

            showTopToast("目标设置完成，要加油完成哦~")

            targetResult?.isOpenClock = enabled
            // A null alarm time leaves the target's existing clockTime unchanged.
            if (clocker != null) targetResult?.clockTime = clocker

            postEvent(UpdateTargetEvent(isGuide))

            if (isGuide) setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * In guide mode back does nothing, so the user can leave only by saving.
     */
    override fun onBackPressed() {
        if (isGuide) return
        // Only the two times are compared, so edits to days or the alarm alone do not trigger the
        // unsaved-changes prompt.
        if (targetResult?.startTime == sleepTime && targetResult?.endTime == wakeUpTime) {
            super.onBackPressed()
            return
        }
        val dialog = CommonAlertDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // The title, text and buttons are set in a posted block, after the dialog has been shown.
        // "Save" goes through the full saveTarget checks, and "Don't save" closes without saving.
        binding.root.post {
            dialog.setTitle("睡眠目标未保存")
            dialog.setContent("睡眠目标修改后还没保存哦，需要先保存吗？")

            dialog.setRightText("保存") {
                saveTarget()
                dialog.dismiss()
            }
            dialog.setLeftText("不保存") {
                dialog.dismiss()
                finish()
            }
        }
    }

    companion object {

        private const val EXTRA_TARGET = "extra_target"
        private const val EXTRA_GUIDE = "extra_guide"

        private const val TYPE_START = 1
        private const val TYPE_END = 2

        /**
         * Working-day mode flag, shared through the companion by every instance and reset by
         * initWeek.
         */
        var workDayIsChecked = false

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SleepTargetActivity::class.java))
        }

        @JvmStatic
        fun startGuide(
            context: Context,
            target: TargetResult,
            listener: ARProxy.OnResultListener? = null,
        ) {
            // Guide launch: passes the target in the intent and marks guide mode. When a listener
            // is given, ARProxy starts the activity for a result.
            val intent = Intent(context, SleepTargetActivity::class.java)
            // TargetResult is Parcelable, so this is the Parcelable overload of putExtra.
            intent.putExtra(EXTRA_TARGET, target)
            intent.putExtra(EXTRA_GUIDE, true)
            // The listener gets the result that a saved target sets.
            if (listener == null) context.startActivity(intent)
            else ARProxy.navTo(context, intent).startActivityForResult(111, listener)
        }
    }

}
