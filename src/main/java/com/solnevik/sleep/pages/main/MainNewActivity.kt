/*
 * Drives the app's home screen: it shows the cached user and sleep target at once, then refreshes
 * both from the network and decides whether to send the user on to an ongoing sleep, an ongoing
 * nap, or interrupt handling. Fetched data flows from the Repo calls and the suspend `...Result()`
 * helpers through `launchWithLoading` blocks into binding views, dialogs and EasyFloat overlays.
 * EventBus subscribers re-run those same loaders when other screens change the target, user,
 * lodgers or donation state. The shared state is small: `isLoadingTarget` gates target refreshes
 * from `onResume`, `isGetTargetByGuide` picks the guide step, and `spellTimer` and
 * `clickCloseDonate` control the floating countdown and donate views.
 */
package com.solnevik.sleep.pages.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.load

import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.simple.proxy.ARProxy
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.AppLoopEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.FinishSleepIngPageEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.ReceiveLodgerEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityMainNewBinding
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.BoxNewDialog
import com.solnevik.sleep.dialogs.ChargeAdviceDialog
import com.solnevik.sleep.dialogs.GuideTargetEndDialog
import com.solnevik.sleep.dialogs.NewUserDialog
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.NapHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.reqNotVisitorLogin
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.community.CommunityMainActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.model.AutoBootTipDialog
import com.solnevik.sleep.pages.model.ModelSettingActivity
import com.solnevik.sleep.pages.model.PermissionLoseDialog
import com.solnevik.sleep.pages.model.ProtectDialog
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.pages.nap.NapNewActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.pages.sleep.TodayReportActivity
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.PGuide
import com.solnevik.sleep.widgets.guide.StepScene

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

/**
 * Each instance subscribes to EventBus in `initView`, so subscriber methods below can run whenever
 * this page is alive.
 */
