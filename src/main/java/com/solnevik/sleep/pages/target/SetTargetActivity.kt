/*
 * A two-page screen where the user sets a sleep target: the first page takes sleep, wake and alarm
 * times, and the second takes the days of the week. The screen keeps its working state in public
 * companion fields, not in the instance. initData loads the saved target into those calendars and
 * then posts GetTargetEvent. The Next button checks the sleep length and the alarm before it shows
 * page two. Save checks the remaining modification count and the number of selected days, asks
 * SleepHelper for the next sleep window, sends a SaveTargetBody, and then finishes. onDestroy
 * resets most of the shared fields.
 */
package com.solnevik.sleep.pages.target

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DormitoryShopBuyEvent
import com.solnevik.sleep.beans.event.GetTargetEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.databinding.ActivitySetTargetBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.target.dialogs.NotModifyNumDialog
import com.solnevik.sleep.pages.target.fragments.SetTimeFragment
import com.solnevik.sleep.pages.target.fragments.SetWeekFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetTargetActivity : ViewBindingActivity<ActivitySetTargetBinding>() {
    /**
     * These fields are static, so they outlive the Activity and are shared by every instance;
     * onDestroy puts most of them back to defaults.
     */
    companion object {
        private const val EXTRA_BY_GUIDE = "extra_by_guide"
        /**
         * Holds the last target returned by getTarget. It is null before the first successful
         * fetch and after onDestroy.
         */
        var targetResult: TargetResult? = null
        var workDayIsChecked = false
        /**
         * These start from CalendarHelper.getCalendar() until getTarget replaces them with server
         * times. nextPage, checkAlarmTime and postSaveTarget all dereference them with !!, so they
         * must stay non-null.
         */
        var sleepCalendar: Calendar? = CalendarHelper.getCalendar()
        var wakeUpCalendar: Calendar? = CalendarHelper.getCalendar()
        var alarmCalendar: Calendar? = CalendarHelper.getCalendar()
        /**
         * The alarm check in nextPage runs only while this is true, and the value is sent as the
         * last field of SaveTargetBody.
         */
        var isOpenClock = true
        /**
         * initWeekItems fills this with seven entries, and postSaveTarget reads each item's
         * isSelected flag.
         */
        val weekItems: MutableList<TargetWeekItem> = ArrayList()

        @JvmStatic
        fun start(context: Context, byGuide: Boolean = false) {
            context.startActivity(Intent(context, SetTargetActivity::class.java).apply {
                putExtra(EXTRA_BY_GUIDE, byGuide)
            })
        }
    }

    /**
     * Lazy, so the intent is read on first use; it is false when the extra is absent.
     */
    private val byGuide by lazy {
        intent.getBooleanExtra(EXTRA_BY_GUIDE, false)
    }

    override fun initViewBinding(): ActivitySetTargetBinding {
        return ActivitySetTargetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Registers for EventBus so that onBuySuccessEvent receives DormitoryShopBuyEvent.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        initWeekItems()
        // INVISIBLE, unlike GONE, keeps the back button's layout space, so the header does not
        // shift in guide mode.
        binding.ivBack.visibility = if (byGuide) View.INVISIBLE else View.VISIBLE
        binding.tvRemainCount.visibility = if (byGuide) View.GONE else View.VISIBLE
        // Swiping is off, so pages change only through btnNext, which validates first, and
        // btnBackPage.
        binding.viewPager.isUserInputEnabled = false
        // A limit of 2 keeps both pages alive, so neither page is recreated when switching.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = VpAdapter(this)
        // Keeps the indicators and the Next/Save controls in step with the page shown.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                checkedIndicator(position)
            }
        })
    }

    private fun initWeekItems() {
        weekItems.clear()
        // Days are numbered 1 for Monday through 7 for Sunday, and postSaveTarget sends these
        // numbers as dayOfWeeks.
        weekItems.add(TargetWeekItem(getString(R.string.target_monday),1))
        weekItems.add(TargetWeekItem(getString(R.string.target_tuesday),2))
        weekItems.add(TargetWeekItem(getString(R.string.target_wednesday),3))
        weekItems.add(TargetWeekItem(getString(R.string.target_thursday),4))
        weekItems.add(TargetWeekItem(getString(R.string.target_friday),5))
        weekItems.add(TargetWeekItem(getString(R.string.target_saturday),6))
        weekItems.add(TargetWeekItem(getString(R.string.target_sunday),7))
    }

    private fun checkedIndicator(position: Int) {
        // Clears any warning left from the other page.
        binding.tvBottom.text = ""
        if (position == 0) {
            binding.ivIndicator1.setImageResource(R.drawable.ic_set_time_bottom_indicator_checked)
            binding.ivIndicator2.setImageResource(R.drawable.ic_set_time_bottom_indicator_normal)
            binding.btnNext.visible()
            binding.viewSave.gone()
        } else {
            binding.ivIndicator1.setImageResource(R.drawable.ic_set_time_bottom_indicator_normal)
            binding.ivIndicator2.setImageResource(R.drawable.ic_set_time_bottom_indicator_checked)
            binding.btnNext.gone()
            binding.viewSave.visible()
        }
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.btnNext.click {
            // runCatching swallows any exception from nextPage, such as a NullPointerException
            // from a null calendar. The tracking event is still sent either way.
            runCatching {
                nextPage()
            }
            TrackHelper.onEvent("SleepTimeNext")
        }
        binding.btnBackPage.click {
            binding.viewPager.currentItem = 0
        }
        binding.btnSave.click {
            postSaveTarget()
            TrackHelper.onEvent("SleepDaySave")
        }
    }

    override fun initData() {
        // false marks this as the first load rather than a reload after a purchase.
        getTarget(false)
    }

    /**
     * Fetches the saved target off the main thread, copies its times into the shared calendars,
     * updates the remaining-count label, and then posts GetTargetEvent carrying isBuy.
     */
    private fun getTarget(isBuy: Boolean) {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getTarget()
            }
            // On failure the calendars keep their previous values and no GetTargetEvent is posted.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            targetResult = result.data

            val sleepTime = targetResult?.startTime
            // A missing or empty time leaves the current calendar unchanged.
            if (!sleepTime.isNullOrEmpty()) {
                sleepCalendar = CalendarHelper.mergeToCalendar(sleepTime)
            }
            val wakeUpTime = targetResult?.endTime
            if (!wakeUpTime.isNullOrEmpty()) {
                wakeUpCalendar = CalendarHelper.mergeToCalendar(wakeUpTime)
            }
            val alarmTime = targetResult?.clockTime
            if (!alarmTime.isNullOrEmpty()) {
                alarmCalendar = CalendarHelper.mergeToCalendar(alarmTime)
            }

            // The label appears only outside guide mode and only when the server sent a count.
            targetResult?.modificationNum.ifNotNull { num->
                if (byGuide) return@ifNotNull
                val tvRemainCount = binding.tvRemainCount
                tvRemainCount.visible()
                tvRemainCount.text = Spanny()
                    .append(getString(R.string.remain_target_change_ticket) + ":", ForegroundColorSpan(
                        Color.parseColor("#8A92DC")), AbsoluteSizeSpan(tvRemainCount.dp2px(15F).toInt()))
                    .append(num.toString(), ForegroundColorSpan(
                        Color.parseColor("#F88282")), AbsoluteSizeSpan(tvRemainCount.dp2px(20F).toInt()))
                    .append(getString(R.string.remain_target_change_ticket_num), ForegroundColorSpan(
                        Color.parseColor("#8A92DC")), AbsoluteSizeSpan(tvRemainCount.dp2px(15F).toInt()))
            }

            // Posted after the calendars are updated, so receivers see the new times.
            postEvent(GetTargetEvent(isBuy))
        }
    }

    private fun setBottomText(text: CharSequence) {
        binding.tvBottom.text = text
        // Shakes the text from -30 through 0 to 30 and back to 0 px in 300 ms. repeatCount 1 plays
        // it twice, for 600 ms in total.
        val objectAnimator = ObjectAnimator.ofFloat(binding.tvBottom, View.TRANSLATION_X, -30F, 0F, 30F, 0F)
            .setDuration(300)
        objectAnimator.repeatCount = 1
        objectAnimator.start()
    }

    private fun nextPage() {
        val calendar = CalendarHelper.getCalendar()
        // The difference in milliseconds is treated as an epoch time and read in GMT+0, so
        // HOUR_OF_DAY gives the whole hours of sleep. If both calendars fall on the same date,
        // sleep 23:00 and wake 07:00 give -16 h, which reads as hour 8, the overnight length.
        calendar.timeInMillis = wakeUpCalendar!!.timeInMillis - sleepCalendar!!.timeInMillis

        // 因为gmt+0时间格式
        calendar.timeZone = CalendarHelper.newGMT0TimeZone()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Only whole hours are compared. 4 h 59 m reads as hour 4 and is rejected with the
        // five-hour message, while 12 h 30 m reads as hour 12 and passes the next check.
        if (hour < 5) {
            val span = Spanny()
                .append("·" + getString(R.string.target_bottom_text_1), ForegroundColorSpan(
                    Color.parseColor("#6F594C")), AbsoluteSizeSpan(dp2px(15F).toInt()))
                .append(5.toString(), ForegroundColorSpan(
                    Color.parseColor("#FFE9B1")), AbsoluteSizeSpan(dp2px(20F).toInt()))
                .append(getString(R.string.target_bottom_text_hour) + "·", ForegroundColorSpan(
                    Color.parseColor("#6F594C")), AbsoluteSizeSpan(dp2px(15F).toInt()))
            setBottomText(span)
            return
        }

        if (hour > 12) {
            val span = Spanny()
                .append("·" + getString(R.string.target_bottom_text_1), ForegroundColorSpan(
                    Color.parseColor("#6F594C")), AbsoluteSizeSpan(dp2px(15F).toInt()))
                .append(12.toString(), ForegroundColorSpan(
                    Color.parseColor("#FFE9B1")), AbsoluteSizeSpan(dp2px(20F).toInt()))
                .append(getString(R.string.target_bottom_text_hour) + "·",ForegroundColorSpan(
                    Color.parseColor("#6F594C")), AbsoluteSizeSpan(dp2px(15F).toInt()))
            setBottomText(span)
            return
        }

        // The alarm is validated only while the clock is on. checkAlarmTime returns true when the
        // alarm is out of range.
        if (isOpenClock && checkAlarmTime()) {
            val text = getString(R.string.target_alarm_time_error)
            setBottomText(text)
            return
        }

        // All checks passed, so the warning is cleared and the week page is shown.
        binding.tvBottom.text = ""
        binding.viewPager.currentItem = 1
    }

    private fun checkAlarmTime(): Boolean {
        // 起床时间
        if (wakeUpCalendar!!.before(sleepCalendar)) {
            // This changes the shared calendar, and the change persists after the check. For sleep
            // 23:00 and wake 07:00, wake moves to 07:00 on the next day; on a second call it is no
            // longer before sleep, so no further day is added.
            wakeUpCalendar!!.add(Calendar.DAY_OF_YEAR, 1)
        }
        // 闹钟时间
        if (alarmCalendar!!.before(sleepCalendar)) {
            // The alarm is rolled forward the same way. Alarm 06:30 becomes 06:30 on the next day
            // and lies inside the window, so the method returns false; alarm 08:00 is after the
            // wake time, so it returns true.
            alarmCalendar!!.add(Calendar.DAY_OF_YEAR, 1)
        }

        // 闹钟时间在起床后 或 闹钟时间在入睡前，显示异常
        return alarmCalendar!!.after(wakeUpCalendar!!)
            || alarmCalendar!!.before(sleepCalendar!!)
    }

    private fun postSaveTarget() {
        // A missing count counts as 0. A missing user counts as a visitor, and visitors skip the
        // count check entirely.
        val modificationNum = targetResult?.modificationNum ?: 0
        val isVisitorsLogin = UserHelper.getUser()?.isVisitorsLogin ?: true
        if (modificationNum <= 0 && !isVisitorsLogin) {
            showNotModifyNumDialog()
            return
        }

        val days = weekItems.filter { it.isSelected }
        // At least four selected days are required before anything is sent.
        if (days.size < 4) {
            val span = Spanny()
                .append("·" + getString(R.string.target_bottom_text_3), ForegroundColorSpan(
                    Color.parseColor("#6F594C")), AbsoluteSizeSpan(dp2px(15F).toInt()))
                .append("4", ForegroundColorSpan(
                    Color.parseColor("#FFE9B1")), AbsoluteSizeSpan(dp2px(20F).toInt()))
                .append(getString(R.string.target_bottom_text_4) + "·", ForegroundColorSpan(
                    Color.parseColor("#6F594C")), AbsoluteSizeSpan(dp2px(15F).toInt()))
            setBottomText(span)
            return
        }

        // Uses a 24-hour HH:mm pattern with a fixed locale, so the output does not depend on the
        // device locale.
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.CHINA)
        val startTime = CalendarHelper.format(sleepCalendar!!, timeFormatter)
        val endTime = CalendarHelper.format(wakeUpCalendar!!, timeFormatter)
        val clockTime = CalendarHelper.format(alarmCalendar!!, timeFormatter)

        val dayOfWeeks = days.map { it.dayOfWeek }

        // SleepHelper works out the next sleep start and end from these values. The request body
        // is built and sent only inside its callback.
        SleepHelper.getNextSleepTime(
            this,
            startTime,
            endTime,
            dayOfWeeks,
            workDayIsChecked
        ) { nextStartTime: String, nextEndTime: String ->
            val body = SaveTargetBody(
                startTime,
                endTime,
                dayOfWeeks,
                nextStartTime,
                nextEndTime,
                workDayIsChecked,
                clockTime,
                isOpenClock
            )

            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.sleepApi.saveTarget(body)
                }
                // On failure the server message is shown and the screen stays open, so the user
                // can retry.
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                showTopToast(getString(R.string.target_set_success))
                // UpdateTargetEvent carries byGuide so listeners can tell a guided setup from an
                // edit.
                postEvent(UpdateTargetEvent(byGuide))

                if (byGuide) {
                    // Only a guide caller receives RESULT_OK. finish then triggers onDestroy,
                    // which resets the shared fields.
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    private fun showNotModifyNumDialog() {
        val dialog = NotModifyNumDialog(this)
        dialog.show()
        // The right button opens DonateActivity with the source "Target" and closes the dialog.
        dialog.setRightBtnClick(getString(R.string.target_open_vip)) {
            DonateActivity.start(this.requireActivity(), "Target")
            dialog.dismiss()
        }
    }

    /**
     * Position 0 gives the time page; position 1, and any other value, gives the week page.
     */
    inner class VpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    SetTimeFragment()
                }

                else -> {
                    SetWeekFragment()
                }
            }
        }
    }

    override fun onBackPressed() {
        // In guide mode the back key does nothing, so the user can leave only by saving.
        if (byGuide) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared state so the next launch does not inherit this session's times,
        // target, working-day flag or week items.
        sleepCalendar = CalendarHelper.getCalendar()
        wakeUpCalendar = CalendarHelper.getCalendar()
        alarmCalendar = CalendarHelper.getCalendar()
        targetResult = null
        workDayIsChecked = false
        weekItems.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySuccessEvent(event: DormitoryShopBuyEvent) {
        getTarget(true)
    }
}
