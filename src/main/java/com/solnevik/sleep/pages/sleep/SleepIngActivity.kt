/*
 * Shows the in-progress sleep screen and ends the sleep session through the server. On creation it
 * sets SleepHelper's sleeping flag and starts SleepIngService. It then fills the wake window,
 * alarm and whitelist controls from the target that SleepHelper.getTarget delivers, and
 * checkStatus compares now against three sleepData times to choose the cancel, give-up or wake-up
 * control. The long-press cancel, the wake-up button, the debug button and StopSleepEvent all lead
 * to postEnd, which sends one stop request at a time, tears down services and overlays, and
 * finishes. EventBus events from elsewhere refresh the status, rebind views, light the screen or
 * close the page.
 */
package com.solnevik.sleep.pages.sleep

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FinishSleepIngPageEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.SleepAlarmEvent
import com.solnevik.sleep.beans.event.SleepRefreshEvent
import com.solnevik.sleep.beans.event.StopSleepEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivitySleepIngBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.whitelist.WhiteListAppActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.SleepIngService
import com.solnevik.sleep.widgets.drawables.BottomToTopDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 睡眠中页面
 */
class SleepIngActivity : ViewBindingActivity<ActivitySleepIngBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SleepIngActivity::class.java))
        }
    }

    /**
     * Guards postEnd against overlapping stop requests. It is set before the request and cleared
     * on error or as soon as a response arrives.
     */
    private val isPostEnding = AtomicBoolean(false)

    override fun initViewBinding(): ActivitySleepIngBinding {
        return ActivitySleepIngBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Needed so the @Subscribe handlers below receive refresh, stop, alarm and finish events.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        // Sets the shared sleeping flag and starts SleepIngService; postEnd reverses both after a
        // successful stop response.
        SleepHelper.isSleeping.set(true)
        SleepIngService.start()
        SleepHelper.setCanAlarmRing()
        //设置取消睡眠
        binding.cancelProgressBar.bgColor = Color.parseColor("#4DFFFFFF")
        // Fires when the long-press progress completes, ending the sleep the same way as the other
        // exits.
        binding.cancelProgressBar.onCancelListener = {
            postEnd()
        }
        binding.cancelImageView.bindProgressBar(binding.cancelProgressBar)
        // The touch-down and touch-up callbacks swap the background so the button shows a pressed
        // state while held.
        binding.cancelImageView.onActionDown = {
            binding.cancelImageView.setBackgroundResource(R.drawable.bg_cancel_sleep_touch)
        }
        binding.cancelImageView.onActionUp = {
            binding.cancelImageView.setBackgroundResource(R.drawable.bg_cancel_sleep_normal)
        }
        loadBitmap(R.drawable.bg_sleeping) {
            binding.root.background = BottomToTopDrawable().apply {
                setBitmap(it)
            }
        }
        // If sleepData is null, the wake window text and clock stay unchanged. If the times are
        // unusable, the error is reported instead of crashing. For example, canGetUpTime 06:30 and
        // planEndTime 07:00 give "06:30~07:00".
        SleepHelper.getTarget {
            val target = it
            val sleepData = target.sleepData
            if (sleepData != null) {
                try {
                    val clockStart = CalendarHelper.format(sleepData.canGetUpTime,
                        CalendarHelper.HH_mm)
                    val clockEnd = CalendarHelper.format(sleepData.planEndTime,
                        CalendarHelper.HH_mm)
                    binding.tvCanWakeTime.text = String.format("%s~%s", clockStart, clockEnd)
                    binding.clockView.setWakeInterval(
                        sleepData.canGetUpTime,
                        sleepData.planEndTime
                    )
                } catch (e: Throwable) {
                    NetHelper.showError(e)
                }
            }
        }

        //白名单模式
        if (SleepHelper.isWhiteListModel() && AppUsageService.hasOption()) {
            binding.btnAppWhiteList.visible()
        } else {
            binding.btnAppWhiteList.gone()
        }
        //严格模式
        SleepHelper.getTarget {
            if (it.isStrict) {
                binding.btnAppWhiteList.visible()
            }
        }
    }


    override fun initListener() {
        binding.viewMusic.click {
            WhiteNoiseActivity.start(requireActivity())
            removeBlackScreenTimer()
            TrackHelper.onEvent("ClickWhiteNoise", "Sleep")
        }

        binding.viewFlipClock.click {
            FlipClockActivity.start(requireActivity(), FlipClockActivity.TYPE_SLEEP)
            removeBlackScreenTimer()
            TrackHelper.onEvent("S.Clock.click")
        }
        //跳转到闹钟页面
        binding.viewAlarm.click {
            // The alarm page needs the target, so it opens inside the callback; the timer call
            // below does not wait for it.
            SleepHelper.getTarget {
                AlarmClockActivity.start(requireActivity(), it)
                TrackHelper.onEvent("A.Alarm.Show", "Sleep Page")
            }
            removeBlackScreenTimer()
        }
        binding.btnAppWhiteList.click {
            whiteListBtnClick()
            TrackHelper.onEvent("ClickWhiteList", "首页进入")
            removeBlackScreenTimer()
        }
        // This button is shown only for strict targets in debug builds (see bindViews).
        binding.btnDebugCancel.click {
            postEnd()
        }

    }

    /**
     * The dormitory request runs with showLoading at its default of false, so it loads quietly.
     */
    override fun initData() {
        bindViews()
        getDormitoryData()
    }


    private fun bindViews() {
        SleepHelper.getTarget {
            // A null isOpenClock counts as no alarm set.
            if (it.isOpenClock == true) {//开启了闹钟
                binding.viewAlarmTime.visible()
                binding.viewNotSetAlarm.gone()
                binding.tvAlarmTime.text = it.clockTime
            } else {
                binding.viewAlarmTime.gone()
                binding.viewNotSetAlarm.visible()
            }
            // Once shown, the debug button is never hidden again on this page.
            if (it.isStrict && AppConfig.isDebug) binding.btnDebugCancel.visible()
            // Running checkStatus after every bind means UpdateTargetEvent also re-evaluates which
            // end button is shown.
            checkStatus()
        }
    }

    /**
     * Three times split the night. Before lastCancelledTime the page offers cancel. Between that
     * and canGetUpTime it offers give-up. Between canGetUpTime and forcedStopTime it offers
     * wake-up. Strict targets show viewStrict instead of the cancel button. If now equals a
     * boundary or is after forcedStopTime, no branch matches and the views stay as they were.
     * Example: cancel 23:10, get-up 06:30, forced stop 09:00; at 02:00 the give-up icon shows.
     */
    private fun checkStatus() {
        SleepHelper.getTarget {
            val targetSleep = it
            val sleepData = targetSleep.sleepData ?: return@getTarget
            val currentCalendar = Calendar.getInstance()
            try {
                // A null time throws at !!; the catch below reports it and the views are left
                // unchanged.
                val lastCancelCalendar =
                    CalendarHelper.parse(sleepData.lastCancelledTime!!)
                val canGetUpCalendar =
                    CalendarHelper.parse(sleepData.canGetUpTime!!)
                val forceStopCalendar =
                    CalendarHelper.parse(sleepData.forcedStopTime!!)
                binding.apply {
                    if (currentCalendar.before(lastCancelCalendar)) {//取消睡眠
                        if (targetSleep.isStrict) viewStrict.visible()
                        else {
                            cancelImageView.visible()
                            ivCancelStatus.visible()
                            ivCancelStatus.setImageResource(R.drawable.ic_long_press_cancel_sleep)
                        }
                        ivWakeUp.gone()
                        // This only leaves the apply block; the else-if chain already stops the
                        // later branches.
                        return@apply
                    } else if (currentCalendar.after(lastCancelCalendar) && currentCalendar.before(
                            canGetUpCalendar)
                    ) {//放弃睡眠
                        if (targetSleep.isStrict) viewStrict.visible()
                        else {
                            //只有非严格模式放弃睡眠按钮显示
                            cancelImageView.visible()
                            ivCancelStatus.visible()
                            ivCancelStatus.setImageResource(R.drawable.ic_long_press_give_up_sleep)
                        }
                        ivWakeUp.gone()
                        return@apply
                    } else if (currentCalendar.after(canGetUpCalendar) && currentCalendar.before(
                            forceStopCalendar)
                    ) {//起床
                        cancelImageView.gone()
                        ivCancelStatus.gone()
                        ivWakeUp.visible()
                        // The wake-up button's click is set to postEnd each time this branch runs.
                        ivWakeUp.click {
                            postEnd()
                        }
                        viewStrict.gone()
                        return@apply
                    }
                }
            } catch (e: Throwable) {
                NetHelper.showError(e)
            }
        }
    }


    fun postEnd() {
        // If a request is already pending, a repeat call only shows the loading indicator and
        // sends nothing.
        if (isPostEnding.get()) {
            showLoading()
            return
        }
        isPostEnding.set(true)
        // The error handler clears the flag so that, after an exception, the user can try again.
        launchWithLoading(error = {
            isPostEnding.set(false)
        }) {
            val r = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.postStopNew(TimeBody(time = CalendarHelper.getCurrentTime()))
            }
            // The flag is cleared before checking for failure, so a rejected request can also be
            // retried.
            isPostEnding.set(false)
            // A failed response shows the server message and leaves the sleeping state, the
            // service and the overlays untouched.
            if (r.isFailure()) {
                showTopToast(r.msg)
                return@launchWithLoading
            }
            // After a successful response, the teardown below runs before the status check. So
            // even status -1 stops the service, clears isSleeping and dismisses the overlays.
            val endResp = r.data!!
            //取消黑屏
            removeBlackScreenTimer()
            //停止SleepService
            SleepIngService.stop()
            //设置当前状态不是睡眠中
            SleepHelper.isSleeping.set(false)
            //关闭睡眠提醒Alert
            WindowHelper.dismissSleepView()
            WindowHelper.dismissWrapSleepView()
            //停止获取APP事件
            AppUsageService.stop(requireActivity())
            LogHelper.outFile("结束睡眠")
            // Status -1 means the server has no ongoing sleep. The page then closes without a
            // report or refresh events.
            if (endResp.status == -1) {
                //没有正在进行的睡眠
                showTopToast("没有正在进行的睡眠")
                LogHelper.outFile("没有正在进行的睡眠")
                finish()
                return@launchWithLoading
            }
            // A cancelled sleep records the local cancel time as year-month-day
            // hour:minute:second. Any other outcome pauses local music instead.
            if (endResp.isSleepCancel()) {
                KVConfig.cancelSleepDate = CalendarHelper.format(Calendar.getInstance(),
                    CalendarHelper.yyyy_MM_dd_HH_mm_ss)
            } else {
                //停止本地音乐
                MusicHelper.pauseAll()
            }
            //睡眠成功
            if (endResp.isSleepDone()) {
                TrackHelper.onEvent("S.SleepS.Show", "success")
                // The report opens before this page finishes, receiving the full stop response.
                TodayReportActivity.start(requireActivity(), endResp)
            }
            if (endResp.isSleepFail()) TrackHelper.onEvent("S.SleepS.Show", "fail")
            finish()

            // These events tell subscribers, this page's onUpdateTargetEvent among them, to reload
            // the target and lodger data.
            EventBus.getDefault().post(UpdateTargetEvent())
            EventBus.getDefault().post(RefreshLodgerEvent())

            // Only operationType 2 and 3 are tracked; other values send no event.
            when (endResp.operationType) {
                //睡眠成功 success
                2 -> TrackHelper.onEvent("SleepSuccess")
                //睡眠失败 failure
                3 -> TrackHelper.onEvent("SleepFailed")
            }
        }
    }

    /**
     * Each refresh re-runs checkStatus, so the end buttons switch as the clock crosses the
     * sleepData boundaries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: SleepRefreshEvent) {
        refreshTime()
    }

    private fun refreshTime() {
        val calendar = CalendarHelper.getCalendar()
        CalendarHelper.format(calendar, CalendarHelper.HH_mm)
        checkStatus()
    }

    /**
     * A stop requested elsewhere goes through the same guarded request and teardown as the
     * on-screen buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopSleepEvent(event: StopSleepEvent) {
        postEnd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTargetEvent(event: UpdateTargetEvent) {
        bindViews()
    }

    /**
     * 白名单开关点击
     */
    private fun whiteListBtnClick() {
        // Without usage access, the permission dialog opens instead of the whitelist page.
        if (AppUsageService.hasOption().not()) {
            //提示去授权
            showAppUsageDialog()
            return
        } else {
            //已授权，打开白名单页面
            WhiteListAppActivity.start(requireActivity())
        }
    }


    private fun showAppUsageDialog() {
        val dialog = CommonAlertDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // The title, text and buttons are set in a posted runnable, so they are applied on a later
        // main-thread pass, after the show call.
        binding.root.post {
            dialog.setTitle("提示")
            dialog.setContent("开启白名单需要授权'应用使用情况'读取权限")
            dialog.setRightText("好的") {
                AppUsageService.openUsageSettingPage(requireActivity())
                dialog.dismiss()
            }
            dialog.setLeftText("取消") {
                dialog.dismiss()
            }
        }
    }


    /**
     * On every return to the page, it re-checks the button state, calls startBlackScreenTimer and
     * syncs the music animation with playback.
     */
    override fun onResume() {
        super.onResume()
        refreshTime()
        startBlackScreenTimer()
        startAnim()
    }

    /**
     * Back is swallowed, so the page closes only through postEnd or FinishSleepIngPageEvent.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    private val blackScreenRun = Runnable {
        // After blackening the screen, the callback starts the timer again.
        WindowHelper.blackScreen(requireActivity()) {
            //开启黑屏定时器
            startBlackScreenTimer()
        }
    }

    private fun removeBlackScreenTimer() {
    }

    fun startBlackScreenTimer() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepAlarmEvent(event: SleepAlarmEvent) {
        removeBlackScreenTimer()
        WindowHelper.lightScreen(this)
    }


    private fun startAnim() {
        // With no music playing, the indicator is hidden and any running rotation is cleared.
        if (!MusicHelper.isPlaying()) {
            //没有音乐在响
            //不显示动画
            binding.ivMusicIndicator.gone()
            binding.ivMusic.clearAnimation()
            return
        }
        // Rotates 0 to 359 degrees about the view's centre, so the end frame does not repeat the
        // start frame.
        val animation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 15000L
        // -1 repeats without end; a full turn takes 15 seconds at constant speed.
        animation.repeatCount = -1
        animation.interpolator = LinearInterpolator()
        binding.ivMusicIndicator.visible()
        // Clearing first replaces a rotation left from an earlier onResume instead of stacking one
        // on top.
        binding.ivMusic.clearAnimation()
        binding.ivMusic.startAnimation(animation)

    }

    /**
     * A failed response is ignored silently. Otherwise the dormitory button shows only when
     * myDormitoryId is non-empty, and a click opens that dormitory.
     */
    private fun getDormitoryData(showLoading: Boolean = false) {
        launchWithLoading(showLoading = showLoading) {
            val r = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getCircleUnReadNum()
            }
            if (r.isFailure()) {
                return@launchWithLoading
            }
            val dResp = r.data!!
            binding.ivGoDormitory.apply {
                visibility =
                    if (dResp.myDormitoryId.isNullOrEmpty()) View.GONE else View.VISIBLE
                click {
                    OurDormitoryNewActivity.start(requireActivity(), dResp.myDormitoryId)
                }
            }
        }
    }

    /**
     * Closes the page without sending the stop request or running postEnd's teardown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishSleepIngPageEvent(event: FinishSleepIngPageEvent) {
        finish()
    }

}