class MainNewActivity : ViewBindingActivity<ActivityMainNewBinding>() {
    /**
     * The start type extra is how other code asks this page to begin sleeping as soon as it is
     * created or receives a new intent.
     */
    companion object {
        private const val EXTRA_START_TYPE = "extra_start_type"
        private const val TYPE_TO_NORMAL = 1
        private const val TYPE_TO_SLEEP = 2
        /**
         * Opens the page with no start type, so `parseStartType` falls back to `TYPE_TO_NORMAL`
         * and starts nothing.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainNewActivity::class.java))
        }

        /**
         * Starts a sleep from anywhere. If this page is already on top, it calls `postStart`
         * directly. Otherwise it launches the page with `TYPE_TO_SLEEP`, and `parseStartType` then
         * calls `postStart` from `initView` or `onNewIntent`.
         */
        fun startToSleep() {
            // The top activity decides which path runs: reuse this page directly, or launch it
            // from the top activity or from the application context.
            val top = ActivityUtils.getTopActivity()
            if (top != null && top is MainNewActivity) {
                top.postStart()
                return
            }
            // With no activity on top, the application context is used as the launch source
            // instead of an activity.
            val intent = if (top == null) {
                Intent(App.context, MainNewActivity::class.java)
            } else {
                Intent(top, MainNewActivity::class.java)
            }
            // This extra is read back by `parseStartType`; without it the new page would open in
            // normal mode and no sleep would be posted.
            intent.putExtra(EXTRA_START_TYPE, TYPE_TO_SLEEP)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initViewBinding(): ActivityMainNewBinding {
        return ActivityMainNewBinding.inflate(layoutInflater)
    }

    /**
     * Held so that repeated calls reuse one dialog and skip `show()` while it is already on
     * screen. The button handlers set it back to null.
     */
    private var permissionLoseDialog: PermissionLoseDialog? = null
    /**
     * Set only when the donate float's close button is tapped. `showDonateView` then stops showing
     * the float for the rest of this instance's life, because the flag is not saved anywhere.
     */
    private var clickCloseDonate = false
    /**
     * The single countdown timer behind the spell float. `startSpellCountDownTime` cancels it
     * before replacing it, and `onDestroy` cancels it.
     */
    private var spellTimer: Timer? = null
    /**
     * True while `getTarget` has a request in flight. `checkCanUpdateTarget` reads it so
     * `onResume` does not trigger a second target update during that fetch.
     */
    private val isLoadingTarget = AtomicBoolean(false)
    /**
     * Internal, so code outside this class can reach it. `onResume` calls `refreshItems()` on it
     * so its items are refreshed after the user returns from system settings.
     */
    internal var protectDialog: ProtectDialog? = null

    /**
     * The order matters: EventBus registration and the app timer come before intent parsing, so a
     * `TYPE_TO_SLEEP` launch that calls `postStart` already has the page's event handling in
     * place.
     */
    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        // Starts the app timer here; `onAppLoopEvent` is the handler that refreshes the clock, the
        // wait time and the interrupt state on each loop event.
        App.get().startAppTimer()
        initBrv()
        // Route and deep-link handling runs before the start type check, so a routed page may be
        // opened before a sleep start is posted.
        parseIntent(intent)
        parseStartType(intent)
        val locale = resources.configuration.locale
        val language = locale.language
        val country = locale.country
        LogHelper.debug("language-${language} , country-${country}")
    }

    /**
     * A relaunch of an existing instance arrives here rather than in `initView`. It goes through
     * the same two parsers with the new intent; the activity's `intent` property itself is not
     * replaced.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        parseIntent(intent)
        parseStartType(intent)
    }

    /**
     * Handles two kinds of input. The `extra_route_url` string is passed to `RouterHelper`. A URI
     * whose path contains `openweb` opens its `uri` query parameter in `WebActivity`.
     */
    private fun parseIntent(intent: Intent?) {
        if (intent == null) return
        // This is read before the scheme check, so plain in-app intents with a route extra are
        // still routed.
        val routeUrl = intent.getStringExtra("extra_route_url")
        RouterHelper.parse(this, routeUrl)
        // Intents without a scheme carry no deep link, so everything after this point applies only
        // to URI launches.
        if (intent.scheme == null) {
            return
        }
        val dataString = intent.dataString ?: return
        LogHelper.debug(dataString)
        // The path test is a substring match, so any path containing `openweb` qualifies, not only
        // an exact segment.
        if (intent.data?.path?.contains("openweb") == true) {
            // The `uri` parameter is opened only when `WebActivity.isOwnPage` accepts it; any
            // other value, or a missing parameter, does nothing.
            intent.data?.getQueryParameter("uri")?.takeIf { WebActivity.isOwnPage(it) }?.let {
                WebActivity.start(this, it, "外部跳转")
            }
        }
    }

    /**
     * Wires every home-screen control to its destination page and tracking event. Controls whose
     * behaviour depends on the user or target, such as the level label and the retroactive icon,
     * are wired later in `bindUserViews` and `bindViews`, because they change with each bind.
     */
    override fun initListener() {
        binding.run {
            ivGift.click {
                showActivityDialog()
                TrackHelper.onEvent("A.Active.Show", "Home Page")
                TrackHelper.onEvent("ClickActive")
            }

            ivMedal.click {
                RankActivity.start(requireActivity())
                TrackHelper.onEvent("R.RankList.Show", "Home Page")
            }
            // Starting a sleep first goes through the charging advice and permission checks in
            // `reqPermission`; `postStart` runs only when that chain calls back.
            btnStart.click {
                reqPermission { postStart() }
                TrackHelper.onEvent("BeginSleep")
            }

            ivSetting.click {
                SetTargetActivity.start(requireActivity(), false)
                TrackHelper.onEvent("ShowSleepTime")
            }

            avatarView.click {
                SettingNewActivity.start(requireActivity())
            }

            btnHostel.click {
                DreamHostelActivity.start(requireActivity())
                TrackHelper.onEvent("ClickGame")
            }

            // The dormitory button uses `reqNotVisitorLogin` instead of `click`, so its handler is
            // wrapped by that extension.
            btnDormitory.reqNotVisitorLogin {
                btnDormitoryClick()
                TrackHelper.onEvent("ClickBedroomEntrance")
            }

            // Opening the box also tells the server it was read, and `setBoxRead` hides the gift
            // badge once that call succeeds.
            btnBox.click {
                showBoxDialog()
                setBoxRead()
                TrackHelper.onEvent("T.Menu.click")
            }

            btnCommunity.click {
                CommunityMainActivity.start(requireActivity())
                TrackHelper.onEvent("CM.Enter.Click")
            }

            btnMine.click {
                SettingNewActivity.start(requireActivity())
                TrackHelper.onEvent("T.MyPage.click")
            }

            // The estimate popup only appears after its data has loaded; see `showEstimatePop`.
            ivRewardBox.click {
                showEstimatePop()
                TrackHelper.onEvent("PredictReard_Click")
            }

            // Reads the cached target. A normal-mode target opens the target editor, and any other
            // mode opens the mode settings page; the fifth grid item and `bindViews` use the same
            // `isNormal()` check.
            viewAlarm.click {
                SleepHelper.getTarget { t ->
                    if (t.isNormal()) {
                        SetTargetActivity.start(requireActivity(), false)
                    } else {
                        ModelSettingActivity.start(requireActivity())
                    }
                }
            }

            weekSleepView.click {
                WebActivity.startToReport(requireActivity())
            }

            ivNewReport.click {
                WebActivity.startToNewReport(requireActivity())
            }

            ivVisit.click {
                VisitListActivity.start(requireActivity(), "APP首页")
            }


            tvSleepDayCount.click {
            }

            ivModel.click {
                ModelSettingActivity.start(requireActivity())
            }

            btnNap.click {
                NapNewActivity.start(requireActivity(), false)
            }

            btnMusic.click {
                WhiteNoiseActivity.start(requireActivity())
            }

            ivMainMedal.click {
                MedalActivity.start(requireActivity())
            }

            ivMainDreamBall.click {
                showDreamBallDialog()
            }

            ivMainPackage.click {
                DormitoryPackageActivity.start(requireActivity())
            }

            // The callback assigned here re-runs `getBoxNew`, so the box gift badge is re-queried
            // after that dismissal.
            microDialogDismiss = {
                getBoxNew()
            }
        }
    }

    /**
     * Cached values are bound first so the screen is filled before any request returns. The
     * network target fetch, with its guide and status checks, comes next, followed by the user
     * reload and the deferred and badge loads.
     */
    override fun initData() {
        // These two calls draw from local caches and may do nothing on first install, when no user
        // or target has been stored yet.
        bindCacheUser()
        bindCacheTarget()
        // Fetching with `firstEnter = true` also runs `showGuide`, `getWeekData` and
        // `checkTargetStatus` once it succeeds; see `getTarget`.
        getTarget(true)
        loadUser()
        // The idle handler postpones white list, config and calendar loading until the main thread
        // has finished its current work.
        startIdleHandler()
        getFloat()
        getBoxNew()
    }

    /**
     * Registers five grid items on `brv`: two with layout `item_main_new_grid_1` and ratio 2,1,
     * then three with `item_main_new_grid_2` and ratio 3,1. Each item has an empty bind and
     * differs only in its click target.
     */
    private fun initBrv() {
        binding.brv.run {
            // The first item opens the flip clock in main mode; the second opens the nap page.
            register(R.layout.item_main_new_grid_1).weightRatio(2, 1).onBind { }
                .onItemClick {
                    FlipClockActivity.start(requireActivity(), FlipClockActivity.TYPE_MAIN)
                    TrackHelper.onEvent("H.Clock.click")
                }
            register(R.layout.item_main_new_grid_1).weightRatio(2, 1).onBind { }
                .onItemClick {
                    NapNewActivity.start(requireActivity(), false)
                    TrackHelper.onEvent("H.Rest.click")
                }
            register(R.layout.item_main_new_grid_2).weightRatio(3, 1).onBind { }
                .onItemClick {
                    WhiteNoiseActivity.start(requireActivity())
                    TrackHelper.onEvent("ClickWhiteNoise", "Home")
                }
            // The report item checks the cached user at tap time. Visitor accounts are sent to
            // login instead of the report page.
            register(R.layout.item_main_new_grid_2).weightRatio(3, 1).onBind { }
                .onItemClick {
                    val user = UserHelper.getUser()
                    if (user?.isVisitorsLogin == true) {
                        LoginActivity.start(requireActivity(), false)
                    } else {
                        WebActivity.startToReport(requireActivity())
                    }
                    TrackHelper.onEvent("ClickSleepReport")
                }
            // The last item repeats the normal-versus-other mode routing used by `viewAlarm`.
            register(R.layout.item_main_new_grid_2).weightRatio(3, 1).onBind { }
                .onItemClick {
                    SleepHelper.getTarget { t ->
                        if (t.isNormal()) {
                            SetTargetActivity.start(requireActivity(), false)
                        } else {
                            ModelSettingActivity.start(requireActivity())
                        }
                    }
                }
            // Registration order is item order, so `build()` must come after all five `register`
            // calls.
            build()
        }
    }

    /**
     * Binds only when a user is cached. With no cached user the header keeps its layout defaults
     * until `loadUser` returns.
     */
    private fun bindCacheUser() {
        UserHelper.getUser()?.let {
            bindUserViews(it)
            LogHelper.outFile("bindCacheUser")
        }
    }

    /**
     * Fills the clock, alarm and counters from the cached target without waiting for the network.
     */
    private fun bindCacheTarget() {
        SleepHelper.getTarget {
            bindViews(it)
            LogHelper.outFile("bindCacheTarget")
        }
    }

    /**
     * The `firstEnter` flag is not read in the body, so every call does the same work.
     */
    private fun getTarget(firstEnter: Boolean = false) {
        // Set before the request starts so that an `onResume` during the request skips
        // `App.checkCanUpdateTarget`. Both the error and the success callback clear it, so a
        // failed fetch does not leave updates blocked.
        isLoadingTarget.set(true)
        // Shows a loading indicator. The success callback calls `finishLoading` first so the guide
        // and any dialogs are not drawn under it.
        Repo.getTarget(requireActivity(), showLoading = true, onError = {
            isLoadingTarget.set(false)
        }) { t ->
            finishLoading()
            isLoadingTarget.set(false)
            // The guide runs before `checkTargetStatus`, and `checkTargetStatus` may leave this
            // page for the sleeping or nap page.
            showGuide(t)
            getWeekData()
            checkTargetStatus()
            bindViews(t)
        }
    }

    /**
     * Rebinds the header whenever the server returns a user. Login, donation and user-UI events
     * all call this.
     */
    private fun loadUser() {
        Repo.getUser(this) { u ->
            bindUserViews(u)
        }
    }

    /**
     * Shows either how long until the planned start or how long past it. Now versus
     * `realStartTime` picks both the hint text and the argument order passed to `getInterval`.
     */
    private fun refreshWaitTime() {
        // 等待开始睡眠的时长
        SleepHelper.getTarget { t ->
            val c = CalendarHelper.getCalendar()
            // When the target has no `realStartTime`, the wait text is not touched and keeps
            // whatever it showed before.
            t.realStartTime?.run {
                CalendarHelper.parse(this).let { target ->
                    val hint = if (c.after(target)) {
                        getString(R.string.main_sleep_time_over_time)
                    } else {
                        getString(R.string.main_wait_sleep_time)
                    }
                    // The earlier calendar is always passed first. Example: target 23:00 and now
                    // 21:55 gives the wait hint with now first; now 23:20 gives the overdue hint
                    // with target first.
                    val time = if (c.after(target)) {
                        CalendarHelper.getInterval(
                            target,
                            c
                        )
                    } else {
                        CalendarHelper.getInterval(
                            c,
                            target
                        )
                    }
                    // Hours use `%s` and minutes use `%02d`. An interval of [1, 5] renders as "1",
                    // the hour word, "05", then the minute word; the hint and the number get
                    // different span colours.
                    binding.tvWaitTime.text =
                        Spanny().append(hint, ForegroundColorSpan(Color.parseColor("#6D574B")))
                            .append(
                                String.format(
                                    "%s" + getString(R.string.hour) + "%02d" + getString(R.string.minute),
                                    time[0],
                                    time[1]
                                ),
                                ForegroundColorSpan(Color.parseColor("#FFEAB5"))
                            )
                }
            }
        }
    }

    /**
     * Refreshes every target-dependent view from one `TargetResult`. It is called with cached data
     * in `initData` and with fresh data after each `getTarget`.
     */
    private fun bindViews(t: TargetResult) {
        binding.run {
            // The clock face and the week chart placeholder both take the target's start and end
            // times, so both views follow the current sleep window.
            clockView.setTime(t.startTime, t.endTime)

            // 闹钟时间
            if (t.isOpenClock == true) {
                // With the alarm on but an empty `clockTime`, the label is left unchanged rather
                // than cleared.
                if (!t.clockTime.isNullOrEmpty()) {
                    tvAlarmTime.text =
                        String.format("%s" + getString(R.string.main_ringing), t.clockTime)
                }
            } else {
                // Only an explicit `true` counts as alarm on; `false` and null both show the
                // not-open text.
                tvAlarmTime.text = getString(R.string.main_alarm_not_open)
            }

            // 等待开始睡眠的时长
            refreshWaitTime()

            // 今日为休息/睡眠日
            val dayStatus = when (t.isTarget) {
                // `isTarget` true means a sleep day. Both `false` and null fall to rest day.
                true -> getString(R.string.sleep_day)
                else -> getString(R.string.rest_day)
            }
            // Built as three coloured spans: the prefix, the day status, then the suffix with an
            // exclamation mark.
            tvDayStatus.text = Spanny().append(
                getString(R.string.main_today_is),
                ForegroundColorSpan(Color.parseColor("#8A92DC"))
            )
                .append(dayStatus, ForegroundColorSpan(Color.parseColor("#FB9E9E")))
                .append(
                    getString(R.string.main_o) + "！",
                    ForegroundColorSpan(Color.parseColor("#8A92DC"))
                )

            // 已睡眠天数
            if (null != UserHelper.getUser() && UserHelper.getUser()?.isVisitorsLogin == true) {
                // Visitors see a not-logged-in prompt instead of the total. A null user falls to
                // the total branch.
                tvTotalSleepDay.text = getString(R.string.main_not_login)
            } else {
                tvTotalSleepDay.text = String.format(
                    "已在" + getString(R.string.app_name) + "自律睡眠%s" + getString(R.string.main_day_num),
                    t.sleepTotalDays
                )
            }
            // A null `sleepDays` is shown as 0 instead of "null".
            tvSleepDayCount.text =
                Spanny()
                    .append(
                        getString(R.string.main_continuous),
                        ForegroundColorSpan(Color.parseColor("#6D574B"))
                    )
                    .append(
                        t.sleepDays.orDefault(0).toString(),
                        ForegroundColorSpan(Color.parseColor("#FFEAB5"))
                    )
                    .append(
                        getString(R.string.main_day_num),
                        ForegroundColorSpan(Color.parseColor("#6D574B"))
                    )

            weekSleepView.setHolderText(t.startTime, t.endTime)

            // The retroactive icon's visibility follows `isClockCalendar`. Its click handler is
            // replaced on every bind, so it always opens the most recent `clockCalendarUrl`.
            ivRetroactive.visibility =
                if (!t.isClockCalendar) View.GONE else View.VISIBLE
            ivRetroactive.click {
                WebActivity.start(requireActivity(), t.clockCalendarUrl)
            }
            // The mode icon uses the same `isNormal()` test that decides which settings page
            // `viewAlarm` opens.
            val modelResId =
                if (t.isNormal()) R.drawable.ic_main_model_normal else R.drawable.ic_main_model_force
            ivModel.setImageResource(modelResId)
        }
    }

    private fun checkShowPermissionLose() {
        SleepHelper.getTarget { t ->
            if (!t.isNormal()) {
                if (!ModelSettingActivity.isPermissionAllowed()) {
                    showPermissionLoseDialog()
                }
            }
        }
    }

    private fun showPermissionLoseDialog() {
        if (permissionLoseDialog == null) {
            permissionLoseDialog = PermissionLoseDialog(requireActivity())
        }
        if (permissionLoseDialog != null) {
            if (!permissionLoseDialog!!.isShowing) {
                permissionLoseDialog!!.show()
            }
        }
        permissionLoseDialog?.setLeftBtnClick(getString(R.string.main_close)) {
            permissionLoseDialog?.dismiss()
            this.permissionLoseDialog = null
        }
        permissionLoseDialog?.setRightBtnClick(getString(R.string.main_go_open)) {
            permissionLoseDialog?.dismiss()
            this.permissionLoseDialog = null
            showProtectDialog()
        }

    }

    /**
     * Shown after returning from app settings. Its left button only closes it. Its right button
     * reopens the protect dialog, so the user can go back to settings as many times as they need.
     */
    private fun showAutoBootDialogTipDialog() {
        val dialog = AutoBootTipDialog(requireActivity())
        dialog.show()
        dialog.setLeftBtnClick(getString(R.string.main_wait)) {
            dialog.dismiss()
        }
        dialog.setRightBtnClick(
            getString(
                R.string
                    .main_sure
            )
        ) {
            dialog.dismiss()
            showProtectDialog()
        }
    }

    /**
     * Creates the protect dialog once and shows it only when it is not already on screen, so
     * repeated calls do not stack copies.
     */
    private fun showProtectDialog() {
        if (protectDialog == null) {
            protectDialog = ProtectDialog(requireActivity())
        }
        if (protectDialog != null) {
            if (!protectDialog!!.isShowing) {
                protectDialog?.show()
            }
        }
        // The auto-boot callback is assigned again on every call. It opens the app's system
        // details settings through `ARProxy` and waits for that screen to return a result.
        protectDialog?.onAutoBootClick = {
            val proxy = ARProxy.navTo(
                requireActivity(),
                IntentUtils.getLaunchAppDetailsSettingsIntent(App.get().packageName, true)
            )
            proxy.startActivityForResult(111) { requestCode, resultCode, data ->
                if (requestCode == 111) {
                    // The callback checks for the same request code passed to
                    // `startActivityForResult` just above; the result code and data are ignored.
                    this@MainNewActivity.showAutoBootDialogTipDialog()
                }
            }
        }
    }

    /**
     * Fills the header from a `User`: avatar, frame, title medal, name, level, VIP badge and extra
     * medals. Visitor and registered accounts get different labels and click targets.
     */
    private fun bindUserViews(u: User) {
        binding.run {
            avatarView.loadAvatar(u.headimgurl)
            avatarView.loadBorder(u.pictureFrame)
            avatarView.loadMedal(u.titlePicture)

            // For visitors the level label becomes a login button and the name is blanked. For
            // registered users it shows "LV." plus the level and opens settings through the
            // avatar.
            if (u.isVisitorsLogin == true) {
                tvUserName.text = ""
                tvLv.text = getString(R.string.main_click_login)
                tvLv.setBackgroundResource(R.drawable.ic_main_click_login)
                tvLv.click {
                    LoginActivity.start(requireActivity(), false)
                }
            } else {
                tvUserName.text = u.nickName
                tvLv.text = String.format("LV.%s", u.level)
                tvLv.setBackgroundResource(R.drawable.ic_main_new_lv)
                tvUserName.click {
                    SettingNewActivity.start(requireActivity())
                }

                // Taps on the level label are forwarded to the avatar's own click handler, which
                // `initListener` set to open settings.
                tvLv.click {
                    avatarView.performClick()
                }
            }

            if (u.isVip) {
                ivMainVip.setImageResource(R.drawable.ic_main_vip)
            } else {
                ivMainVip.setImageResource(R.drawable.ic_main_vip_gray)
            }

            ivMainVip.click {
                DonateActivity.start(requireActivity(), "HomePage")
            }

            ivUserMedal.click {
                MedalActivity.start(requireActivity())
            }
            // With no other medals, the medal icon gets the gray placeholder and its visibility is
            // left as it was. Otherwise it is hidden when `titlePicture` is empty, or loaded from
            // that URL when it is not.
            if (u.otherTitlePicture.isNullOrEmpty()) {
                ivUserMedal.setImageResource(R.drawable.ic_main_medal_gray)
            } else {
                if (u.titlePicture.isNullOrEmpty()) {
                    ivUserMedal.gone()
                } else {
                    ivUserMedal.visible()
                    ivUserMedal.load(u.titlePicture)
                }
                // A null list is passed as an empty list, so the medals view never receives null.
                otherMedalsView.setItems(u.otherTitlePicture ?: listOf())
                otherMedalsView.onClick = {
                    MedalActivity.start(requireActivity())
                    TrackHelper.onEvent("MedalClick")
                }
            }
        }
    }

    /**
     * When the device is not charging and the user has not turned off charge reminders, the
     * charging advice dialog comes first. Its dismissal then continues to the permission check.
     */
    private fun reqPermission(onAllow: () -> Unit) {
        // Both conditions must hold for the advice dialog. Either charging or the
        // `chargeNotNotify` setting skips straight to `checkPermission`.
        if (!SleepHelper.isCharging() && !KVConfig.chargeNotNotify) {
            showChargeAdviceDialog {
                checkPermission(onAllow)
            }
        } else {
            checkPermission(onAllow)
        }
    }

    /**
     * All three must be granted to skip the dialog: draw-over-apps, the `AppUsageService` option
     * and notifications.
     */
    private fun checkPermission(onAllow: () -> Unit) {
        // If any one check fails, the permission dialog is shown instead of running `onAllow`
        // directly.
        if (PermissionUtils.isGrantedDrawOverlays() && AppUsageService.hasOption()
            && PermissionHelper.hasNotify()
        ) {
            onAllow()
        } else {
            showPermissionDialog(onAllow)
        }
    }

    /**
     * `onDismiss` runs `block` on every dismissal, so the flow continues whichever way the advice
     * dialog is closed.
     */
    private fun showChargeAdviceDialog(block: () -> Unit = {}) {
        val dialog = ChargeAdviceDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // The dismiss callback is set after the dialog is shown.
        dialog.onDismiss = {
            block()
        }
    }

    /**
     * `block` is wired to the dialog's confirm listener. Nothing in this method checks the
     * permissions again before running it.
     */
    private fun showPermissionDialog(block: () -> Unit) {
        val dialog = PermissionDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // Closing the dialog without confirming never calls `block`, so no sleep starts.
        dialog.onSureListener = {
            block()
        }
    }

    /**
     * Another screen changed the target. The guide flag is stored before the fetch so that
     * `showGuide`, which runs after the fetch, knows whether to jump straight to the sleep step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTarget(event: UpdateTargetEvent) {
        // `isGetTargetByGuide` takes the event's value each time, so a later non-guide update sets
        // it back to false.
        isGetTargetByGuide.set(event.isGuide)
        getTarget()
    }

    /**
     * Asks the server to start a sleep, then opens the sleeping page. It is reached from the start
     * button, from `startToSleep`, and from a `TYPE_TO_SLEEP` intent.
     */
    internal fun postStart() {
        launchWithLoading {
            // The request runs on the IO dispatcher; the code after it runs back in the
            // `launchWithLoading` scope.
            val result = withContext(Dispatchers.IO) {
                postStartResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A successful result is expected to carry data here. Status -1 is handled as a sleep
            // already running: the flag is set and the sleeping page opens without another target
            // fetch.
            if (result.data!!.status == -1) {
                SleepHelper.isSleeping.set(true)
                showTopToast(getString(R.string.main_has_sleeping))
                SleepIngActivity.start(requireActivity())
            } else {
                // In the other case the target is fetched again first, so the sleeping page starts
                // after the cached target has had a chance to update.
                Repo.getTarget(
                    requireActivity()
                ) {
                    SleepHelper.isSleeping.set(true)
                    SleepIngActivity.start(requireActivity())
                }
            }
        }
    }

    /**
     * Ends the current sleep on the server and clears all local sleeping state. It is called only
     * from `checkTargetStatus` when the target reports a lost wake-up.
     */
    private fun postEnd() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                postEndResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // Status -1 means the server has no sleep to end: the local flag is cleared and
            // nothing else runs.
            if (data.status == -1) {
                showTopToast("没有正在进行的睡眠")
                SleepHelper.isSleeping.set(false)
                return@launchWithLoading
            }
            // The cleanup order: local flag, both overlay windows, then the usage service, all
            // before any report or page change.
            SleepHelper.isSleeping.set(false)
            WindowHelper.dismissSleepView()
            WindowHelper.dismissWrapSleepView()
            // The report page opens only for a completed sleep. The finish event is posted in
            // every case, so an open sleeping page closes either way.
            AppUsageService.stop(requireActivity())
            if (data.isSleepDone()) {
                TodayReportActivity.start(requireActivity(), data)
            }
            EventBus.getDefault().post(FinishSleepIngPageEvent())
            // The target is fetched again so this page shows the state after the sleep has ended.
            getTarget()

            when (data.operationType) {
                2 -> {
                    // 返回2 睡眠成功埋点
                    TrackHelper.onEvent("SleepSuccess")
                }
                3 -> {
                    // 返回3 睡眠失败埋点
                    TrackHelper.onEvent("SleepFailed")
                }
            }
        }
    }

