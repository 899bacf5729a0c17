/*
 * Manages the system overlay windows this app draws over other apps during a sleep or nap. These
 * are a full-screen strict sleep view, a small draggable sleep view with a cat speech bubble, and
 * several alarm screens; the file also darkens and restores an activity's own window. Most show
 * methods check the overlay permission, inflate a layout into a nullable field, wire its buttons
 * and add it through the one shared WindowManager. The matching dismiss method removes the view
 * and clears the field, and the show methods treat a non-null field as "already shown" and skip.
 * The alarm dismiss methods also stop the alarm sound, and a Handler hides the cat's speech bubble
 * five seconds after its text is set.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.nap.NapFragment
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.NapService
import com.solnevik.sleep.widgets.AlarmClockView
import com.solnevik.sleep.widgets.CancelNapProgressBar
import java.util.ArrayList
import java.util.Calendar
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible

object WindowHelper {

    /**
     * Held from inflation until dismissal or a failed add; while it is set, showFullSleepView
     * returns early and showWrapSleepView adds nothing.
     */
    private var fullSleepView: View? = null

    /**
     * Set by showNewSleepAlarmView and cleared by dismissNewSleepView or when showing fails; a
     * non-null value makes later show calls return at once.
     */
    var newSleepAlarmView: View? = null

    /**
     * Taken from the application context rather than an activity, so overlay windows can be added
     * and removed from services and after activities finish.
     */
    private val windowManager: WindowManager by lazy {
        App.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
    /**
     * The small floating sleep view; setWrapSleepViewText and hideCatTalk act only on this view.
     */
    private var normalSleepView: View? = null

    private var alarmClockView: AlarmClockView? = null

    /**
     * Read by napAlarmIsRing, so its being non-null is what other code sees as the nap alarm
     * ringing.
     */
    private var newNapAlarmView: View? = null


    /**
     * True when the app may draw overlay windows, which every add in this file needs.
     */
    fun canShowWindow() = PermissionUtils.isGrantedDrawOverlays()

    /**
     * Opens the system screen for this package's overlay permission. If no activity can handle
     * that intent, it opens the app's details settings instead. Request code 120 lets the activity
     * pick out the result in onActivityResult.
     */
    fun openSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.parse("package:${Utils.getApp().packageName}")
        if (!PermissionHelper.isIntentAvailable(intent)) {
            PermissionUtils.launchAppDetailsSettings()
        } else {
            activity.startActivityForResult(intent, 120)
        }
    }

    /**
     * Whether a sleep can be watched: the overlays can be drawn and, in white-list mode, the app
     * usage can be read.
     */
    val isOpenCheckUsage: Boolean
        get() = canShowWindow() && (!SleepHelper.isWhiteListMode || AppUsageService.hasOption())

    /**
     * Runs block once the permissions a sleep needs are granted: the overlay and notifications,
     * and app usage access for a white-list sleep. If one is missing, the permission dialog asks
     * for them and runs block when the user confirms.
     */
    fun checkPermission(activity: FragmentActivity, isWhiteList: Boolean, block: () -> Unit) {
        // The usage-access check applies only to a white-list sleep; a normal sleep needs just the
        // overlay and notification permissions.
        if (canShowWindow() && PermissionHelper.hasNotify() && (!isWhiteList || AppUsageService.hasOption())) {
            block()
            return
        }
        // Shown allowing state loss so that showing the dialog after the activity has saved its
        // state does not throw. Here block is only handed to the dialog's listener and is not run
        // directly.
        PermissionDialog().apply {
            onSureListener = block
            showNowAllowingStateLoss(activity.supportFragmentManager)
        }
    }

    /**
     * 添加全屏的视图
     */
    private fun addFullView(view: View) {
        // Without the permission this returns quietly after the toast, without throwing, so a
        // caller's onFailure cleanup does not run in this case.
        if (!Settings.canDrawOverlays(App.context)) {
            showTopToast("请先授权悬浮窗权限")
            return
        }
        // Failures are reported here and then passed on to the caller.
        runCatching {
            // The window type follows the API level: TYPE_APPLICATION_OVERLAY from Android O,
            // TYPE_PHONE before it. The MATCH_PARENT size is then replaced by the display's real
            // size, which includes the system bars. Together with FLAG_LAYOUT_NO_LIMITS, this lets
            // the view cover the status and navigation bar areas. FLAG_NOT_FOCUSABLE is not set,
            // so this window can take input focus.
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                gravity = Gravity.BOTTOM
                val defaultDisplay = windowManager.defaultDisplay
                val point = Point()
                defaultDisplay.getRealSize(point)
                width = point.x
                height = point.y
            }
            windowManager.addView(view, params)
        }.onFailure {
            NetHelper.reportError(it)
            throw it
        }
    }

    /**
     * 添加包裹型的视图
     */
    private fun addWrapView(view: View?,
                            canDrag: Boolean,
                            onClick: () -> Unit = {}) {
        // A null view is ignored without a toast.
        if (view == null) {
            return
        }
        if (!Settings.canDrawOverlays(App.context)) {
            showTopToast("请先授权悬浮窗权限")
            return
        }
        // FLAG_NOT_FOCUSABLE keeps the small window from taking key focus and also makes touches
        // outside its bounds reach the windows below. The x offset starts at the real screen
        // width. This same params object is later changed in place by the drag listener.
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSLUCENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

            val defaultDisplay = windowManager.defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            x = point.x
        }
        windowManager.addView(view, params)

        // Without dragging, no touch listener is set, so onClick is never called.
        if (canDrag) {
            setDragListener(view, params, onClick)
        }
    }

    /**
     * 设置拖拽
     */
    private fun setDragListener(view: View,
                                layoutParams: WindowManager.LayoutParams,
                                onClick: () -> Unit = {}) {
        // These locals are captured by the listener and persist across events for this one view;
        // each ACTION_DOWN resets them.
        var lastX = 0

        var lastY = 0

        var downTime = System.currentTimeMillis()

        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    downTime = System.currentTimeMillis()
                }
                // Moves the window by the change since the previous event, not since the press.
                // For example, a finger going from rawX 500 to 520 adds 20 to x. The window
                // follows because updateViewLayout receives the same params object that addView
                // used.
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX.toInt() - lastX
                    val dy = event.rawY.toInt() - lastY
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    //更新悬浮球控件位置
                    layoutParams.x += dx
                    layoutParams.y += dy
                    //刷新视图
                    windowManager.updateViewLayout(view, layoutParams)
                }
                // A press released within 100 ms counts as a tap, whatever distance it moved; a
                // slower press is treated only as a drag.
                MotionEvent.ACTION_UP -> {
                    if (System.currentTimeMillis() - downTime < 100) {
                        onClick()
                    }
                }
            }
            // Every event is consumed, so click listeners set on the view itself never fire;
            // onClick is the only tap route.
            true
        }
    }

    /**
     * Opens the main screen and then requests the small floating view; that request adds nothing
     * while fullSleepView is still set.
     */
    fun startToMain() {
        RouterHelper.startToMain()
        showWrapSleepView()
    }

    /**
     * 后台时显示全屏睡眠视图，否则显示悬浮睡眠视图
     */
    fun showSleepView() {
        // In the background the user is in another app, so the full-screen view covers it; in the
        // foreground only the small floating view is shown.
        if (App.isBackground.get()) {
            showFullSleepView()
        } else {
            showWrapSleepView()
        }
    }

    /**
     * Each dismiss is a no-op when its view is absent, so this is safe to call in any state.
     */
    fun dismissSleepView() {
        dismissFullSleepView()
        dismissWrapSleepView()
    }

    @Synchronized
    fun showFullSleepView() {
        // The returns inside this inline runCatching leave the whole function, so they do not
        // count as failures and do not reach onFailure.
        runCatching {
            if (!SleepHelper.isSleeping.get()) {
                return
            }
            if (!Settings.canDrawOverlays(App.context)) {
                showTopToast("请先授权悬浮窗权限")
                return
            }
            //已经有了直接不做展示操作
            if (fullSleepView != null) {
                return
            }
            // Inflated with no parent because the view becomes the root of its own overlay window.
            fullSleepView = LayoutInflater.from(App.context).inflate(
                    R.layout.layout_strict_sleep_view, null)
            fullSleepView?.run {
                findViewById<View>(R.id.btnBack)?.click {
                    startToMain()
                }
            }
            //加载放弃睡眠模式的文字
            val tvGiveUp = fullSleepView?.findViewById<View>(R.id.tvGiveUp)
            // The give-up text stays visible unless the target says giveUp is true; a missing
            // target counts as false. The callback may change visibility after the view has been
            // added.
            SleepHelper.getTarget { result ->
                val giveUp = result.target?.giveUp ?: false
                if (giveUp) {
                    tvGiveUp?.gone()
                } else {
                    tvGiveUp?.visible()
                }
            }
            // Choosing "放弃睡眠" only opens the main screen and closes the dialog; this handler
            // itself does not end the sleep.
            tvGiveUp?.click {
                DialogHelper.showNormalDialog(viewBind = {
                    tvTitle.text = "再坚持一会"
                    tvMsg.text = "再坚持10分钟就完成啦哦"
                    with(tvCancel) {
                        text = "继续睡眠"
                        singleClick { userClickClose() }
                    }
                    with(tvConfirm) {
                        text = "放弃睡眠"
                        singleClick {
                            RouterHelper.startToMain()
                            dismiss()
                        }
                    }
                })
            }
            // The white-list exit button stays in its layout state unless the sleep runs in
            // white-list mode.
            if (SleepHelper.isWhiteListModel()) {
                fullSleepView?.findViewById<View>(R.id.btnWhiteList)?.run {
                    visible()
                    click {
                        //关闭白名单
                        SleepHelper.whiteListStopSleep()
                    }
                }
            }
            //猫咪点击计数
            val ref = Ref.IntRef().apply { element = 1 }
            fullSleepView?.findViewById<View>(R.id.ivCat)?.click {
                with(ref) {
                    element++
                    if (element == 5) {
                        element = 1
                        with(StringBuilder()) {
                            append((StringUtils.getString(R.string.tips_cat_sleeping_1)))
                            if (Random().nextInt(100) < 80) {
                                append("\n")
                                append(StringUtils.getString(R.string.tips_cat_sleeping_2))
                            }
                            setWrapSleepViewText(this.toString())
                        }
                    }
                }
            }

            addFullView(fullSleepView!!)
        }.onFailure {
            NetHelper.reportError(it)
            fullSleepView = null
        }
    }

    @Synchronized
    fun dismissFullSleepView() {
        // The field is cleared even when removeView throws, so a failed removal cannot block later
        // show calls.
        if (fullSleepView == null) {
            return
        }
        runCatching {
            windowManager.removeView(fullSleepView)
        }.onFailure {
            NetHelper.reportError(it)
        }
        fullSleepView = null
    }

    fun showWrapSleepView() {
        runCatching {
            if (!SleepHelper.isSleeping.get()) {
                return
            }
            if (normalSleepView != null || fullSleepView != null) {
                return
            }
            if (!Settings.canDrawOverlays(App.context)) {
                showTopToast("请先授权悬浮窗权限")
                return
            }
            if (normalSleepView == null) {
                normalSleepView = LayoutInflater.from(App.context).inflate(
                        R.layout.layout_normal_sleep_view, null
                )
            }

            // Dragging is on, and a quick tap on the floating view opens the end-sleep dialog.
            addWrapView(normalSleepView, true) {
                DialogHelper.showEndSleepDialog(App.context)
            }
        }.onFailure {
            NetHelper.reportError(it)
            normalSleepView = null
            fullSleepView = null
        }
    }

    /**
     * Any pending hide message is removed first, so each new text stays a full five seconds. For
     * example, texts set at 0 s and 3 s are hidden at 8 s, not 5 s.
     */
    fun setWrapSleepViewText(text: String = "") {
        normalSleepView?.let { view ->
            val tvTalk = view.findViewById<TextView>(R.id.tvTalk)
            tvTalk.visible()
            tvTalk.text = text
            mHandler.removeMessages(WHAT_DISMISS_CAT_TALK)
            mHandler.sendEmptyMessageDelayed(WHAT_DISMISS_CAT_TALK, 5000)
        }
    }

    fun hideCatTalk() {
        val tvTalk = normalSleepView?.findViewById<TextView>(R.id.tvTalk)
        tvTalk?.gone()
    }

    /**
     * 通过本地和网络的文案进行拼接
     */
    fun randomCatTalk() {
        // The candidate list holds local tips, the remote catTalk lines that are not already in
        // the list, a line with the current hour and one more local tip. One entry is picked
        // uniformly at random. Remote lines count only if getTarget has called back before the
        // pick. The list always has at least three entries, so nextInt never gets zero.
        val list = ArrayList<String>()
        list.add(App.context.resources.getString(R.string.tips_cat_sleeping_2))

        runCatching {
            SleepHelper.getTarget { result ->
                result.catTalk.forEach {
                    if (!list.contains(it)) {
                        list.add(it)
                    }
                }
            }
        }.onFailure {
            NetHelper.reportError(it)
        }

        // HOUR_OF_DAY runs from 0 to 23; for example, at 23:40 the value 23 is formatted into the
        // tips_cat_sleeping_4 string.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val text = String.format(App.context.resources.getString(R.string.tips_cat_sleeping_4), hour)
        list.add(text)
        list.add(App.context.resources.getString(R.string.tips_cat_sleeping_5))
        setWrapSleepViewText(list[Random().nextInt(list.size)])
    }

    fun dismissWrapSleepView() {
        if (normalSleepView == null) {
            return
        }
        runCatching {
            windowManager.removeView(normalSleepView)
        }.onFailure {
            NetHelper.reportError(it)
        }
        normalSleepView = null
    }

    /**
     *
     * 显示闹钟视图
     *
     */
    @Synchronized
    fun showAlarmView() {
        if (!Settings.canDrawOverlays(App.context)) {
            showTopToast("请先授权悬浮窗权限")
            return
        }
        //ui
        if (alarmClockView == null) {
            alarmClockView = LayoutInflater.from(App.context).inflate(R.layout.layout_alarm_clock, null) as AlarmClockView
            initAlarmView(alarmClockView)
            alarmClockView?.onExit = {
                RouterHelper.startToMain(RouterHelper.TARGET_WEEK_SLEEP)
                dismissAlarmView()
            }
        }

        TrackHelper.onEvent("ShowAlarmClock")
        runCatching { addFullView(alarmClockView!!) }
        //声音
        VibratorHelper.vibratorAlarm()
        AlarmMediaHelper.playAlarmWithWell()
    }

    /**
     * Hours 6 to 12 get the morning greeting and 13 to 18 the afternoon one; everything else,
     * including 0 to 5 and 19 to 23, gets the evening one. The slept time shows only when the
     * target result has a non-empty startTime. Otherwise tvSleepTime keeps its layout text.
     */
    private fun initAlarmView(view: View?) {
        view ?: return
        val calendar = CalendarHelper.getCalendar()
        val timeHello = when (CalendarHelper.getHour(calendar)) {
            in 6..12 -> "上午好"
            in 13..18 -> "下午好"
            else -> "晚上好"
        }
        val time: String = CalendarHelper.format(calendar, CalendarHelper.HH_mm)
        val date: String = CalendarHelper.format(calendar, CalendarHelper.MM_dd_chinese)
        view.findViewById<TextView>(R.id.tvHello).text = timeHello
        view.findViewById<TextView>(R.id.tvTime).text = time
        view.findViewById<TextView>(R.id.tvDate).text = date
        val startTime = MainActivity.targetResult?.sleepData?.startTime
        if (!startTime.isNullOrEmpty()) {
            val pair = CalendarHelper.parse(startTime)
            // The interval is shown as its first two elements, hours then minutes; for example, a
            // start at 23:10 and a ring at 07:25 would read 8小时15分.
            val result = CalendarHelper.getInterval(pair, calendar)
            val sleepTimeStr = String.format("%s小时%s分", result[0], result[1])
            view.findViewById<TextView>(R.id.tvSleepTime).text = sleepTimeStr
        }

        val weatherStr = String.format("%s %s", KVConfig.weatherName, KVConfig.temperature)
        view.findViewById<TextView>(R.id.tvWeather)?.text = weatherStr
    }

    /**
     * Clearing the field after the removal means the next showAlarmView inflates a new view
     * instead of reusing this one.
     */
    @Synchronized
    fun dismissAlarmView() {
        if (alarmClockView == null) {
            return
        }
        windowManager.removeView(alarmClockView)
        alarmClockView = null
        // The alarm rings until its view goes away.
        AlarmMediaHelper.stopWithResetVolume()
    }

    /**
     * 全局新增睡眠闹钟
     *
     * 逻辑和showNewNapAlarmView类似
     */
    fun showNewSleepAlarmView() {
        if (!Settings.canDrawOverlays(App.context)) {
            showTopToast("请先授权悬浮窗权限")
            LogHelper.outFile("showNewSleepAlarmView -- 但是没有悬浮窗权限")
            return
        }
        if (newSleepAlarmView != null) {
            return
        }
        runCatching {
            if (newSleepAlarmView == null) {
                newSleepAlarmView = LayoutInflater.from(App.context).inflate(R.layout.layout_new_sleep_alarm, null)
            }

            newSleepAlarmView?.run {
                val imgTitle = findViewById<ImageView>(R.id.ivTitle)
                val tvTime = findViewById<TextView>(R.id.tvTime)
                val alarmClockView = findViewById<AlarmClockView>(R.id.alarmClockView)

                imgTitle.setImageResource(CalendarHelper.getHelloImg())
                tvTime.text = CalendarHelper.format(Calendar.getInstance(), CalendarHelper.HH_mm)

                App.context.loadBitmap(R.drawable.bg_sleep_new_alarm) { resource ->
                    resource ?: return@loadBitmap
                    background = BitmapDrawable(context.resources, resource)
                }

                alarmClockView.onExit = {
                    dismissNewSleepView()
                    RouterHelper.startToMain(RouterHelper.TARGET_WEEK_SLEEP)
                }
            }
            // Music playback is stopped before the alarm sound starts, so the two do not play at
            // once.
            MusicHelper.stopAll()
            AlarmMediaHelper.playAlarmWithWell()
            addFullView(newSleepAlarmView!!)
        }.onFailure {
            NetHelper.reportError(it)
            SleepHelper.alarmIsRing.set(false)
            newSleepAlarmView = null
        }
    }

    /**
     * The alarm sound is stopped and the field cleared even when removeView fails.
     */
    fun dismissNewSleepView() {
        if (newSleepAlarmView == null) {
            return
        }
        runCatching {
            windowManager.removeView(newSleepAlarmView)
        }.onFailure {
            NetHelper.reportError(it)
        }
        newSleepAlarmView = null
        AlarmMediaHelper.stopWithResetVolume()
    }

    /**
     * True from a successful inflate until dismissNewNapAlarmView or a failed show clears the
     * field.
     */
    fun napAlarmIsRing() = newNapAlarmView != null

    /**
     * 全局小憩闹钟
     */
    fun showNewNapAlarmView(onDismiss: () -> Unit) {
        runCatching {
            if (!Settings.canDrawOverlays(App.context)) {
                showTopToast("请先授权悬浮窗权限")
                return
            }
            if (napAlarmIsRing()) {
                LogHelper.outFile("已经显示了小憩闹钟视图")
                return
            }
            if (newNapAlarmView == null) {
                newNapAlarmView = LayoutInflater.from(App.context).inflate(R.layout.layout_new_nap_alarm, null)
            }

            newNapAlarmView?.run {
                val tvTime = findViewById<TextView>(R.id.tvTime)
                val tvDesc = findViewById<TextView>(R.id.tvDesc)
                val alarmClockView = findViewById<AlarmClockView>(R.id.alarmClockView)
                val swipeView = findViewById<View>(R.id.swipeView)

                tvTime.text = String.format("%02d:00", NapHelper.napDuration)
                tvDesc.text = App.context.getString(R.string.nap_alarm_content)

                App.context.loadBitmap(R.drawable.bg_nap_new_alarm) { resource ->
                    resource ?: return@loadBitmap
                    background = BitmapDrawable(context.resources, resource)
                }
                alarmClockView.onExit = onDismiss
            }
            MusicHelper.stopAll()
            AlarmMediaHelper.playAlarmWithWell()
            addFullView(newNapAlarmView!!)
        }.onFailure {
            NetHelper.reportError(it)
            newNapAlarmView = null
        }
    }

    /**
     * The sound is stopped and the field cleared whether or not a view was shown.
     */
    fun dismissNewNapAlarmView() {
        if (newNapAlarmView != null) {
            runCatching {
                windowManager.removeView(newNapAlarmView)
            }.onFailure {
                NetHelper.reportError(it)
            }
        }
        newNapAlarmView = null
        AlarmMediaHelper.stopWithResetVolume()
    }

    @Volatile
    private var napAlarmView: View? = null

    /**
     * Returns the AtomicBoolean itself rather than its value, so callers can read or reset it. In
     * this file it is set to true only after the nap view is added.
     */
    fun isShowingNapAlarmView() = isShowingNapAlarmView

    private val isShowingNapAlarmView = AtomicBoolean(false)

    /**
     * Set to true when the nap-done state is shown.
     */
    private val isShowingNapDoneView = AtomicBoolean(false)

    fun isShowingNapDoneView() = isShowingNapDoneView


    /**
     * 显示小憩闹钟视图
     */
    @Synchronized
    fun showNapAlarmView(startTime: String? = null, napDuration: Long? = null) {
        if (napAlarmView == null) {
            napAlarmView = LayoutInflater.from(App.context).inflate(
                    R.layout.layout_nap_alarm_view, null
            )
            initNapAlarmView(napAlarmView)

            runCatching { addFullView(napAlarmView!!) }.onFailure { napAlarmView = null }.onSuccess {
                //标记小憩闹钟视图正在显示
                isShowingNapAlarmView.set(true)
            }
        }
        // Debug builds only: a long press on the clock opens settings and dismisses the nap view.
        if (AppConfig.isDebug) {
            val tvTime = napAlarmView?.findViewById<View>(R.id.tvTime)
            tvTime?.setOnLongClickListener {
                PermissionHelper.openSetting()
                dismissNapAlarmView()
                true
            }
        }
        val param = napAlarmView?.findViewById<CancelNapProgressBar>(R.id.progressBar)
        // When the hold-to-cancel progress completes, the screen switches to its cancel-alarm
        // state and the alarm vibrates and sounds.
        param?.onCancelListener = {
            napAlarmView?.findViewById<View>(R.id.progressBar)?.gone()
            napAlarmView?.findViewById<View>(R.id.viewCancelNap)?.gone()
            napAlarmView?.findViewById<View>(R.id.viewCancelAlarm)?.visible()
            VibratorHelper.vibratorAlarm()
            AlarmMediaHelper.playAlarmWithWell()
        }

        /**
         * 按住取消小憩按钮时显示进度条
         */
        napAlarmView?.findViewById<View>(R.id.ivCancelNap)?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    param?.actionDown()
                    param?.visible()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    param?.actionUp()
                    param?.gone()
                }
            }
            true
        }
        // Exiting is blocked while the nap runs; showNapDoneView allows it again.
        napAlarmView?.findViewById<AlarmClockView>(R.id.alarmClockView)?.canExit = false
        val tvTitle = napAlarmView?.findViewById<View>(R.id.tvTitle)
        val tvIntervalTime = napAlarmView?.findViewById<TextView>(R.id.tvIntervalTime)
        val tvAlarmTime = napAlarmView?.findViewById<TextView>(R.id.tvAlarmTime)
        // napDuration is in seconds here. For example, 1200 shows "20分钟", and a start at 13:05
        // gives a wake-up time of 13:25. The minute value is stored in NapFragment for the nap
        // page before the service and notification start.
        if (!startTime.isNullOrEmpty() && napDuration != null) {
            tvIntervalTime?.run {
                text = String.format("%s分钟", napDuration / 60)
            }
            val stopTime = CalendarHelper.parse(startTime)
            stopTime.add(Calendar.SECOND, napDuration.toInt())
            val stopTimeStr = CalendarHelper.format(stopTime, CalendarHelper.HH_mm)
            tvAlarmTime?.run {
                text = String.format("将在%s唤醒你", stopTimeStr)
            }
            val intervalMinute = napDuration / 60
            NapFragment.napDuration = intervalMinute
            NapFragment.napStartTime = startTime
            NapFragment.isNapIng.set(true)

            //开启服务
            NapService.start(App.context, startTime, napDuration)
            NotifyHelper.notifyNap()
        }

        // These visibility settings put the screen in its nap-running state, whatever state it
        // showed before.
        val viewCancelNap = napAlarmView?.findViewById<View>(R.id.viewCancelNap)
        val viewCancelAlarm = napAlarmView?.findViewById<View>(R.id.viewCancelAlarm)
        viewCancelAlarm?.gone()
        tvTitle?.gone()
        tvAlarmTime?.visible()
        viewCancelNap?.visible()
    }

    /**
     * Stops the alarm sound after clearing the field, even when removeView fails.
     */
    @Synchronized
    fun dismissNapAlarmView() {
        if (napAlarmView == null) {
            return
        }
        runCatching {
            windowManager.removeView(napAlarmView)
        }.onFailure {
            NetHelper.reportError(it)
        }
        napAlarmView = null
        AlarmMediaHelper.stopWithResetVolume()
    }


    /**
     * 小憩完成后的播报
     */
    fun showNapDoneView(napDuration: Long, onDismiss: () -> Unit) {
        // Turns the existing nap view into its nap-finished state; without a shown view it does
        // nothing. Unlike showNapAlarmView, napDuration is printed here as minutes without
        // dividing, so 20 shows "20分钟". Exiting is allowed again and runs onDismiss. Current sound
        // is stopped before the alarm starts again.
        LogHelper.debug("Nap -- showNapDoneView")
        if (napAlarmView == null) {
            return
        }
        isShowingNapDoneView.set(true)
        val alarmView = napAlarmView?.findViewById<AlarmClockView>(R.id.alarmClockView)

        alarmView?.run {
            canExit = true
            onExit = onDismiss
        }

        val tvTitle = napAlarmView?.findViewById<View>(R.id.tvTitle)
        val tvIntervalTime = napAlarmView?.findViewById<TextView>(R.id.tvIntervalTime)
        val tvAlarmTime = napAlarmView?.findViewById<TextView>(R.id.tvAlarmTime)
        tvIntervalTime?.run {
            text = String.format("%s分钟", napDuration)
        }
        val viewCancelNap = napAlarmView?.findViewById<View>(R.id.viewCancelNap)
        val viewCancelAlarm = napAlarmView?.findViewById<View>(R.id.viewCancelAlarm)
        viewCancelAlarm?.visible()
        viewCancelNap?.gone()

        tvTitle?.visible()
        tvAlarmTime?.gone()

        LogHelper.debug("Nap -- playOther")

        AlarmMediaHelper.stopWithResetVolume()

        VibratorHelper.vibratorAlarm()
        AlarmMediaHelper.playAlarmWithWell()
    }


    /**
     * 更新小憩闹钟信息
     */
    fun refreshNapAlarmView(millis: Long) {
        // Each refresh also rewrites the clock, date and weather through initNapAlarmView.
        if (napAlarmView == null) {
            return
        }
        initNapAlarmView(napAlarmView)

        /**
         * 计算分钟和秒
         */
        if (millis >= 0) {
            // For example, millis 125000 gives 125 seconds, so minute 2 and second 5, shown as
            // "2分05秒". A negative value leaves the previous text in place.
            val tvIntervalTime = napAlarmView?.findViewById<TextView>(R.id.tvIntervalTime)
            var second = millis / 1000
            val minute = second / 60
            second %= 60
            val intervalTime = String.format("%d分%02d秒", minute, second)
            tvIntervalTime?.text = intervalTime
            LogHelper.debug("time -- $intervalTime")
        }
    }

    private fun initNapAlarmView(view: View?) {
        view ?: return
        val alarmClockView = view.findViewById<AlarmClockView>(R.id.alarmClockView)
        // While the alarm view's viewIsCaptured is true, none of the texts are updated.
        if (alarmClockView.viewIsCaptured) {
            return
        }
        // Uses the same hour ranges as initAlarmView but shows no sleep length.
        val calendar = CalendarHelper.getCalendar()
        val timeHello = when (CalendarHelper.getHour(calendar)) {
            in 6..12 -> "上午好"
            in 13..18 -> "下午好"
            else -> "晚上好"
        }
        val time: String = CalendarHelper.format(calendar, CalendarHelper.HH_mm)
        LogHelper.debug("time -- $time")
        val date: String = CalendarHelper.format(calendar, CalendarHelper.MM_dd_chinese)
        view.findViewById<TextView>(R.id.tvHello).text = timeHello
        view.findViewById<TextView>(R.id.tvTime).text = time
        view.findViewById<TextView>(R.id.tvDate).text = date
        val weatherStr = String.format("%s %s", KVConfig.weatherName, KVConfig.temperature)
        view.findViewById<TextView>(R.id.tvWeather)?.text = weatherStr
    }

    /**
     * Darkens the activity's own window, not an overlay. The current brightness is saved first,
     * the screen is kept on, and brightness is set to 0. The status bar is hidden and a black
     * layout is added on top of the content. Tapping that layout calls lightScreen with the saved
     * brightness. If the window was following the system setting, the saved value is -1, and
     * restoring it returns control to the system.
     */
    fun blackScreen(activity: Activity, onLightScreen: () -> Unit = {}) {
        val window = activity.window ?: return
        val params = window.attributes ?: return
        val buttonLight = params.screenBrightness
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        params.screenBrightness = 0f
        window.attributes = params
        //状态栏
        BarUtils.setStatusBarVisibility(window, false)
        //黑屏UI
        val content = window.decorView as ViewGroup
        val blackContent = content.findViewById<ViewGroup>(android.R.id.content)
        val blackLayout =
            activity.layoutInflater.inflate(R.layout.layout_black, blackContent, false)
        blackContent.addView(blackLayout)
        blackLayout.singleClick {
            lightScreen(activity, buttonLight,onLightScreen)
        }
    }

    /**
     * 指定页面解锁
     */
    fun lightScreen(activity: Activity,
                    brightness: Float = 255f,
                    onLightScreen: () -> Unit = {}) {
        val window = activity.window ?: return
        val params = window.attributes ?: return
        //黑屏UI
        val content = window.decorView as ViewGroup
        val blackContent = content.findViewById<ViewGroup>(android.R.id.content)
        blackContent.findViewById<View>(R.id.blackLayout)?.apply {
            blackContent.removeView(this)
        }
        //解锁
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        params.screenBrightness = brightness
        window.attributes = params
        //状态栏
        BarUtils.setStatusBarVisibility(window, true)
        onLightScreen()
    }

    /**
     * Only adds the keep-screen-on flag; lightScreen is what clears it again.
     */
    fun keepLightScreen(activity: Activity) {
        val window = activity.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 用于定时隐藏猫咪对话
     */
    private val mHandler by lazy { CatTalkHandler() }
    /**
     * Identifies the hide message, so setWrapSleepViewText can cancel a pending hide before
     * scheduling a new one.
     */
    private const val WHAT_DISMISS_CAT_TALK = 11

    /**
     * Handles only the hide message and ignores any other what value.
     */
    internal class CatTalkHandler: Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_DISMISS_CAT_TALK -> {
                    hideCatTalk()
                }
            }
        }
    }

}
