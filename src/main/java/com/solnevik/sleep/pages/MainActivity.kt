package com.solnevik.sleep.pages

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.AlarmClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.opensource.svgaplayer.SVGAParser
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.ShowNapTipsEvent
import com.solnevik.sleep.beans.event.SwitchMainPageEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityMainBinding
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.BoxDialog
import com.solnevik.sleep.dialogs.NewUserDiscountDialog
import com.solnevik.sleep.dialogs.RegisterAndLoginDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.loadAsset
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.nap.NapFragment
import com.solnevik.sleep.pages.sleep.SleepFragment
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.receivers.ScreenStateReceiver
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.setMarginTop
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面
 * @constructor Create empty Main activity
 */
class MainActivity : ViewBindingActivity<ActivityMainBinding>() {

    //监听屏幕唤醒锁屏
    private var screenReceiver: ScreenStateReceiver? = null

    /**
     * Set once the user closes the not-logged-in bar; checkShowNotLoginView then keeps that bar
     * hidden for the life of this activity instance, even for a visitor account.
     */
    private var viewNotLoginIsHide = false

    override fun initViewBinding(): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)


    /**
     * Registers for EventBus events and the screen broadcasts, attaches the pager adapter and
     * callbacks, and then handles the launching intent's route or deep link.
     */
    override fun initView() {
        adaptBar()
        EventBus.getDefault().registerOnCreate(this)
        registerScreenStateReceiver()
        bindViews()
        // The menu icon's top margin follows the top system window inset plus 10dp, so it sits
        // below the status bar; the same insets object is returned so the listener does not
        // consume them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivMenu) { _, insets ->
            binding.ivMenu.setMarginTop(insets.systemWindowInsetTop + dp2px(10f).toInt())
            insets
        }
        // The two arrows swing in opposite directions: the go-nap arrow starts 40 px to the left
        // and the back-to-sleep arrow 40 px to the right, each moving to its place and back.
        binding.ivGoNap.startAnim(-40f)
        binding.ivBackSleep.startAnim(40f)
        parseIntent(intent)
        checkShowSpellDialog(null)
    }

    /**
     * A new intent delivered to the running activity goes through the same route and deep-link
     * handling as the launching one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    override fun initListener() {
        binding.ivMenu.click {
            UserHelper.requireLogin {
                OpenSettingCallback(this@MainActivity)(it)
            }
        }
        // The tracking event is sent on every click, after requireLogin returns, whether or not
        // the white noise screen actually opened.
        binding.ivWhiteNoise.click {
            UserHelper.requireLogin {
                WhiteNoiseActivity.start(context = this@MainActivity)
            }
            TrackHelper.onEvent("ClickWhiteNoise")
        }
        binding.ivDream.click {
            UserHelper.requireLogin {
                OpenDreamHostelCallback(this@MainActivity)(it)
            }
            TrackHelper.onEvent("ClickGame")
        }
        binding.ivReport.click {
            UserHelper.requireLogin {
                OpenSleepReportCallback(this@MainActivity)(it)
            }
            TrackHelper.onEvent("ClickSleepReport")
        }
        // Tapping the nap arrow also dismisses its tip bubble before switching to page 1.
        binding.ivGoNap.click {
            binding.ivGoNapTips.gone()
            binding.viewPager.setCurrentItem(1)
        }
        binding.ivBackSleep.click {
            binding.viewPager.setCurrentItem(0)
        }
        binding.ivActivity.click {
            showActivityDialog()
            TrackHelper.onEvent("ClickActive")
        }
        binding.btnLogin.click {
            LoginActivity.start(this@MainActivity, false)
        }
        binding.ivHideNotLogin.click {
            viewNotLoginIsHide = true
            binding.groupNotLogin.gone()
        }
        binding.ivDormitory.click {
            TrackHelper.onEvent("ClickBedroomEntrance")
            btnDormitoryClick()
        }
        binding.ivPackage.click {
            showBoxDialog()
        }
        // Only visitor accounts are sent to login; a null user fails the == true check and goes to
        // the donate page.
        binding.ivDonate1.click {
            if (UserHelper.user?.isVisitorsLogin == true) {
                LoginActivity.start(this@MainActivity, false)
            } else {
                DonateActivity.start(this@MainActivity, "HomePage")
            }
        }
        // Unlike ivDonate1, opening donate from the new-user badge also marks the banner as
        // closed, so otherButtonsVisibility stops making the donate layout visible again.
        binding.ivDonate2.click {
            if (UserHelper.user?.isVisitorsLogin == true) {
                LoginActivity.start(this@MainActivity, false)
            } else {
                DonateActivity.start(this@MainActivity, "HomePage")
                isClickCloseDonate.set(true)
            }
        }
        binding.ivChallenge.click {
            SquareActivity.start(this@MainActivity)
        }
    }

    /**
     * Everything here runs only inside requireLogin's block, and onLoginEvent calls this again so
     * the data reloads after logging in. The three view checks read UserHelper.user, so they run
     * in the callback that Repo.getUser invokes.
     */
    override fun initData() {
        UserHelper.requireLogin {
            getCalendarData()
            Repo.getConfig()
            Repo.getUser(this) {
                checkShowNotLoginView()
                checkShowLoginDialog()
                showDonateView()
            }
            getActivityList()
            getDormitoryData()
        }

    }

    private fun bindViews() {
        binding.viewPager.adapter = VpAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                checkShowArrow(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The arrows are hidden as soon as a drag starts and restored from currentItem
                // once the pager is idle, so they never show mid-swipe even if onPageSelected
                // fires during the settle.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        //停止
                        checkShowArrow(binding.viewPager.currentItem)
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        //开始滑动。拖拽
                        binding.ivBackSleep.gone()
                        binding.ivGoNap.gone()
                        binding.ivGoNapTips.gone()
                    }
                }

            }
        })
    }

    /**
     * Page 0 shows only the go-nap arrow; any other page shows only the back arrow and hides the
     * nap tip. This method never shows the nap tip; that happens only in onShowNapTipsEvent.
     */
    private fun checkShowArrow(position: Int) {
        if (position == 0) {
            binding.ivBackSleep.gone()
            binding.ivGoNap.visible()
        } else {
            binding.ivBackSleep.visible()
            binding.ivGoNap.gone()
            binding.ivGoNapTips.gone()
        }
    }

    /**
     * Cancelling the timer stops its task from posting showDonateView to this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterScreenStateReceiver()
        discountTimer?.cancel()
    }

    /**
     * 得到日程数据
     */
    private fun getCalendarData() {
        Repo.loadCalendarData(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        initData()
    }

    /**
     * 注册监听锁屏广播
     */
    private fun registerScreenStateReceiver() {
        // A new ScreenStateReceiver is registered for screen-off and user-present (unlock)
        // broadcasts; the same instance is kept in screenReceiver so it can be unregistered in
        // onDestroy.
        val intentFilter = IntentFilter()
        //屏幕灭屏广播
        intentFilter.addAction("android.intent.action.SCREEN_OFF")
        //解锁广播
        intentFilter.addAction("android.intent.action.USER_PRESENT")
        screenReceiver = ScreenStateReceiver()
        registerReceiver(screenReceiver, intentFilter)
    }

    private fun unRegisterScreenStateReceiver() {
        // The null check skips unregistering when no receiver was ever registered.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver)
        }
    }

    /**
     * Handles two inputs in order: first the route URL extra, then a deep link in the intent's
     * data.
     */
    private fun parseIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // RouterHelper.parse is called even when the extra is absent, with a null route.
        val splashRouteUrl = intent.getStringExtra(EXTRA_ROUTE_URL)
        RouterHelper.parse(this, splashRouteUrl)

        // The deep-link part stops early when the intent has no scheme or no data string.
        intent.scheme ?: return
        intent.dataString ?: return
        LogHelper.debug("${intent.dataString}")
        intent.data?.let {
            val path = it.path
            // Example: a data URI whose path contains openweb and whose uri parameter is X opens X
            // in WebActivity only when WebActivity.isOwnPage(X) is true; otherwise nothing opens.
            if (path?.contains("openweb") == true) {
                intent.data?.getQueryParameter("uri")?.takeIf { WebActivity.isOwnPage(it) }?.let { uri ->
                    WebActivity.start(this, uri, "外部跳转")
                }
            }
        }
    }

    /**
     * 首页按钮可见显示
     *
     * @param isVisible
     */
    fun otherButtonsVisibility(isVisible: Boolean) {
        binding.ivDream.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivReport.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivMenu.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivActivity.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The activity badge ignores isVisible and follows activityIsRead only; the hide branch
        // below then forces it gone anyway.
        binding.ivActivityNotRead.visibility = if (activityIsRead) View.GONE else View.VISIBLE
        binding.ivDormitory.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivPackage.visibility = if (isVisible) View.VISIBLE else View.GONE
        // VIP users never see the donate layout. For other users, once the banner has been closed,
        // its visibility is left as it is rather than changed to follow isVisible.
        if (UserHelper.user?.isVip == true) {
            //vip
            binding.donateLayout.gone()
        } else {
            if (!isClickCloseDonate.get()) {
                //非vip
                binding.donateLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        // Showing hands the not-logged-in bar to checkShowNotLoginView so a closed bar stays
        // hidden. Hiding clears every badge and tip and then refetches dormitory data, whose
        // result can show the friend-circle dot again when its count is above zero, unless sleep
        // is in progress.
        if (isVisible) {
            checkShowNotLoginView()
        } else {
            binding.groupNotLogin.gone()
            binding.ivChumCircleUnRead.gone()
            binding.ivDormitoryTips.gone()
            binding.ivActivityNotRead.gone()
            getDormitoryData()
        }
    }


    fun mainLodgerVisibility(isVisible: Boolean) {
        // getLodgerNum calls this with guestListNum > 0.
        binding.ivMainLodger.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 开始箭头动画
     *
     * @param startFloat
     */
    private fun View.startAnim(startFloat: Float) {
        // Keyframes startFloat, 0, startFloat over 1200 ms, repeated without end; with -40 the
        // view moves from 40 px left of its place to its place and back on each cycle.
        val animator = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_X,
            startFloat, 0f, startFloat
        )
        animator.duration = 1200
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    /**
     * 前往小睡
     */
    fun goToNapIng() {
        // Page 1 is NapFragment in VpAdapter.
        binding.viewPager.setCurrentItem(1)
    }

    fun goToSleep() {
        binding.viewPager.setCurrentItem(0)
    }

    /**
     * Starts as true so the unread dot stays hidden until getActivityList reports otherwise;
     * otherButtonsVisibility reads it too.
     */
    private var activityIsRead = true

    /**
     * 获取活动列表
     */
    private fun getActivityList() {
        // Runs without a loading indicator. A failure shows the server message as a top toast and
        // keeps the previous read state, and a null isRead counts as read.
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                fetchActivityList()
            }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            activityIsRead = result.data!!.isRead.orDefault(true)
            binding.ivActivityNotRead.visibility =
                if (activityIsRead) View.GONE else View.VISIBLE
        }
    }

    /**
     * 显示活动弹框
     *
     */
    private fun showActivityDialog() {
        val dialog = ActivityDialog()
        dialog.showNowAllowingStateLoss(this@MainActivity.supportFragmentManager)
        // Refetching when the dialog closes updates the unread dot to match what the user has just
        // viewed.
        dialog.setOnDismissListener {
            getActivityList()
        }
        finishLoading()
    }

    /**
     * 显示前往小睡及宿舍提示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNapTipsEvent(event: ShowNapTipsEvent) {
        // The event shows the nap tip and the dormitory tip together; the arrow logic and
        // otherButtonsVisibility(false) hide them again.
        binding.ivGoNapTips.visible()
        binding.ivDormitoryTips.visible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPageEvent(event: SwitchMainPageEvent) {
        binding.viewPager.setCurrentItem(event.index)
    }

    /**
     * Turns off swiping along with hiding the arrows, so touch cannot change the page until
     * visibleGoNapViews turns input back on.
     */
    fun hideArrowViews() {
        binding.viewPager.isUserInputEnabled = false
        binding.ivGoNap.gone()
        binding.ivGoNapTips.gone()
        binding.ivBackSleep.gone()
    }

    /**
     * Does nothing while the nap page is shown, so swiping stays off there if hideArrowViews ran
     * earlier; on the sleep page it turns swiping back on and shows the nap arrow.
     */
    fun visibleGoNapViews() {
        if (binding.viewPager.currentItem == 1) {
            return
        }
        binding.viewPager.isUserInputEnabled = true
        binding.ivGoNap.visible()
    }

    /**
     * 显示注册登录对话框
     *
     * @param currentTime
     */
    private fun showRegisterAndLoginDialog(currentTime: String) {
        // However the dialog closes, today's date is stored as the visitor login time, so
        // checkShowLoginDialog does not show it again until the date changes.
        RegisterAndLoginDialog().apply {
            showNowAllowingStateLoss(this@MainActivity.supportFragmentManager)
            setLeftText("暂不登录") {
                dismiss()
            }
            setRightText("前往登录") {
                LoginActivity.start(this@MainActivity, true)
                dismiss()
            }
            setOnDismissListener {
                //设置访客登录时间
                KVConfig.visitorLoginTime = currentTime
            }
        }
    }

    private fun reqSetAlarmPermission() {
        setAlarm()
    }

    private fun setAlarm() {
        val intent = Intent(AlarmClock.ACTION_SET_ALARM).apply {
            putExtra(AlarmClock.EXTRA_HOUR, 19)
            putExtra(AlarmClock.EXTRA_MINUTES, 10)
            putExtra(AlarmClock.EXTRA_DAYS, intArrayOf(2, 3, 4, 5, 6, 7, 1))
            putExtra(AlarmClock.EXTRA_MESSAGE, "闹钟啦啦啦啦")
            putExtra(AlarmClock.EXTRA_VIBRATE, true)
            putExtra(AlarmClock.EXTRA_SKIP_UI, true)
        }
        startActivityForResult(intent, 111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogHelper.debug("data = ${data}")

    }

    /**
     * Shows the bar only for visitor accounts; a null user or a registered user hides it.
     */
    internal fun checkShowNotLoginView() {
        if (viewNotLoginIsHide) {
            //视图已被关闭，保持隐藏
            binding.groupNotLogin.gone()
            return
        }
        binding.groupNotLogin.visibility =
            if (UserHelper.user?.isVisitorsLogin == true) View.VISIBLE else View.GONE
    }

    /**
     * The stored visitor date is compared with today's date in the yyyy_MM_dd format. If they are
     * equal nothing happens; a visitor on any day that differs from the stored one gets the
     * register-and-login dialog.
     */
    internal fun checkShowLoginDialog() {
        // 是否需要检测游客登录时长，是否显示注册登录弹框
        val currentTime = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)
        val visitorLoginTime = KVConfig.visitorLoginTime
        if (UserHelper.user?.isVisitorsLogin == true && currentTime != visitorLoginTime) {
            showRegisterAndLoginDialog(currentTime)
        }
    }

    /**
     * Created by startDiscountTimer, and cancelled from showDonateView, from the banner's close
     * button and in onDestroy.
     */
    internal var discountTimer: Timer? = null
    /**
     * Becomes true when the banner is closed or when donate is opened from ivDonate2; no code in
     * this class sets it back to false.
     */
    internal val isClickCloseDonate = AtomicBoolean(false)
    /**
     * One lazily created SVGAParser is shared by both banner animations.
     */
    private val svgParser by lazy { SVGAParser(this) }
    /**
     * runCatching discards any exception thrown inside, which leaves the banner as it was at that
     * point.
     */
    internal fun showDonateView() {
        runCatching {
            if (UserHelper.user?.isVip == true) {
                // 是vip 隐藏捐赠文案
                binding.donateLayout.gone()
                discountTimer?.cancel()
                discountTimer = null
                return@runCatching
            } else {
                // 是否已关闭=true ---> 新用户折扣权益，不显示捐赠文案
                binding.ivCloseDonate.click {
                    isClickCloseDonate.compareAndSet(false, true)
                    binding.donateLayout.gone()
                    discountTimer?.cancel()
                    TrackHelper.onEvent("HPClose")
                }
                // 没有新用户折扣时间
                val newUserTime = UserHelper.user?.newUserTime
                // With no discount end time, the plain donate animation is shown and any running
                // countdown is stopped.
                if (newUserTime.isNullOrEmpty()) {
                    binding.ivDonate1.visible()
                    binding.ivDonate1.loadAsset("svg/main_discount_donate.svga", svgParser)
                    binding.ivDonate2.gone()
                    binding.tvNewUserTime.gone()
                    discountTimer?.cancel()
                    return@runCatching
                }
                // Once the current time is past the end time, the plain banner returns and the
                // timer stops; before that, the new-user animation shows along with the remaining
                // time.
                val endCalendar = CalendarHelper.parse(newUserTime)
                val calendar = Calendar.getInstance()
                if (calendar.after(endCalendar)) {
                    // 大于结束时间，显示普通的捐赠文案，
                    binding.ivDonate1.visible()
                    binding.ivDonate1.loadAsset("svg/main_discount_donate.svga", svgParser)
                    binding.ivDonate2.gone()
                    binding.tvNewUserTime.gone()
                    discountTimer?.cancel()
                } else {
                    binding.ivDonate2.visible()
                    binding.ivDonate2.loadAsset("svg/main_new_user.svga", svgParser)
                    binding.ivDonate1.gone()
                    binding.tvNewUserTime.visible()
                    // The first three entries of getInterval are each padded to two digits and
                    // joined with colons, so [1, 5, 9] becomes 01:05:09.
                    val intervalArray = CalendarHelper.getInterval(calendar, endCalendar)
                    binding.tvNewUserTime.text = String.format(
                        "%s:%s:%s",
                        String.format("%02d", intervalArray[0]),
                        String.format("%02d", intervalArray[1]),
                        String.format("%02d", intervalArray[2])
                    )
                }

            }
        }
    }

    /**
     * 新用户开启定时器
     *
     */
    internal fun startDiscountTimer() {
        // Refreshes the banner first after 100 ms and then every 1000 ms. TimerTask.run executes
        // on the Timer's own thread, so the view update is posted to the UI thread.
        discountTimer = Timer()
        discountTimer?.schedule(object : TimerTask() {
            override fun run() {
                this@MainActivity.runOnUiThread {
                    showDonateView()
                }
            }
        }, 100, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLodgerEvent(event: RefreshLodgerEvent) {
        // Refetches the lodger count so the lodger icon matches the server.
        getLodgerNum()
    }

    private fun getLodgerNum() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                fetchLodgerNum()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }

            // If data or the count is null, the lodger icon is left as it was; a count of zero
            // hides it.
            result.data?.guestListNum?.let { guestListNum ->
                mainLodgerVisibility(guestListNum > 0)
            }
        }
    }

    /**
     * Skipped while SleepHelper reports sleep in progress, and then the callback is never called.
     * On success the result is cached, passed to the optional callback, and the friend-circle dot
     * shows when num is above zero, with null counted as 0. A failure leaves the cache and the dot
     * unchanged.
     */
    private fun getDormitoryData(block: ((data: DormitoryCircleUnReadResult) -> Unit)? = null) {
        if (SleepHelper.isSleeping.get()) return
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                fetchDormitoryData()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            dormitoryData = result.data!!
            block?.invoke(dormitoryData!!)
            if (dormitoryData?.num.orDefault(0) > 0) {
                binding.ivChumCircleUnRead.visible()
            } else {
                binding.ivChumCircleUnRead.gone()
            }
        }
    }

    /**
     * Cache that btnDormitoryClick reads; it is refreshed by onResume, UpdateDormitoryEvent,
     * initData and otherButtonsVisibility(false).
     */
    private var dormitoryData: DormitoryCircleUnReadResult? = null
    private fun btnDormitoryClick() {
        // With no dormitory id the user goes to the building list; otherwise to their own
        // dormitory with that id.
        fun innerClick(result: DormitoryCircleUnReadResult) {
            if (result.myDormitoryId.isNullOrEmpty()) {
                DormitoryBuildingActivity.start(this)
            } else {
                OurDormitoryActivity.start(this, result.myDormitoryId)
            }
        }

        binding.ivDormitoryTips.gone()
        // Users who are not logged in, and visitor accounts, are sent to the login page instead.
        if (!UserHelper.isLogin() || UserHelper.user?.isVisitorsLogin == true) {
            LoginActivity.start(this, false)
            return
        }
        // Uses the cached data when it exists; otherwise fetches it and navigates on success. If
        // the fetch fails, or is skipped during sleep, the tap does nothing more.
        dormitoryData?.let {
            innerClick(it)
        } ?: getDormitoryData { data ->
            innerClick(data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDormitoryEvent(event: UpdateDormitoryEvent) {
        getDormitoryData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the friend-circle dot and the cached dormitory id up to
        // date after returning from other screens.
        getDormitoryData()
    }

    /**
     * 显示宝箱弹窗
     */
    private fun showBoxDialog() {
        // The box dialog's callbacks open the dream-ball dialog or the activity dialog.
        val dialog = BoxDialog(this)
        dialog.onBallClick = {
            DreamBallDialog().showNowAllowingStateLoss(this@MainActivity.supportFragmentManager)
        }
        dialog.onActivityClick = {
            showActivityDialog()
        }
        dialog.show()
        // The medal check starts after show, so its result updates a dialog that is already
        // visible.
        checkMedalRead(dialog)
    }

    private fun checkMedalRead(dialog: BoxDialog) {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.medalApi.checkIsRead()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            // A null noRead is passed as false.
            dialog.setMedalIsRead(result.data?.noRead ?: false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // 局部刷新捐赠文案
        showDonateView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideCompleteEvent(event: GuideCompleteEvent) {
        // Waits 500 ms after the guide finishes and shows the discount dialog only if the activity
        // is not finishing or destroyed by then.
        binding.rootView.postDelayed(object : Runnable {
            override fun run() {
                if (!isFinishing && !isDestroyed) showNewUserDialog()
            }
        }, 500)
    }

    private fun showNewUserDialog() {
        NewUserDiscountDialog(this).show()
    }

    companion object {

        /**
         * parseIntent reads this extra and passes its value to RouterHelper.
         */
        const val EXTRA_ROUTE_URL = "extra_route_url"//跳转链接
        private const val EXTRA_GUIDE = "extra_guide"

        @JvmStatic
        @Volatile
        var targetResult: TargetResult? = null

        @JvmStatic
        @Deprecated("MainNewActivity")
        fun start(context: Context, clearTask: Boolean = false) {
            Intent(context, MainActivity::class.java).apply {
                if (clearTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                context.startActivity(this)
            }
        }

        /**
         * NEW_TASK is always added, so any Context can be passed.
         */
        fun startNew(context: Context) {
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }

        /**
         * 开始由引导页跳转主界面
         *
         */
        fun startGuide(context: Context, clearTask: Boolean = false) {
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_GUIDE, true)
                if (clearTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                context.startActivity(this)
            }
        }

        /**
         * @param context
         * @param routeUrl 跳转url
         */
        fun startRoute(context: Context, routeUrl: String?) {
            // NEW_TASK is added only when context is not an Activity, because starting an activity
            // from a non-activity context requires that flag.
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_ROUTE_URL, routeUrl)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
        }
    }

    /**
     * Always two pages, created on demand by FragmentStateAdapter: index 0 is SleepFragment and
     * index 1 is NapFragment, which matches goToSleep, goToNapIng and the arrow logic.
     */
    class VpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                SleepFragment()
            } else NapFragment()
        }

    }
}
