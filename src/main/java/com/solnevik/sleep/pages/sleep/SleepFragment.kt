/*
 * Drives the home sleep screen: it loads the user's sleep plan, picks one of five button states
 * from the plan's times, and sends start, end and interrupt requests for a sleep session. The plan
 * fetched in getTarget is stored in MainActivity.targetResult, and every other method reads it
 * from there instead of keeping a copy. From onResume a Timer calls checkTargetNew and the other
 * UI refreshes every 5 seconds; bindTargetViews restarts that timer whenever a new plan arrives.
 * setState is the single place that changes currentState and SleepHelper.isSleeping, and
 * btnStateClick reads currentState back to decide what the main button does. Dialogs, the
 * onboarding guide, weather, lodger counts and dream-ball data hang off these flows as callbacks.
 */
package com.solnevik.sleep.pages.sleep

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.CancelSleepEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.event.StopSleepEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.beans.resp.WeatherResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.FragmentSleepBinding
import com.solnevik.sleep.dialogs.ChargeAdviceDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.GuideTargetEndDialog
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LocationHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.ifNotNull
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.reqPermission
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.nap.NapFragment
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.whitelist.WhiteListAppActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.PGuide
import com.solnevik.sleep.widgets.guide.StepScene
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

/**
 * The timer, currentState and isGetTargetByGuide fields hold per-screen state. currentState is
 * always one of the STATE_ constants and is written only through setState. isGetTargetByGuide is
 * set from UpdateTargetEvent and read later in showGuide. pGuide is created lazily from the host
 * activity on first use, so it must not be touched before the fragment is attached.
 */
class SleepFragment : ViewBindingFragment<FragmentSleepBinding>() {

    /**
     * The five states fall into two groups. WAIT_SLEEP and CAN_SLEEP mean no session is running,
     * and the button starts one. The three SLEEPING states mean a session is running, and they
     * differ only in what the button does: cancel, give up, or wake up.
     */
    companion object {

        // 等待开始睡眠
        private const val STATE_WAIT_SLEEP = 1

        // 可以开始睡眠
        private const val STATE_CAN_SLEEP = 2

        // 睡眠中，可以取消
        private const val STATE_SLEEPING_CAN_CANCEL = 3

        // 睡眠中，可以放弃
        private const val STATE_SLEEPING = 4

        // 睡眠中，可以起床
        private const val STATE_SLEEPING_CAN_WAKE_UP = 5

    }

    // 计时器
    private var timer: Timer? = null

    // 当前的状态
    private var currentState = STATE_WAIT_SLEEP

    // 是否为新手引导用的
    private val isGetTargetByGuide = AtomicBoolean(false)

    // 引导开关
    internal val pGuide: PGuide by lazy { PGuide.with(requireActivity()) }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSleepBinding {
        return FragmentSleepBinding.inflate(inflater, container, false)
    }