    /**
     * 检查 Target 状态
     */
    private fun checkTargetStatus() {
        // Chooses one path from the cached target: sleeping and awake on time resumes the sleeping
        // page; sleeping with a lost wake-up ends the sleep; napping restores nap data and opens
        // the nap page; anything else goes on to the leave and interrupt check.
        SleepHelper.getTarget { t ->
            if (t.isSleeping()) {
                if (!t.isWakeUpLose()) {
                    SleepIngActivity.start(requireActivity())
                } else {
                    postEnd()
                }
            } else if (t.isNapIng()) {
                // Nap data must be set before the nap page starts, because `NapIngActivity` is
                // only given the nap type.
                NapHelper.setData(t)
                NapIngActivity.start(requireActivity(), t.napType)
            } else {
                checkTaskInterrupt()
            }
        }
    }

    /**
     * Runs on every app loop event as well as after each target fetch. While leaving, it shows the
     * remaining leave time; otherwise it hides that label and, when the target is interrupted,
     * asks the server how to handle it.
     */
    private fun checkTaskInterrupt() {
        SleepHelper.getTarget { t ->
            if (t.isLeaving()) {
                // A null `missingTime` or an unparsable date throws inside this block. The
                // exception is passed to `NetHelper.showError` and does not crash the page.
                try {
                    binding.tvLeaveTime.visible()
                    val missTime = t.missingTime!!
                    val missTimeCal = CalendarHelper.parse(missTime)
                    val nowTime = Calendar.getInstance()
                    // Measured from now to `missingTime`. Neither part is zero-padded: [0, 7]
                    // renders as "0", the hour word, "7", then the minute word.
                    val intervalTime = CalendarHelper.getInterval(nowTime, missTimeCal)
                    binding.tvLeaveTime.text = Spanny()
                        .append(
                            getString(R.string.main_leave_card_effect) + ":",
                            ForegroundColorSpan(Color.parseColor("#6D574B"))
                        )
                        .append(
                            "${intervalTime[0]}" + getString(R.string.hour) + "${intervalTime[1]}" + getString(
                                R.string.minute
                            ),
                            ForegroundColorSpan(
                                Color.parseColor("#F69A9A")
                            )
                        )
                } catch (e: Throwable) {
                    NetHelper.showError(e)
                }
            } else {
                // The leave label is hidden whenever the target is not in the leaving state,
                // whether or not it is interrupted.
                binding.tvLeaveTime.gone()
                if (t.isInterrupt()) {
                    getTaskInterrupt()
                }
            }
        }
    }

    /**
     * Asks the server whether the interruption failed the sleep. If it did, the failure is posted;
     * if not, only the target is fetched again.
     */
    private fun getTaskInterrupt() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                getTaskInterruptResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A null `data` or null flag counts as not failed and takes the refresh branch.
            if (result.data?.isSleepfail == true) {
                postTaskInterrupt()
            } else {
                getTarget()
            }
        }
    }

    /**
     * Reports the failed interruption. A successful result must carry data, which feeds the
     * interrupt dialog before the target is fetched again.
     */
    private fun postTaskInterrupt() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                postTaskInterruptResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The dialog is shown before `getTarget`, so it opens even while the fetch reloads the
            // screen behind it.
            showTargetInterruptDialog(result.data!!)
            getTarget()
        }
    }

    /**
     * Skips the dialog when the result carries neither reward nor storage entries; it shows if
     * either one is present.
     */
    private fun showTargetInterruptDialog(data: TaskInterruptResult) {
        // An empty string and null are treated the same by `isNullOrEmpty` here.
        if (data.reward.isNullOrEmpty() && data.storage.isNullOrEmpty()) {
            return
        }
        val dialog = TargetInterruptDialog(requireActivity())
        dialog.show()
        dialog.setData(data)
    }

    /**
     * Runs on the main thread for each loop event, redrawing the clock, the wait text and the
     * leave or interrupt state from the cached target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLoopEvent(event: AppLoopEvent) {
        binding.clockView.refreshUI()
        refreshWaitTime()
        checkTaskInterrupt()
    }

    /**
     * The empty dismiss listener adds no behaviour. `finishLoading` is called right after so no
     * loading indicator stays over the dialog.
     */
    private fun showActivityDialog() {
        ActivityDialog().run {
            showNowAllowingStateLoss(supportFragmentManager)
            setOnDismissListener { }
        }
        finishLoading()
    }

    /**
     * Loads the last week's sleep records into the chart and shows the empty placeholder unless at
     * least one day has details.
     */
    private fun getWeekData() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getWeekDataResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The flag starts true and becomes false as soon as any day has a non-empty
            // `detailsData`. Seven days that all have empty lists still count as empty.
            var isEmpty = true
            val data = result.data!!.detailsData
            // A null day list becomes an empty list, so the chart is cleared and the placeholder
            // shown instead of failing.
            val newData = data ?: listOf()
            newData.forEach {
                if (!it.detailsData.isNullOrEmpty()) {
                    isEmpty = false
                }
            }
            // A mutable copy is passed to the chart, separate from the list in the response.
            binding.weekSleepView.setData(newData.toMutableList())
            binding.weekSleepEmptyView.visibility =
                if (!isEmpty) View.GONE else View.VISIBLE
        }
    }

    private fun testWeekData() {
        val d = mutableListOf<SleepWeekDataResult.DetailsData>()
        d.add(
            SleepWeekDataResult.DetailsData(
                "2022-5-16", mutableListOf(
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-15 23:10:22",
                        "2022-5-16 08:07:22"
                    )
                )
            )
        )
        d.add(
            SleepWeekDataResult.DetailsData(
                "2022-5-17", mutableListOf(
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-16 22:10:22",
                        "2022-5-17 07:30:22"
                    )
                )
            )
        )
        d.add(
            SleepWeekDataResult.DetailsData(
                "2022-5-18", mutableListOf(
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-17 23:44:22",
                        "2022-5-18 09:37:22"
                    )
                )
            )
        )
        d.add(
            SleepWeekDataResult.DetailsData(
                "2022-5-19", mutableListOf(
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-18 22:30:22",
                        "2022-5-19 07:44:22"
                    )
                )
            )
        )
        d.add(
            SleepWeekDataResult.DetailsData(
                "2022-5-20", mutableListOf(
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-19 22:30:22",
                        "2022-5-20 00:44:22",
                        sleepType = 3
                    ),
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-20 01:00:22",
                        "2022-5-20 08:44:22",
                        sleepType = 2
                    )
                )
            )
        )

        d.add(
            SleepWeekDataResult.DetailsData(
                "2022-5-20", mutableListOf(
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-19 22:30:22",
                        "2022-5-20 00:44:22",
                        sleepType = 3
                    ),
                    SleepWeekDataResult.DetailsData.DetailsData(
                        "2022-5-20 01:00:22",
                        "2022-5-20 07:44:22",
                        sleepType = 3
                    )
                )
            )
        )
        binding.weekSleepView.setData(d)
    }

    /**
     * After a donation the user and box badge reload, and both the donate float and the spell
     * float are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        loadUser()
        getBoxNew()
        // Errors from dismissing the floats are reported through `NetHelper` and not thrown.
        try {
            dismissDonateFloat()
            EasyFloat.dismiss(floatTag)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    /**
     * Only reloads the user; the target and floats are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: UpdateUserUIEvent) {
        loadUser()
    }

    private var dormitoryData: DormitoryCircleUnReadResult? = null

    private fun btnDormitoryClick() {
        if (dormitoryData == null) {
            getDormitoryData(true)
        } else {
            if (dormitoryData?.myDormitoryId.isNullOrEmpty()) {
                DormitoryBuildingActivity.start(requireActivity())
            } else {
                OurDormitoryNewActivity.start(
                    requireActivity(),
                    dormitoryData!!.myDormitoryId!!
                )
            }
        }
    }

    private fun getDormitoryData(showLoading: Boolean = false) {
    }

    /**
     * Shows a new box dialog on each tap; nothing here tracks earlier instances.
     */
    private fun showBoxDialog() {
        BoxNewDialog(this).show()
    }

    /**
     * Uses `showNowAllowingStateLoss`, so the dialog is committed even if the activity state has
     * already been saved.
     */
    private fun showDreamBallDialog() {
        supportFragmentManager.run {
            DreamBallDialog().showNowAllowingStateLoss(this)
        }
    }

    /**
     * Marks the box read on the server and hides the gift badge only when that call succeeds.
     */
    private fun setBoxRead() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                setBoxReadResult()
            }
            // This uses `respIsFail()` instead of `isFailure()`, and a failure leaves the badge as
            // it was with no toast.
            if (result.respIsFail()) {
                return@launchWithLoading
            }
            binding.ivBoxGift.gone()

        }
    }

    /**
     * The popup is shown only after its `getData` callback runs, anchored to `ivRewardBox` with
     * top gravity.
     */
    private fun showEstimatePop(onDismiss: () -> Unit = {}) {
        EstimateRewardPop(this).apply {
            popupGravity = Gravity.TOP
            setBackgroundColor(Color.TRANSPARENT)
            // If the data never arrives, the popup is built but never shown.
            getData(this@MainNewActivity) {
                showPopupWindow(binding.ivRewardBox)
            }
            // Wraps the Kotlin lambda in the library's dismiss listener; the default `onDismiss`
            // does nothing.
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    onDismiss.invoke()
                }
            })
        }
    }

    /**
     * Defers three background loads until the main looper's queue first goes idle.
     */
    private fun startIdleHandler() {
        // `Looper.myQueue()` is the queue of the calling thread, here the main thread during
        // `initData`.
        Looper.myQueue().addIdleHandler {
            Repo.getWhiteList()
            Repo.getConfig { }
            Repo.loadCalendarData(this)
            // Returning false removes the idle handler after its first run, so the three loads
            // happen once per page creation.
            false
        }
    }

    /**
     * Written by `onUpdateTarget` and read by `showGuide`. When true, the guide skips its intro
     * steps and shows the sleep-button step.
     */
    private val isGetTargetByGuide = AtomicBoolean(false)
    /**
     * Created on first use, so the guide overlay is only built when a step is actually shown.
     */
    internal val pGuide: PGuide by lazy { PGuide.with(requireActivity()) }
    /**
     * Builds the steps of the new-user guide and chooses which one to show from the cached user's
     * guide flags and `isGetTargetByGuide`.
     */
    private fun showGuide(t: TargetResult) {
        // Without a cached user no guide is shown.
        val user = UserHelper.getUser() ?: return
        // Returns when neither guide one nor guide two can be shown.
        if (!user.canShowGuideOne() && !user.canShowGuideTwo()) {
            return
        }
        // The hostel step is built first because two later paths end on it: the sleep step's
        // completion and the guide-two-only case.
        val sceneHostel = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.btnHostel)?.click(MainNewActivityGuideStep4Click(this@MainNewActivity))
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        // Anchoring to the real `btnHostel` places the highlight over that button; its own click
        // handler comes from `MainNewActivityGuideStep4Click`.
        sceneHostel.anchorWith(binding.btnHostel)
        sceneHostel.addHighLight(R.layout.guide_cat_hand_4, 0)
        sceneHostel.addCurtain(R.layout.layout_guide_4)

        val sceneSleep = StepScene.open().apply {
            onFinishInflateListener = {
                val btnStart = it.findViewById<TextView>(R.id.btnState)
                val progressBtn = it.findViewById<ProgressButton>(R.id.progressBtn)
                val tvDesc = it.findViewById<TextView>(R.id.tvDesc)
                btnStart.suYuan2()
                btnStart.setBackgroundResource(R.drawable.ic_main_new_sleep_btn)
                btnStart.click {
                    // After the 2000 ms delay the progress button is hidden and `completeOneGuide`
                    // is told to show the hostel step next.
                    progressBtn.startLoading()
                    // The description is made invisible right away, before the delay ends.
                    progressBtn.postDelayed({
                        progressBtn.endLoading()
                        progressBtn.gone()
                        completeOneGuide(sceneHostel)
                        TrackHelper.onEvent("CompleteOneNewGameCourse")
                    }, 2000)
                    tvDesc.visibility = View.INVISIBLE
                }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        sceneSleep.anchorWith(binding.btnStart, R.layout.guide_state_btn)
        sceneSleep.addHighLight(R.layout.layout_guide_3, 3)
        sceneSleep.addHighLight(R.layout.guide_cat_hand_3, 0)

        // A user who has finished guide one but still has guide two pending goes straight to the
        // hostel step.
        if (!user.canShowGuideOne() && user.canShowGuideTwo()) {
            pGuide.showStep(sceneHostel)
            return
        }

        // When a guide target update triggered this fetch, the sleep step follows immediately
        // instead of starting the guide over.
        if (isGetTargetByGuide.get()) {
            pGuide.showStep(sceneSleep)
            return
        }

        // The time step highlights `ivSetting`. Tapping it dismisses the guide, and nothing else
        // is set up on the step.
        val sceneTime = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.ivSetting)?.click {
                    pGuide.dismiss()
                }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        sceneTime.anchorWith(binding.ivSetting)
        sceneTime.addHighLight(R.layout.layout_guide_2, 0)

        // The intro step is a curtain with a next button that leads to the time step. This path is
        // the full guide: intro, then time.
        val sceneGuide = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.btnNext)?.click {
                    pGuide.showStep(sceneTime)
                }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
        }
        // The intro step has a curtain only; it is not anchored to any view.
        sceneGuide.addCurtain(R.layout.layout_guide_1)

        TrackHelper.onEvent("ShowNewGameCourse")
        // Posted to the root view so the first step is shown after the current layout pass.
        binding.root.post {
            pGuide.showStep(sceneGuide)
        }
    }

    /**
     * 完成一次指引
     */
    internal fun completeOneGuide(scene: StepScene) {
        // Reports the finished guide step and may show a reward dialog. Whatever the outcome, the
        // guide then moves on to `scene`.
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                completeOneGuideResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // An error flag or an empty reward list skips the reward dialogs and goes straight to
            // the next scene.
            if (data.isError || data.reward.isNullOrEmpty()) {
                pGuide.showStep(scene)
                return@launchWithLoading
            } else {
                TrackHelper.onEvent("GetNoviceRewards")
            }
            // The next scene is chained from the dismiss listener, so the guide only continues
            // after the reward dialog closes.
            val dialog = GuideTargetEndDialog(requireActivity())
            dialog.setData(data)
            // When the result includes guests, the lodger dialog comes between the reward dialog
            // and the next scene.
            dialog.setOnDismissListener {
                if (data.guest.isNullOrEmpty()) {
                    pGuide.showStep(scene)
                } else {
                    showReceiveLodgerDialog(data) {
                        pGuide.showStep(scene)
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * Shows the lodger dialog for a reward that includes guests. After it closes, the lodger count
     * is reloaded and then `block` runs.
     */
    private fun showReceiveLodgerDialog(data: RewardResult, block: () -> Unit = {}) {
        // With no guests it returns without calling `block`; `completeOneGuide` checks for guests
        // before calling, so its next step is not lost this way.
        if (data.guest.isNullOrEmpty()) {
            return
        }
        val dialog = ReceiveLodgerDialog(requireActivity())
        dialog.show()
        dialog.setData(data)
        dialog.setOnDismissListener {
            // This check repeats the guard above and is always true here, so the lodger count is
            // always reloaded on dismiss.
            if (!data.guest.isNullOrEmpty()) {
                getLodgerNum()
            }
            block()
        }
    }

    /**
     * Loads the current lodger count and shows the timed lodger notice; a failure, missing data or
     * missing count leaves the views as they are.
     */
    private fun getLodgerNum() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getLodgerNumResult()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            // Both the missing response data and a missing `guestListNum` end the coroutine
            // without changing any view.
            result.data ?: return@launchWithLoading
            showLodgerText(result.data?.guestListNum ?: return@launchWithLoading)
        }
    }

    /**
     * Reloads the lodger count after a lodger change elsewhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLodgerEvent(event: RefreshLodgerEvent) {
        getLodgerNum()
    }

    /**
     * Runs every time the page comes back to the front: the target update check, the spell float
     * check, dormitory data, the protect dialog items and the community unread badge.
     */
    override fun onResume() {
        super.onResume()
        checkCanUpdateTarget()
        checkShowSpellDialog()
        getDormitoryData()
        // Refreshes the protect dialog's items after the user returns, which covers the trip to
        // system settings started from it.
        protectDialog?.refreshItems()
        getCommunityMsgCount()
    }

    /**
     * Does nothing while `getTarget` has a request in flight, so a resume during loading does not
     * start a second target update.
     */
    private fun checkCanUpdateTarget() {
        if (isLoadingTarget.get()) {
            return
        }
        App.get().checkCanUpdateTarget()
    }

    /**
     * Marks both guides done in the cached user and, after 500 ms, loads the new-user popup and
     * the spell float. Visitor accounts are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideCompleteEvent(event: GuideCompleteEvent) {
        val user = UserHelper.getUser()
        // Visitor accounts return early here, so their guide flags are never saved.
        if (user != null && user?.isVisitorsLogin == true) {
            return
        }
        // Both flags must be saved before `getFloat` runs, because `getFloat` returns early while
        // either flag is false.
        UserHelper.getUser()?.run {
            this.oneGuide = true
            this.twoGuide = true
            UserHelper.save(this)
        }
        // The 500 ms delay gives the guide overlay time to close before the popup and float
        // appear.
        binding.root.postDelayed({
            getPopPic()
            getFloat()
        }, 500)
    }

    /**
     * Shows the new-user popup with the fetched picture data; a failure shows nothing.
     */
    private fun getPopPic() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getPopPicResult()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            showNewUserDialog(result.data!!)
        }
    }

    /**
     * Shows the box gift badge only when the server marks the box as new, and hides it otherwise.
     */
    private fun getBoxNew() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getBoxNewResult()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            // A successful result is expected to carry data; `isNew` alone decides the badge.
            binding.ivBoxGift.visibility = if (result.data!!.isNew) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog is shown before its data is set.
     */
    private fun showNewUserDialog(data: PopPicResult) {
        val dialog = NewUserDialog(this)
        dialog.show()
        dialog.setData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDormitoryEvent(event: UpdateDormitoryEvent) {
        getDormitoryData()
    }

    /**
     * Shares the "donateView" tag with `showDonateView` and the close handler, so only that float
     * is removed.
     */
    private fun dismissDonateFloat() {
        EasyFloat.dismiss("donateView")
    }

    /**
     * Shows the donate float for logged-in, non-VIP users who have finished both guides and have
     * not closed it on this page; in every other case past the guards it removes the float.
     */
    internal fun showDonateView(user: User) {
        if (!UserHelper.isLogin()) {
            return
        }
        // Only an explicit false blocks the float here; a null guide flag lets it through.
        if (user.oneGuide == false || user.twoGuide == false) {
            return
        }
        // `clickCloseDonate` keeps the float hidden after a close tap, but only for this instance.
        if (!UserHelper.isVip() && !clickCloseDonate) {
            try {
                // The layout callback wires the float's buttons and starts its countdown; library
                // errors are reported through `NetHelper` and not thrown.
                EasyFloat.with(this)
                    .setTag("donateView")
                    .setLayout(R.layout.layout_main_donate) {
                        checkDonateViewStatus(it)
                    }
                    .setSidePattern(SidePattern.RESULT_SIDE)
                    .setGravity(Gravity.END or Gravity.BOTTOM, offsetY = -dp2px(this, 90f).toInt())
                    .show()
            } catch (e: Throwable) {
                NetHelper.reportError(e)
            }
        } else {
            // VIPs and users who closed the float get a dismiss call, so a float left over from an
            // earlier call is removed.
            dismissDonateFloat()
        }
    }

    /**
     * Wires the float's close and donate buttons. Its text is either a countdown to `newUserTime`
     * or, when that time is missing or past, the open-VIP text.
     */
    private fun checkDonateViewStatus(view: View) {
        val ivDonate = view.findViewById<ImageView>(R.id.ivDonate)
        val ivClose = view.findViewById<View>(R.id.ivCloseDonate)
        val tvNewUserTime = view.findViewById<TextView>(R.id.tvNewUserTime)
        // Close only hides the float. Setting the flag stops `showDonateView` from showing it
        // again on this page.
        ivClose.click {
            EasyFloat.hide("donateView")
            clickCloseDonate = true
        }
        ivDonate.click {
            DonateActivity.start(requireActivity(), "HomePage")
        }
        // `apply` on the nullable time string; `return@apply` exits the block early once the
        // fallback text is set.
        UserHelper.getUser()?.newUserTime.apply {
            if (this.isNullOrEmpty()) {
                tvNewUserTime.text = getString(R.string.main_open_vip)
                tvNewUserTime.letterSpacing = -0.2f
                return@apply
            }
            // A future end time starts the per-second countdown. A past one keeps the open-VIP
            // text with the tighter letter spacing.
            val dialogEndTime = CalendarHelper.parse(this)
            if (Calendar.getInstance().after(dialogEndTime)) {
                tvNewUserTime.text = getString(R.string.main_open_vip)
                tvNewUserTime.letterSpacing = -0.2f
                return@apply
            }
            startDonateTimer(dialogEndTime, view)
        }
    }

    /**
     * Shows the time left until `endCal` as HH:MM:SS and reposts itself every second on the text
     * view until the end time has passed.
     */
    private fun startDonateTimer(endCal: Calendar, view: View) {
        val tvNewUserTime = view.findViewById<TextView>(R.id.tvNewUserTime)
        val nowCal = CalendarHelper.getCalendar()
        // Once the end time passes, the text switches to the open-VIP text and no further update
        // is posted.
        if (nowCal.after(endCal)) {
            tvNewUserTime.text = getString(R.string.main_open_vip)
            tvNewUserTime.letterSpacing = -0.2f
            return
        }
        // Letter spacing is reset to 0 because the open-VIP fallback sets it to -0.2.
        tvNewUserTime.letterSpacing = 0f
        tvNewUserTime.visible()
        // Each part is zero-padded: [1, 2, 3] renders as "01:02:03".
        val sub = CalendarHelper.getInterval(nowCal, endCal)
        tvNewUserTime.text =
            String.format("%s:%s:%s", String.format("%02d", sub[0]), String.format("%02d", sub[1]),
                String.format("%02d", sub[2]))
        // Scheduled on the view, so each tick runs on the main thread one second after the last
        // one was drawn.
        tvNewUserTime.postDelayed({
            startDonateTimer(endCal, view)
        }, 1000)
    }

    /**
     * Decides which float to show: the spell float when the server reports an active spell order,
     * otherwise the donate float from a freshly fetched user.
     */
    private fun getFloat() {
        // Guests and users who have not finished both guides get neither float.
        if (!UserHelper.isLogin()) return
        // The cached user is dereferenced with `!!` here, relying on `isLogin()` having returned
        // true just above.
        if (UserHelper.getUser()!!.oneGuide == false || UserHelper.getUser()!!.twoGuide == false) {
            return
        }

        // VIPs have the spell float removed and no request is made.
        if (UserHelper.getUser()?.isVip == true) {
            EasyFloat.dismiss(floatTag)
            return
        }

        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getFloatResult()
            }
            if (result.isFailure()) {
                debugToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // Any status other than 1 removes the spell float and fetches the user again, so
            // `showDonateView` decides with fresh VIP data.
            if (data.status != 1) {
                EasyFloat.dismiss(floatTag)
                UserHelper.fetchUser {
                    this@MainNewActivity.showDonateView(it)
                }
                return@launchWithLoading
            }
            // With status 1 the spell float is shown and the donate float is not touched.
            showSpellFloat(data)
        }
    }

    /**
     * Shared by `showSpellFloat`, `getFloat` and `onDonateEvent` so all of them act on the same
     * spell float.
     */
    internal val floatTag = "main_spell_float"

    /**
     * Shows the spell float only when an order with a non-empty end time exists; otherwise any
     * existing spell float is dismissed.
     */
    private fun showSpellFloat(data: SpellFloatResult) {
        // A missing order and an empty end time both lead to a dismiss, not to an empty float.
        if (data.spellOrderData == null) {
            EasyFloat.dismiss(floatTag)
            return
        }
        // The end time is read once, and the countdown started in the layout callback keeps
        // counting toward it.
        val endTime = data.spellOrderData!!.endTime
        if (endTime.isNullOrEmpty()) {
            EasyFloat.dismiss(floatTag)
            return
        }
        // Inside the float, the content opens the donate page, the timer text counts down, and the
        // close icon dismisses the float.
        EasyFloat.with(this)
            .setTag(floatTag)
            .setLayout(R.layout.view_float_spell) {
                it?.findViewById<View>(R.id.contentLayout)?.singleClick {
                    DonateActivity.start(requireActivity(), "HomePage")
                    TrackHelper.onEvent("CP.Floating_Window.click")
                }
                it?.findViewById<TextView>(R.id.tvTimer)?.run {
                    startSpellCountDownTime(this, endTime)
                }
                it?.findViewById<View>(R.id.ivCloseFloat)?.singleClick {
                    EasyFloat.dismiss(floatTag)
                }

            }
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setGravity(
                Gravity.END or Gravity.BOTTOM,
                -dp2px(this, 16f).toInt(),
                -dp2px(this, 90f).toInt()
            )
            .show()
    }

    /**
     * Updates `textView` with the time left until `endTime` as HH:MM:SS, every 100 ms, using a
     * `java.util.Timer`.
     */
    private fun startSpellCountDownTime(textView: TextView, endTime: String?) {
        // The task runs on the Timer's own thread, so every view update is handed to the UI thread
        // with `runOnUiThread`.
        val timerTask = object : TimerTask() {
            override fun run() {
                this@MainNewActivity.runOnUiThread {
                    // A null end time makes every tick return without changing the text.
                    val end = endTime ?: return@runOnUiThread
                    val sub = CalendarHelper.getInterval(
                        CalendarHelper.getCalendar(),
                        CalendarHelper.parse(end)
                    )
                    // Example: an interval of [0, 4, 9] renders as "00:04:09".
                    textView.text = String.format("%02d:%02d:%02d", sub[0], sub[1], sub[2])
                }
            }
        }
        // Any earlier timer is cancelled before the new one is created, so only one countdown runs
        // at a time.
        spellTimer?.cancel()
        spellTimer = Timer()
        // Starts after 100 ms and repeats every 100 ms until cancelled here or in `onDestroy`.
        spellTimer!!.schedule(timerTask, 100, 100)
    }

    /**
     * Closes any loading indicator when the page leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        finishLoading()
    }

    /**
     * Cancels the spell countdown before destruction so its task stops posting to this activity.
     */
    override fun onDestroy() {
        spellTimer?.cancel()
        spellTimer = null
        super.onDestroy()
    }

    /**
     * Shows the lodger dialog for a guest delivered by the event; a null lodger shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLodgerEvent(event: ReceiveLodgerEvent) {
        showReceiveLodgerDialog(event.lodger)
    }

    /**
     * After this dialog closes, the lodger count is reloaded and the lodger notice may appear.
     */
    private fun showReceiveLodgerDialog(lodger: GuestResult?) {
        if (lodger == null) {
            return
        }
        val dialog = ReceiveLodgerDialog(requireActivity())
        dialog.show()
        dialog.setData(lodger)
        dialog.setOnDismissListener {
            getLodgerNum()
        }
    }

    /**
     * Starts a sleep only for `TYPE_TO_SLEEP`; a missing extra reads as `TYPE_TO_NORMAL`.
     */
    private fun parseStartType(intent: Intent) {
        // Called for both the first intent and each new one, so a relaunch by `startToSleep` also
        // triggers `postStart`.
        val type = intent.getIntExtra(EXTRA_START_TYPE, TYPE_TO_NORMAL)
        if (type == TYPE_TO_SLEEP) {
            postStart()
        }
    }

    /**
     * A count below 1 hides the notice. Otherwise it shows the count between two tip strings for
     * 5000 ms, then hides it.
     */
    private fun showLodgerText(lodgerNum: Int) {
        // Zero and negative counts take the hide path.
        if (lodgerNum < 1) {
            binding.ivMainLodger.gone()
            binding.tvLodgerText.gone()
        } else {
            // `ivMainLodger` is hidden in both branches; only `tvLodgerText` is ever shown.
            binding.ivMainLodger.gone()
            binding.tvLodgerText.visible()
            binding.tvLodgerText.setText(
                Spanny()
                    .append(
                        getString(R.string.main_reward_tip1),
                        ForegroundColorSpan(Color.parseColor("#634F44"))
                    )
                    .append(
                        lodgerNum.toString(),
                        ForegroundColorSpan(Color.parseColor("#9199DF"))
                    )
                    .append(
                        getString(R.string.main_reward_tip2),
                        ForegroundColorSpan(Color.parseColor("#634F44"))
                    )
            )
            // Each call posts its own hide, so an earlier delayed hide can end a newer notice
            // early.
            binding.root.postDelayed({
                binding.tvLodgerText.gone()
            }, 5000)
        }
    }


    /**
     * Shows the community unread badge as the sum of unread comments and likes, capped as "99+"
     * above 99, and hides it when the sum is 0.
     */
    private fun getCommunityMsgCount() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getCommunityMsgCountResult()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            // Example: 3 unread comments and 4 unread likes give a badge of "7".
            val sum = result.data!!.commentsNoReadNum + result.data!!.zanNoReadNum
            if (sum < 1) {
                binding.tvCommunityMsgNum.gone()
                return@launchWithLoading
            }
            binding.tvCommunityMsgNum.visible()
            // Any sum above 99 shows "99+"; for example, 150 unread shows "99+".
            if (sum > 99) {
                binding.tvCommunityMsgNum.setText("99+")
            } else {
                binding.tvCommunityMsgNum.setText("$sum")
            }
        }
    }

}