    /**
     * Registration with EventBus comes first so that login and plan events are not missed. The
     * screen is set to the waiting state before any plan data exists, so the button has a valid
     * state while the first request is still running.
     */
    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        setState(STATE_WAIT_SLEEP)
        reqPermissions()
        bindViews()
    }

    override fun initListener() = binding.run {
        /**
         * 点击时间设置[设定就寝时间]
         */
        viewSetTime.click {
            setTargetClick()
        }

        /**
         * 点击切换BGM
         */
        ivSound.click {
            // When nothing is playing, a tap opens the white-noise picker. Otherwise the tap
            // toggles playback and re-syncs the sound animation with the new playing state.
            if (!MusicHelper.hasPlayingItem()) WhiteNoiseActivity.start(requireActivity())
            else {
                MusicHelper.toggle()
                mainLayout.checkSoundAnim()
            }
        }

        /**
         * 开始睡眠[btnState]
         */
        btnState.click { btnStateClick() }

        /**
         * 登录
         */
        tvClock.click { UserHelper.requireLogin { getTarget() } }

        /**
         * 点击睡眠基金查看【预估奖励】
         */
        ivRewardBox.click {
            TrackHelper.onEvent("PredictReward_Click")
            showEstimatePop()
        }

        /**
         * 点击梦境膨化球
         */
        svgDreamBall.click {
            TrackHelper.onEvent("SaveReward_Click")
            showDreamBallDialog()
        }

        /**
         * 跳转到白名单设置
         */
        btnAppWhiteList.click {
            whiteListBtnClick()
            //[app白名单设置]白名单进入
            TrackHelper.onEvent("ClickWhiteList", "首页进入")
        }
    }

    override fun initData() {
        // Page routing in checkGoToPage runs only after a plan has loaded successfully. A failed
        // plan request leaves the current page as it is.
        UserHelper.requireLogin { getTarget { checkGoToPage() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The polling timer, the tip timer and the location listener are released together with
        // the fragment.
        timer?.cancel()
        hideTipsTimer?.cancel()
        locationHelper.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // After a login, the full initial load runs again: the plan is fetched and then the page
        // is routed.
        initData()
    }


    private fun getTarget(onSuccess: (() -> Unit)? = null) {
        // The dream-ball request is started alongside the plan request and does not wait for it.
        getDreamBall()
        // Thrown exceptions are passed to NetHelper.showError. A failure reported inside the
        // result only shows a toast. In both cases onSuccess is skipped and
        // MainActivity.targetResult keeps its old value.
        launchOnCreate(CoroutineExceptionHandler { _, t ->
            NetHelper.showError(t)
        }) {
            val result = withContext(Dispatchers.IO) { fetchTarget() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchOnCreate
            }
            // The plan is stored in the shared MainActivity slot before the views are bound.
            // bindTargetViews restarts the timer, and the timer's callbacks read that slot.
            MainActivity.targetResult = result.data
            bindTargetViews(result.data!!)
            onSuccess?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()

        // This uses dreamBallData cached from the last getDreamBall call, so returning to the
        // screen needs no network request.
        checkDreamBall()

        // 每5秒拉取睡眠状态
        startTimer()
        binding.mainLayout.checkSoundAnim()
    }

    /**
     * 更新时钟显示
     */
    private fun refreshClock() {
        val clock = CalendarHelper.getCalendar()
        val formatTime = CalendarHelper.format(clock, CalendarHelper.HH_mm)
        binding.tvClock.text = formatTime
    }

    /**
     * update page
     */
    internal fun checkGoToPage() {
        // Routing needs both times in the plan. If startTime or endTime is null or empty, the
        // method returns without changing the page.
        MainActivity.targetResult?.apply {
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return

            val startDate = CalendarHelper.mergeToCalendar(startTime!!)

            val endDate = CalendarHelper.getEndTime(startDate, endTime!!)

            val now = CalendarHelper.getCalendar()

            // 开始时间的前2小时以后，睡眠时间之前都是准备睡眠
            if ((startDate.timeInMillis - 7200000) < now.timeInMillis && now.timeInMillis <= endDate.timeInMillis) {
                // 在这里范围内[就寝/起床] 页面
                getParentActivity()?.goToSleep()
            } else {
                // 上面的时间范围都不是，那么在下面点【小睡/小憩】
                val hour = now[Calendar.HOUR_OF_DAY]
                // Outside that window, the hour decides the page. An hour from 7 to 19 opens the
                // nap page. For example, 14:00 goes to nap, while 20:30 (hour 20) and 06:10 (hour
                // 6) go to sleep.
                if (hour < 20 && hour > 6) {
                    getParentActivity()?.goToNapIng()
                } else {
                    getParentActivity()?.goToSleep()
                }
            }
        }

    }

    /**
     * compute interval time
     */
    private fun computeTimeState() {
        // This is called only from the no-session branch of checkTargetNew. It fills the countdown
        // or elapsed-time label. Without a plan or a realStartTime it changes nothing; a missing
        // realStartTime also shows a debug toast.
        MainActivity.targetResult?.apply {

            // 现在的时钟
            val nowCalendar = CalendarHelper.getCalendar()

            var preCalendar: Calendar
            var nextCalendar: Calendar
            // 耗时的显示
            val txtTime: String

            val nextStartTime = realStartTime

            if (nextStartTime.isNullOrEmpty()) {
                debugToast("nextStartTime is null")
                return
            }
            preCalendar = nowCalendar
            // 下次就寝的时间
            nextCalendar = CalendarHelper.parse(nextStartTime)

            // Before bedtime, the interval runs from now to the start. After bedtime, the two
            // calendars are swapped so the interval runs from the start to now. Example: with a
            // start of 23:00 and now 22:10, the labels read the "remaining" text and 00小时50分.
            if (preCalendar.before(nextCalendar)) {
                // 就是现在要进行的睡眠时间，计算到睡眠开始的相差时间

                txtTime = "距离就寝时间还有"
            } else {
                // 计算睡眠时间
                txtTime = "睡眠时间已过去"
                preCalendar = nextCalendar
                nextCalendar = nowCalendar
            }

            //  小时钟间隔。
            val hourMinute = CalendarHelper.getInterval(preCalendar, nextCalendar)
            // The interval parts are passed through abs before formatting, so a negative part
            // never shows up as a minus sign in the text.
            val hour = abs(hourMinute[0])
            val minute = abs(hourMinute[1])

            binding.textTime.text = txtTime
            binding.tvTime.text = String.format("%02d小时%02d分", hour, minute)
        }
    }

    /**
     * 重新计算并显示最新的时间
     */
    private fun checkTargetNew() {
        // This runs on every timer tick. It turns the plan into a page, a button state, or one of
        // the end-of-session actions. Without a plan it does nothing.
        val targetResult = MainActivity.targetResult ?: return

        val now = CalendarHelper.getCalendar()
        // [true]睡眠中了那么更新其样式
        if (targetResult.isSleeping()) {
            getParentActivity()?.goToSleep()
            // 在睡眠中了,
            SleepHelper.isSleeping.set(true)

            // During a session the three timestamps are required. Parsing them uses !!, so a
            // sleeping plan without sleepData or any of these times throws inside the timer's UI
            // callback.
            val cancelTime = CalendarHelper.parse(targetResult.sleepData!!.lastCancelledTime!!)
            val sleepEndTime = CalendarHelper.parse(targetResult.sleepData!!.canGetUpTime!!)
            val makeUpEndTime = CalendarHelper.parse(targetResult.sleepData!!.forcedStopTime!!)

            // The state comes from where now falls between three deadlines. Before cancelTime the
            // session can still be cancelled. Up to canGetUpTime it can only be given up. Up to
            // forcedStopTime the user can wake up. After that, the session is ended automatically
            // through postEndNew.
            when {
                // 在就寝时间之前就是 取消 睡眠
                now.before(cancelTime) -> {
                    setState(STATE_SLEEPING_CAN_CANCEL)
                }
                // 在生效之后，可睡截至之前就是 正在睡眠ing
                now.after(cancelTime) && now.before(sleepEndTime) -> {
                    setState(STATE_SLEEPING)
                }
                // 在可睡截至与补回截至之间就是 起床啦~
                now.after(sleepEndTime) && now.before(makeUpEndTime) -> {
                    setState(STATE_SLEEPING_CAN_WAKE_UP)
                }
                else -> {
                    // 结束了
                    // 可以关闭一些东西
                    WindowHelper.dismissSleepView()
                    // 这里是睡眠的结束
                    postEndNew()
                }
            }
        }
        // [true]正在小睡，更新显示
        else if (targetResult.isNapIng()) {
            getParentActivity()?.goToNapIng()

            // [nap] 设置小睡数据
            val planSeconds = targetResult.sleepData!!.planSeconds!!
            // planSeconds is converted to whole minutes using integer division when planSeconds is
            // integral. For example, 1800 seconds becomes a napDuration of 30.
            NapFragment.napDuration = planSeconds / 60

            // The isShowingNapAlarmView flag keeps repeated ticks from adding another nap alarm
            // window while one is already showing.
            if (!WindowHelper.isShowingNapAlarmView().get()) {
                WindowHelper.showNapAlarmView(
                    targetResult.sleepData!!.startTime,
                    targetResult.sleepData!!.planSeconds
                )
            }
        } else {
            // 在睡眠页面,睡眠与否都算是开始状态
            setState(STATE_CAN_SLEEP)

            // 设置耗时显示
            computeTimeState()
            // 检测任务结束

            checkTaskInterrupt()
        }
    }

    /**
     * Errors thrown here, such as a date that cannot be parsed, are caught by runCatching and
     * reported through NetHelper.showError instead of stopping the timer's UI callback.
     */
    private fun checkTaskInterrupt() = runCatching {
        // 获取计划数据
        val targetResult = MainActivity.targetResult ?: return@runCatching
        val now = CalendarHelper.getCalendar()
        // 有请假条
        val missingTime: String? = targetResult.missingTime
        // While the missingTime leave note is still in the future, a missed end time does not
        // count as an interruption.
        if (!missingTime.isNullOrEmpty() && now.before(CalendarHelper.parse(missingTime))) {
            LogHelper.debug("有请假条，计划不中断")
            return@runCatching
        }
        // [结束时间]小于现在
        LogHelper.debug("检查计划是否中断")
        val nextEndTime = targetResult.nextEndTime
        if (nextEndTime != null && now.after(CalendarHelper.parse(nextEndTime))) {
            LogHelper.debug("当前时间大于中断时间，应该中断")
            getTaskInterrupt()
        }
    }.onFailure { NetHelper.showError(it) }

    /**
     * The server makes the final decision. When isSleepfail is true, the interruption is posted
     * and its reward dialog is shown. Otherwise the plan is simply reloaded, which can update
     * nextEndTime so that later ticks stop triggering this check.
     */
    private fun getTaskInterrupt() = launchWithLoading {
        val result = withContext(Dispatchers.IO) { fetchTaskInterrupt() }
        if (result.isFailure()) {
            showTopToast(result.msg)
            return@launchWithLoading
        }
        if (result.data?.isSleepfail == true)
            postTaskInterrupt()
        else
            getTarget()
    }

    private fun postTaskInterrupt() = launchWithLoading {
        val result = withContext(Dispatchers.IO) { postTaskInterruptResult() }
        if (result.isFailure()) {
            showTopToast(result.msg)
            return@launchWithLoading
        }
        // The dialog receives the post result, and the plan is reloaded right after. The dialog
        // does not wait for the reload to finish.
        showTargetInterruptDialog(result.data!!)
        getTarget() // 重新拉取计划信息
    }

    private fun showTargetInterruptDialog(result: TaskInterruptResult) {
        // If both reward and storage are empty, the dialog is skipped. setData is called after
        // show.
        if (result.reward.isNullOrEmpty() && result.storage.isNullOrEmpty()) return
        TargetInterruptDialog(requireActivity()).apply {
            show()
            setData(result)
        }
    }

    /**
     * 开启每5秒拉取计划的任务
     */
    private fun startTimer() {
        // Any running timer is cancelled before a new one is made, because this method is called
        // from both onResume and bindTargetViews.
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own background thread. All view work
                    // is therefore posted to the UI thread. The first tick comes after 1000 ms,
                    // and later ticks follow every 5000 ms.
                    requireActivity().runOnUiThread {
                        // 更新时钟
                        refreshClock()

                        // 如果在就寝模式的话，有睡眠信息
                        checkTargetNew()

                        //更新请假条时间
                        refreshSickNoteTime()

                        // 判断是否响铃
                        SleepHelper.checkAlarmRing(MainActivity.targetResult)
                    }
                }
            }, 1000, 5000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTargetEvent(event: UpdateTargetEvent) {
        LogHelper.debug("isGuide == ${event.isGuide}")
        // The guide flag must be set before getTarget runs. bindTargetViews then calls showGuide,
        // which reads the flag to jump straight to step3.
        isGetTargetByGuide.set(event.isGuide)
        getTarget()
    }

    /**
     * 使用view绑定数据
     */
    private fun bindViews() {
        binding.run {
            // Only the first two elements of the day-of-week text are used, one per view. A text
            // shorter than two elements would make the indexing throw.
            CalendarHelper.getHumanDayOfWeekText().toList().apply {
                tvDayOfWeek1.text = "${this[0]}"
                tvDayOfWeek2.text = "${this[1]}"
            }
            tvDate.text = CalendarHelper.getMonthWithDay()

            btnState.suYuan2()
            tvCatTips.suYuan2()
            ivCat.click { showCatTips() }
        }
    }

    /**
     * 切换当前状态
     */
    private fun setState(state: Int) {
        // Every state sets SleepHelper.isSleeping, which other code reads. The two waiting states
        // set it to false, and the three sleeping states set it to true. setTargetClick, for
        // example, ignores taps while it is true.
        currentState = state
        when (currentState) {
            STATE_WAIT_SLEEP -> {
                SleepHelper.isSleeping.set(false)
                stateWaitSleep()
            }
            STATE_CAN_SLEEP -> {
                SleepHelper.isSleeping.set(false)
                stateCanSleep()
            }
            STATE_SLEEPING_CAN_CANCEL -> {
                SleepHelper.isSleeping.set(true)
                stateSleepingCanCancel()
            }
            STATE_SLEEPING -> {
                SleepHelper.isSleeping.set(true)
                stateSleeping()
            }
            STATE_SLEEPING_CAN_WAKE_UP -> {
                SleepHelper.isSleeping.set(true)
                stateCanWakeUp()
            }
        }
    }

    /**
     * 设置目标
     */
    private fun setTargetClick() {
        TrackHelper.onEvent("ShowSleepTime")
        // The bedtime cannot be edited during a session. If no plan is loaded yet, the first tap
        // only fetches the plan, and the next tap opens the editor.
        if (SleepHelper.isSleeping.get()) {
            return
        }
        UserHelper.requireLogin {

            if (MainActivity.targetResult == null) {
                getTarget()
                return@requireLogin
            }

            SetTargetActivity.start(requireActivity())
        }
    }

    /**
     * 开启睡眠按钮[点击]
     */
    private fun btnStateClick() {
        LogHelper.debug("currentState == $currentState")
        // The two waiting states share the start path. SLEEPING_CAN_CANCEL asks for confirmation
        // first. SLEEPING and SLEEPING_CAN_WAKE_UP end the session right away.
        when (currentState) {

            STATE_WAIT_SLEEP -> checkPermissions()

            STATE_SLEEPING_CAN_CANCEL -> showCancelDialog()

            STATE_CAN_SLEEP -> checkPermissions()

            STATE_SLEEPING, STATE_SLEEPING_CAN_WAKE_UP -> postEndNew()

            else -> debugToast("btnStateClick - else")
        }
    }

    /**
     * 就寝后取消睡眠时间弹窗
     */
    private fun showCancelDialog() = CommonAlertDialog().run {
        // The dialog is shown first. Its texts and buttons are set in a callback posted to the
        // fragment's root, which runs on a later pass of the main loop, after the show call.
        showNowAllowingStateLoss(this@SleepFragment.parentFragmentManager)
        this@SleepFragment.binding.root.post {
            setTitle("确定要取消睡眠吗")
            setContent("如超过就寝时间后取消睡眠，可能因为晚睡导致睡眠奖励无法完全获取。确定要取消吗？")
            setLeftText("暂不取消") { dismiss() }
            setRightText("确定取消") {
                dismiss()
                postEndNew()
            }
        }
    }

    /**
     * This returns null when the fragment is detached or hosted by an activity other than
     * MainActivity, so every caller uses a safe call.
     */
    private fun getParentActivity() = activity as? MainActivity

    private fun otherButtonsVisibility(isVisible: Boolean) = runCatching {
        // The activity callback is wrapped in runCatching, so any exception it throws is swallowed
        // and the state change continues.
        activity.ifNotNull { getParentActivity()?.otherButtonsVisibility(isVisible) ?: Unit }
    }


    /**
     * 睡眠模式下的view改变
     */
    private fun viewStateSleeping() = binding.run {

        // The sleeping look hides the other buttons, the time labels and the lodger view, and
        // swaps in the night background and night drawables. viewStateWaiting reverses these
        // changes, except for the lodger view and the arrow views.
        otherButtonsVisibility(false)

        tvTime.gone()
        textTime.gone()

        viewSetTime.setBackgroundResource(R.drawable.ic_set_time_night)

        tvSleepTime.setBackgroundResource(R.drawable.ic_main_time_sleeping)
        tvWakeTime.setBackgroundResource(R.drawable.ic_main_time_sleeping)
        ivDayNumBottom.setBackgroundResource(R.drawable.ic_day_num_line_sleeping)

        tvSleepTime.setTextColor("#CAC9F9")
        tvWakeTime.setTextColor("#CAC9F9")
        tvClock.setTextColor("#718AE8")
        tvClock.setBackgroundResource(R.drawable.ic_clock_bg_sleeping)

        // 夜晚背景
        mainLayout.loadNightBackground()
        getParentActivity()?.mainLodgerVisibility(false)

        getParentActivity()?.hideArrowViews()

    }


    /**
     * 等待模式下的view改变
     */
    private fun viewStateWaiting() = binding.run {

        // The waiting look is shared by STATE_WAIT_SLEEP and STATE_CAN_SLEEP. It brings back the
        // daytime visuals and the nap entry views.
        otherButtonsVisibility(true)

        tvTime.visible()
        textTime.visible()

        viewSetTime.setBackgroundResource(R.drawable.ic_set_time_day)

        tvSleepTime.setBackgroundResource(R.drawable.ic_main_time_waiting)
        tvWakeTime.setBackgroundResource(R.drawable.ic_main_time_waiting)
        ivDayNumBottom.setBackgroundResource(R.drawable.ic_day_num_line_waiting)

        tvSleepTime.setTextColor(Color.WHITE)
        tvWakeTime.setTextColor(Color.WHITE)
        tvClock.setTextColor("#94B2EE")
        tvClock.setBackgroundResource(R.drawable.ic_clock_bg_9)

        // 日间背景
        mainLayout.loadDayBackground()

        getParentActivity()?.visibleGoNapViews()
    }

    /**
     * 等待开启睡眠
     */
    private fun stateWaitSleep() {
        // This state and stateCanSleep set identical views. They differ only in the currentState
        // value that setState stores.
        viewStateWaiting()
        binding.run {
            btnState.also {
                it.text = "开始睡眠"
                it.setTextColor("#6D574B")
                it.setBackgroundResource(R.drawable.ic_btn_can_sleep)
            }
            btnAppWhiteList.gone()
        }
    }

    /**
     * [start_sleep]open
     */
    private fun stateCanSleep() {
        viewStateWaiting()
        binding.run {
            btnState.also {
                it.text = "开始睡眠"
                it.setTextColor("#6D574B")
                it.setBackgroundResource(R.drawable.ic_btn_can_sleep)
            }
            btnAppWhiteList.gone()
        }
    }

    /**
     * [cancel_sleep]睡眠中可以取消
     */
    private fun stateSleepingCanCancel() {
        viewStateSleeping()
        binding.run {
            btnState.also {
                it.text = "取消睡眠"
                it.setTextColor(Color.parseColor("#6D574B"))
                it.setBackgroundResource(R.drawable.ic_btn_can_sleep)
            }
            // In the cancel and give-up states, the whitelist button and the wrap sleep window
            // appear only in whitelist mode. The wake-up state shows the whitelist button in every
            // mode.
            if (SleepHelper.isWhiteListModel()) {
                btnAppWhiteList.visible()
                WindowHelper.showWrapSleepView()
            }
        }
    }

    /**
     * 睡眠中了
     */
    private fun stateSleeping() {
        viewStateSleeping()
        binding.run {
            btnState.also {
                it.text = "放弃睡眠"
                it.setTextColor(Color.parseColor("#6D574B"))
                it.setBackgroundResource(R.drawable.ic_btn_can_sleep)
            }
            if (SleepHelper.isWhiteListModel()) {
                btnAppWhiteList.visible()
                // 显示睡眠期间弹窗
                WindowHelper.showWrapSleepView()
            }
        }
    }

    /**
     * 起床[结束睡眠]
     */
    private fun stateCanWakeUp() {
        viewStateSleeping()
        binding.run {
            btnState.also {
                it.text = "起床啦~"
                it.setTextColor(Color.WHITE)
                it.setBackgroundResource(R.drawable.ic_btn_can_wake_up)
            }
            btnAppWhiteList.visible()
        }
    }

    /**
     * 检查3个权限是否拥有。
     */
    private fun checkPermissions() {
        // [start_sleep]开启睡眠，没有充电，不显示过这个弹窗
        if (!SleepHelper.isCharging() && !KVConfig.chargeNotNotify) {
            showChargeAdviceDialog()
            return
        }
        // All three permissions must be granted: overlay, app usage access and notifications. If
        // any is missing, the permission dialog opens, and its confirm button calls postStartNew.
        if (PermissionUtils.isGrantedDrawOverlays() && AppUsageService.hasOption() && PermissionHelper.hasNotify()) {
            postStartNew()
        } else showPermissionDialog()
    }

    /**
     * This shows the charge advice under the same condition as checkPermissions. Otherwise it runs
     * the dontShow callback instead.
     */
    private fun checkShowChargingDialog(dontShow: () -> Unit = {}) {
        if (!SleepHelper.isCharging() && !KVConfig.chargeNotNotify) showChargeAdviceDialog()
        else dontShow()
    }

    /**
     * 开始睡眠
     */
    internal fun postStartNew() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { postStartNewResult() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // Both outcomes switch to the cancellable sleeping state. Status -1 means a session
            // already exists, so only the toast is added. The alarm setup, estimate popup, plan
            // reload and tracking happen only for a newly started session.
            when (result.data!!.status) {
                // -1----------已经有正在进行的睡眠
                -1 -> {
                    SleepHelper.isSleeping.set(true)
                    setState(STATE_SLEEPING_CAN_CANCEL)
                    showTopToast("已经有正在进行的睡眠")
                }
                else -> {
                    SleepHelper.isSleeping.set(true)
                    setState(STATE_SLEEPING_CAN_CANCEL)
                    // [startSleep] 可以设置睡眠提醒铃声了
                    SleepHelper.setCanAlarmRing()

                    // The alarm permission dialog follows the estimate popup. Closing it reloads
                    // the plan.
                    showEstimatePop {
                        // The alarm permission dialog opens only after the estimate popup is
                        // dismissed. Its own dismiss reloads the plan a second time.
                        showAlarmPermission()
                    }

                    // 重新拉取计划信息
                    getTarget()
                    TrackHelper.onEvent("BeginSleep")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopSleepEvent(event: StopSleepEvent) {
        // Ending a session from another screen goes through this fragment's request, so the views
        // and windows are reset here.
        postEndNew()
    }

    /**
     * 结束睡眠
     */
    internal fun postEndNew() {
        launchWithLoading {

            val result = withContext(Dispatchers.IO) { postEndNewResult() }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // Status -1 means the server has no running session. The screen is reset to CAN_SLEEP
            // either way, so the local state cannot stay stuck in sleeping.
            result.data!!.apply {
                //[stopSleep]停止睡眠[BaseModel.status]
                // -1--------- 没有进行中的就寝
                when (status) {
                    -1 -> {
                        showTopToast("没有正在进行的睡眠")
                        SleepHelper.isSleeping.set(false)
                        setState(STATE_CAN_SLEEP)
                    }
                    else -> {

                        SleepHelper.isSleeping.set(false)
                        setState(STATE_CAN_SLEEP)
                        // Both overlay windows are removed and usage monitoring is stopped before
                        // the report opens. The report screen is started only when isSleepDone()
                        // is true.
                        WindowHelper.dismissSleepView()
                        WindowHelper.dismissWrapSleepView()

                        //睡眠结束停止App 和用户的使用情况监控
                        AppUsageService.stop(requireActivity())
                        if (isSleepDone()) {
                            TodayReportActivity.start(requireActivity(), this)
                        }


                        // 重新获取计划信息
                        getTarget()


                        // Only operationType 2 and 3 are tracked. Any other value records no
                        // event.
                        when (this.operationType) {
                            2 -> TrackHelper.onEvent("SleepSuccess")
                            3 -> TrackHelper.onEvent("SleepFailed")
                        }

                    }
                }
            }
        }
    }

    /**
     * 住客弹窗
     */
    private fun showReceiveLodgerDialog(lodger: GuestResult?) {
        // The lodger count is refreshed when this dialog closes. A null guest result shows
        // nothing.
        if (lodger == null) return
        ReceiveLodgerDialog(requireActivity()).apply {
            show()
            setData(lodger)
            setOnDismissListener { getLodgerNum() }
        }
    }

    /**
     * 住客弹窗，关闭后回调
     */
    private fun showReceiveLodgerDialog(result: RewardResult, dismiss: () -> Unit = { }) {
        // Nothing is shown when guest is empty, and in that case the dismiss callback never runs.
        // Callers such as completeOneGuide therefore check guest themselves before relying on the
        // callback.
        if (result.guest.isNullOrEmpty()) return
        ReceiveLodgerDialog(requireActivity()).apply {
            show()
            setData(result)
            setOnDismissListener {
                if (!result.guest.isNullOrEmpty()) getLodgerNum()
                dismiss()
            }
        }
    }

    /**
     * 权限弹窗
     */
    private fun showPermissionDialog() =
        PermissionDialog().run {
            showNowAllowingStateLoss(this@SleepFragment.parentFragmentManager)
            // A confirm in the permission dialog starts the session directly. The permissions are
            // not checked again here.
            onSureListener = { postStartNew() }
        }

    /**
     * [startSleep] 闹钟权限弹窗
     */
    private fun showAlarmPermission() = runCatching {
        // runCatching swallows failures from showing the dialog. When it is dismissed, the plan is
        // reloaded.
        AlarmClockPermissionDialog()
            .apply { showNowAllowingStateLoss(this@SleepFragment.parentFragmentManager) }
            .setOnDismissListener { getTarget() }
    }

    /**
     * 充电提示
     */
    private fun showChargeAdviceDialog() = runCatching {
        // 跳转[charge_advice]
        ChargeAdviceDialog().apply {
            showNowAllowingStateLoss(this@SleepFragment.parentFragmentManager)
            // The dismiss callback repeats the permission check from checkPermissions. This is why
            // a user who is not charging still reaches either the start request or the permission
            // dialog.
            onDismiss = {
                if (PermissionUtils.isGrantedDrawOverlays() && AppUsageService.hasOption() && PermissionHelper.hasNotify()) {
                    postStartNew()
                } else {
                    showPermissionDialog()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelEvent(event: CancelSleepEvent) {
        // 点击取消
        binding.btnState.performClick()
    }

    // 显示新手引导
    private fun showGuide(result: TargetResult) {
        val user = UserHelper.user ?: return

        // The guide runs only while at least one of the user's two guide stages is still
        // available.
        if (!user.canShowGuideOne() && !user.canShowGuideTwo()) return

        // The steps are built from last to first, so that each step's click handler can refer to a
        // step that already exists. step4 is anchored to the activity's ivDream view when that
        // view is present, and tapping it closes the guide.
        val step4 = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.ivDream)?.singleClick {
                    pGuide.dismiss()
                }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        getParentActivity()?.binding?.ivDream.ifNotNull {
            step4.anchorWith(it)
        }
        step4.addHighLight(R.layout.guide_cat_hand_4, 0)
        step4.addCurtain(R.layout.layout_guide_4)

        val step3 = StepScene.open().apply {
            onFinishInflateListener = {
                val btnState = it.findViewById<TextView>(R.id.btnState)
                val progress = it.findViewById<ProgressButton>(R.id.progressBtn)
                val tvDesc = it.findViewById<TextView>(R.id.tvDesc)
                btnState.suYuan2()
                btnState.setBackgroundResource(R.drawable.ic_btn_can_sleep)

                btnState.singleClick {
                    btnState.gone()
                    progress.visible()
                    completeOneGuide(step4)
                }
                tvDesc?.suYuan2()
            }
        }
        step3.anchorWith(binding.btnState, R.layout.guide_state_btn)
        step3.addHighLight(R.layout.layout_guide_3, 3)
        step3.addHighLight(R.layout.guide_cat_hand_3, 0)

        // A user who finished stage one but not stage two skips straight to step4. A plan loaded
        // through UpdateTargetEvent with isGuide set jumps to step3. Otherwise the full guide
        // starts at step1.
        if (!user.canShowGuideOne() && user.canShowGuideTwo()) {
            pGuide.showStep(step4)
            return
        } else if (isGetTargetByGuide.get()) {
            pGuide.showStep(step3)
            return
        }


        val step2 = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.viewSetTime)?.singleClick { pGuide.dismiss() }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        step2.anchorWith(binding.viewSetTime)
        step2.addHighLight(R.layout.layout_guide_2, 0)

        val step1 = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.btnNext)?.singleClick { pGuide.showStep(step2) }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        step1.addCurtain(R.layout.layout_guide_1)

        TrackHelper.onEvent("ShowNewGameCourse")
        // step1 is posted to the root view so it is shown after the current layout pass.
        binding.root.post { pGuide.showStep(step1) }
    }

    internal fun completeOneGuide(scene: StepScene) {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { fetchCompleteOne() }
            if (result.isFailure()) { // 出现错误
                showTopToast(result.msg)
                return@launchWithLoading
            }

            result.data!!.apply {
                // An error result or an empty reward skips every dialog and moves straight to the
                // given scene.
                if (isError) {
                    // 已经领取过奖励了，不再重复弹窗
                    pGuide.showStep(scene)
                    return@apply
                }
                if (reward.isNullOrEmpty()) {
                    pGuide.showStep(scene)
                    return@apply
                }

                TrackHelper.onEvent("GetNoviceRewards")

                GuideTargetEndDialog(requireActivity()).apply {
                    setData(result.data!!)
                    // The next guide step waits for the reward dialog to close. When the response
                    // also has guests, it waits for the lodger dialog too.
                    setOnDismissListener {
                        if (!result.data!!.guest.isNullOrEmpty()) {
                            showReceiveLodgerDialog(result.data!!) {
                                pGuide.showStep(scene)
                            }
                            return@setOnDismissListener
                        }
                        pGuide.showStep(scene)
                    }
                    show()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        binding.mainLayout.checkSoundAnim()
    }

    /**
     * [lodger_num]获取住客数量
     */
    private fun getLodgerNum() {
        // Failures are ignored without a message. The count is shown only when both the data and
        // guestListNum are present.
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) { fetchMainLodgerNum() }
            if (result.isFailure()) return@launchWithLoading
            result.data ?: return@launchWithLoading
            result.data!!.guestListNum ?: return@launchWithLoading
            showMainLodgerNum(result.data!!.guestListNum!!)
        }
    }

    /**
     * 显示住客数量提示
     */
    private fun showMainLodgerNum(num: Int) {
        // A positive count shows the lodger view and a cat tip with the number drawn larger and in
        // bold. A count of zero or less only hides the lodger view.
        if (num > 0) {

            getParentActivity()?.mainLodgerVisibility(true)

            showCatTips(
                Spanny()
                    .append("在你睡眠的时候,旅店来了", ForegroundColorSpan(Color.parseColor("#6D574B")))
                    .append(
                        num.toString(),
                        StyleSpan(Typeface.BOLD),
                        RelativeSizeSpan(1.5f),
                        ForegroundColorSpan(Color.parseColor("#9199DF"))
                    )
                    .append("名客人,快去安排他们入住吧~", ForegroundColorSpan(Color.parseColor("#6D574B")))
            )
        } else getParentActivity()?.mainLodgerVisibility(false)
    }

    /**
     * 显示猫猫提醒
     */
    private var catTipsIndex = 0
    /**
     * catTipsIndex walks through these default tips in order and wraps back to the start. The last
     * tip is skipped when notifications are granted. Example: at index 4 with notifications on,
     * the index resets to 0, so the cycle is 0 to 3. Without notifications the cycle is 0 to 4.
     */
    private val catTipsTexts = arrayListOf(
        R.string.tips_main_1,
        R.string.tips_main_2,
        R.string.tips_main_3,
        R.string.tips_main_4,
        R.string.tips_main_5
    )
    /**
     * The hide countdown is kept so a new tip can cancel it, and so onDestroy can stop it.
     */
    private var hideTipsTimer: CountDownTimer? = null
    private fun showCatTips(tips: CharSequence? = null) {
        var str: CharSequence? = tips
        // The tap is tracked and a default tip is used only when no text was passed in. Calls with
        // text, such as the lodger count, show that text instead.
        if (str.isNullOrEmpty()) {
            TrackHelper.onEvent("ClickAnimal")
            // 默认的胡言乱语的句子
            if (catTipsIndex >= catTipsTexts.size) catTipsIndex = 0
            if (catTipsIndex == catTipsTexts.lastIndex) if (PermissionHelper.hasNotify()) catTipsIndex = 0
            str = getString(catTipsTexts[catTipsIndex])
            catTipsIndex += 1
        }
        binding.run {
            tvCatTips.visible()
            tvCatTips.text = str
            startHideTipsTimer()
        }
    }

    /**
     * 5秒后隐藏猫猫的提示文字。
     */
    private fun startHideTipsTimer() {
        hideTipsTimer?.cancel()
        // This counts down 5000 ms and then clears and hides the tip. Each new tip cancels the
        // previous countdown, so the latest text stays visible for the full 5 seconds.
        hideTipsTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                binding.tvCatTips.text = ""
                binding.tvCatTips.gone()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        hideTipsTimer?.start()
    }

    /**
     * 请求所有的权限
     */
    private fun reqPermissions() {

        // 埋点[reqPermissions] 通知权限：[true]授予。[false]拒绝
        if (PermissionHelper.hasNotify())
            TrackHelper.onEvent("OpenMessage")
        else
            TrackHelper.onEvent("CloseMessage")

        // 定位权限
        reqPermission(
            arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
            {},
            {
                // The callback is set before start so it is already in place when the first
                // location arrives. A denied location request does nothing, and weather is then
                // never loaded.
                locationHelper.onGet = { lng, lat -> getWeather(lng, lat) }
                locationHelper.start()
            })
    }

    // 定位工具
    private val locationHelper: LocationHelper by lazy { LocationHelper() }

    /**
     * 天气
     */
    internal fun getWeather(lng: Double, lat: Double) {

        // 未登录不请求
        if (!UserHelper.isLogin()) return

        // Weather failures are silent. Thrown exceptions go to NetHelper.showError, and a failed
        // result just returns.
        launchOnCreate(CoroutineExceptionHandler { _, t -> NetHelper.showError(t) }) {
            val result = withContext(Dispatchers.IO) { fetchWeather(lng, lat) }

            if (result.isFailure()) return@launchOnCreate

            bindWeatherViews(result.data!!)
        }
    }

    /**
     * 更新天气信息
     */
    private fun bindWeatherViews(result: WeatherResult) {
        binding.run {
            tvWeather.text = result.weatherName
            // The weather name and the formatted temperature range are also stored in KVConfig, so
            // the same text can be read outside this screen.
            KVConfig.weatherName = result.weatherName
            tvTemperature.text = String.format("%s°~%s°", result.tl?.toInt(), result.th?.toInt())
            KVConfig.temperature = tvTemperature.text.toString()
        }
    }

    /**
     * 绑定目标信息数据
     */
    internal fun bindTargetViews(result: TargetResult) {
        binding.run {
            tvSleepTime.text = result.startTime
            tvWakeTime.text = result.endTime
            // sleepDays goes through %s, so any value type prints as its string form.
            tvKeepDayNum.text = String.format("%s", result.sleepDays)
            if (result.isOpenClock == true)
                tvAlarmClock.text = "闹钟已打开"
            else
                tvAlarmClock.text = "闹钟未打开"
        }
        // Binding a new plan restarts polling and redraws the leave note straight away. showGuide
        // then decides whether to run the onboarding guide for this plan.
        startTimer()
        refreshSickNoteTime()
        showGuide(result)
    }

    /**
     * 刷新请假条时间
     */
    private fun refreshSickNoteTime() {
        val missingTime = MainActivity.targetResult?.missingTime
        // Without an active leave note the label is hidden. Its remaining time is recalculated on
        // every timer tick.
        if (missingTime.isNullOrEmpty()) {
            binding.tvSickNote.gone()
            return
        }
        val target = MainActivity.targetResult?.missingTime!!

        binding.run {
            try {
                tvSickNote.visible()
                val endCalendar = CalendarHelper.parse(target)
                val calendar = Calendar.getInstance()
                // The remaining time runs from now to missingTime. Example: a note ending 3 hours
                // 20 minutes from now prints 3小时20分. Unlike computeTimeState, these values are not
                // padded with zeros or passed through abs.
                val timeLeft = CalendarHelper.getInterval(calendar, endCalendar)
                tvSickNote.text = Spanny()
                    .append("请假卡生效中:", ForegroundColorSpan(Color.parseColor("#6D574B")))
                    .append(
                        String.format("%s小时%s分", timeLeft[0], timeLeft[1]),
                        ForegroundColorSpan(Color.parseColor("#F69A9A"))
                    )

            } catch (t: Throwable) {
                NetHelper.showError(t)
            }
        }
    }

    //预估奖励弹窗
    private fun showEstimatePop(dismiss: () -> Unit = { }) {
        // The popup opens anchored above ivRewardBox only after getData delivers its data. The
        // dismiss callback is attached as well, so callers can chain the next step after the popup
        // closes.
        EstimateRewardPop(requireActivity()).run {
            setPopupGravity(Gravity.TOP)
            setBackgroundColor(Color.TRANSPARENT)
            getData(requireActivity() as BaseActivity) {
                showPopupWindow(this@SleepFragment.binding.ivRewardBox)
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    dismiss.invoke()
                }
            })
        }
    }

    /**
     * 测试用：用固定数据打开今日报告
     */
    private fun testGoTodayReport() {
        // This fixed report JSON is decoded with ignoreUnknownKeys, so extra fields in it do not
        // fail decoding. The decoded result opens TodayReportActivity the same way a finished
        // session does in postEndNew.
        val stopSleepResult = """           {
	"operationType": 3,
	"status": 1,
	"detailsData": {
		"id": 2128,
		"consecutiveDays": 0,
		"isTarget": true,
		"percentage": 65,
		"reward": [{
			"id": "GOLD",
			"name": "猫爪币",
			"picture": "https://img.example/lilith/4dd3e384ec5545b4936aa186fc4e9442.png",
			"num": 32,
			"type": 0
		}, {
			"id": "EXP",
			"name": "经验",
			"picture": "https://img.example/lilith/66e47668fca7492abbb3c708ba75e59c.png",
			"num": 32,
			"type": 0
		}, {
			"id": "TIP",
			"name": "金币",
			"picture": "https://img.example/lilith/46b6b3d792f74105a9b1d21624070074.png",
			"num": 325,
			"type": 0
		}],
		"storage": [{
			"id": "TIP",
			"name": "金币",
			"picture": "https://img.example/lilith/46b6b3d792f74105a9b1d21624070074.png",
			"num": 325,
			"type": 0
		}],
		"guest": [],
		"guestListNum": 0,
		"startTime": "2022-01-08 10:45:03",
		"endTime": "2022-01-08 15:46:03",
		"sleepSeconds": 18060,
		"planStartTime": "10:00",
		"planEndTime": "17:00",
		"startTimeIntervalSeconds": 2703,
		"endTimeIntervalSeconds": -4437,
		"sleepDay7Data": [{
			"startTime": "",
			"endTime": "",
			"date": "2022-01-02"
		}, {
			"startTime": "",
			"endTime": "",
			"date": "2022-01-03"
		}, {
			"startTime": "",
			"endTime": "",
			"date": "2022-01-04"
		}, {
			"startTime": "",
			"endTime": "",
			"date": "2022-01-05"
		}, {
			"startTime": "",
			"endTime": "",
			"date": "2022-01-06"
		}, {
			"startTime": "",
			"endTime": "",
			"date": "2022-01-07"
		}, {
			"startTime": "10:45",
			"endTime": "15:46",
			"date": "2022-01-08"
		}],
		"unlockStorage": [{
			"id": "EXP",
			"name": "经验",
			"picture": "https://img.example/lilith/66e47668fca7492abbb3c708ba75e59c.png",
			"num": 6,
			"type": 0
		}]
	}
}"""

        Json { ignoreUnknownKeys = true }.decodeFromString<StopSleepResult>(stopSleepResult)
            .also { TodayReportActivity.start(requireActivity(), it) }

    }

    /**
     * 梦境膨化
     * [获取梦境膨化球]弹窗
     */
    private fun showDreamBallDialog() {
        DreamBallDialog().showNowAllowingStateLoss(parentFragmentManager)
    }

    /**
     * 获取梦境膨化球
     */
    private var dreamBallData: DreamBallResult? = null
    private fun getDreamBall() {
        launchWithLoading(false) {
            // Failures are ignored and keep the earlier dreamBallData. A success stores the data
            // and redraws the ball at once.
            val result = withContext(Dispatchers.IO) { fetchDreamBall() }
            if (result.isFailure()) return@launchWithLoading
            dreamBallData = result.data
            checkDreamBall()
        }
    }

    /**
     * 检查梦境膨化球
     */
    private fun checkDreamBall() {
        var red = 0
        // The ball image depends on the sum of num across storage. A total of 0 shows the empty
        // image, and any other total loads the full animation. Null data or null storage leaves
        // the image unchanged.
        if (dreamBallData != null) dreamBallData!!.storage?.apply {
            forEach { red += it.num;it.maxNum?.toInt() }
            if (red == 0)
                binding.svgDreamBall.setImageResource(R.drawable.ic_dream_ball_empty)
            else binding.mainLayout.loadDreamBallSvg()
        }
    }

    /**
     * 跳转到白名单设置
     */
    private fun whiteListBtnClick() {
        // The whitelist screen needs app usage access. Without it, a dialog offers the settings
        // page instead.
        if (!AppUsageService.hasOption()) {
            showAppUsageDialog()
            return
        }
        WhiteListAppActivity.start(requireActivity())
    }

    /**
     * 申请应用使用情况
     */
    private fun showAppUsageDialog() {
        CommonAlertDialog().run {
            showNowAllowingStateLoss(this@SleepFragment.parentFragmentManager)
            this@SleepFragment.binding.root.post {
                setTitle("提示")
                setContent("开启白名单需要授权'应用使用情况'读取权限")
                setRightText("好的") {
                    // The settings page opens before the dialog is dismissed. The left button only
                    // closes the dialog.
                    AppUsageService.openUsageSettingPage(this@SleepFragment.requireActivity())
                    dismiss()
                }
                setLeftText("取消") { dismiss() }
            }
        }
    }
}
