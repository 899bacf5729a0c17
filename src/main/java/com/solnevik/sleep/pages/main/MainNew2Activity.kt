/*
 * Main home screen: it shows a room scene, the user header and the current sleep target, and
 * drives starting and ending a sleep from one button. initData loads decor, target and user. Each
 * target load in getTarget then runs showGuide, checkTargetStatus and refreshWaitTime, and fills
 * the scene's bed and time labels. The status methods set currentStatus, and sleepButtonClick
 * reads it to choose between the permission chain with postStart and the postEnd request. EventBus
 * subscribers and onResume re-run these loads, while the spell and donate floats and the reward,
 * lodger and guide dialogs are layered on top with shared flags such as isPostEnding,
 * clickCloseDonate and spellTimer.
 */
package com.solnevik.sleep.pages.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.request.ImageRequest
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.AppLoopEvent
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.ReceiveLodgerEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.StopSleepEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityMainNew2Binding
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
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.pages.nap.NapNewActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.pages.sleep.TodayReportActivity
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.SleepIngService
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.dressup.FigureChildView
import com.solnevik.sleep.widgets.guide.PGuide
import com.solnevik.sleep.widgets.guide.StepScene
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
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 主页
 * */
class MainNew2Activity : ViewBindingActivity<ActivityMainNew2Binding>() {

    /**
     * Values held in currentStatus. Only STATUS_WAIT_SLEEP makes the sleep button start a sleep;
     * each of the other three makes it call postEnd.
     */
    companion object {
        private const val STATUS_WAIT_SLEEP = 1
        private const val STATUS_SLEEPING = 2
        private const val STATUS_CAN_GIVE_UP = 3
        private const val STATUS_CAN_WAKE = 4

        /**
         * Starts this screen with an intent that has no extras or data, so parseIntent finds no
         * route URL and stops at the scheme check.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MainNew2Activity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Each scene getter searches binding.sceneView by tag on every access rather than caching, so
     * it yields null until the scene holds a child with that tag, and any ?. call made through it
     * is then skipped.
     */
    private val clockView: View?
        get() = binding.sceneView.findViewWithTag("clock")

    private val windowView: FigureChildView?
        get() = binding.sceneView.findViewWithTag("window")

    private val targetView: View?
        get() = binding.sceneView.findViewWithTag("target")

    private val personView: View?
        get() = binding.sceneView.findViewWithTag("person")

    private val radioView: FigureChildView?
        get() = binding.sceneView.findViewWithTag("radio")

    /**
     * Shown by statusSleeping and hidden by statusWaitSleep; the person view is toggled the
     * opposite way.
     */
    private val dreamBubble: FigureChildView?
        get() = binding.sceneView.findViewWithTag("dreamBubble")

    private val dreamBallView: FigureChildView?
        get() = binding.sceneView.findViewWithTag("dreamBall")

    private val closetView: FigureChildView?
        get() = binding.sceneView.findViewWithTag("closet")

    /**
     * Its click listener is set inside getTarget after addBedData, so it exists only once a target
     * has loaded.
     */
    private val bedView: View?
        get() = binding.sceneView.findViewWithTag("bed")

    /**
     * Set when the user taps the close button on the donate float; while true, showDonateView
     * dismisses the float instead of showing it, for the rest of this activity's life.
     */
    private var clickCloseDonate = false

    /**
     * Last dream-ball response from getDreamBall. onResume calls checkDreamBall on it again, so
     * the ball image is redrawn without a new request; it stays null until the first successful
     * fetch.
     */
    private var dreamBallData: DreamBallResult? = null

    override fun initViewBinding(): ActivityMainNew2Binding {
        return ActivityMainNew2Binding.inflate(layoutInflater)
    }

    /**
     * EventBus registration comes first so the subscribers below can receive events.
     * setSceneViewClick is posted to run after mockData and scrollToRoom; a tagged child still
     * missing by then gets no listener, because its getter returns null.
     */
    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)

        adaptBar()

        App.get().startAppTimer()

        binding.sceneView.mockData()
        binding.sceneView.scrollToRoom()
        binding.sceneView.post {
            setSceneViewClick()
        }
    }

    /**
     * A null intent is ignored; any other goes through the same route and deep-link handling as
     * the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        parseIntent(intent)
    }

    /**
     * RouterHelper.parse is called with the "extra_route_url" extra before any check, even when
     * that extra is absent. Deep-link handling follows only for intents that carry a scheme and a
     * data string.
     */
    private fun parseIntent(intent: Intent?) {
        if (intent == null) return
        val url = intent.getStringExtra("extra_route_url")
        RouterHelper.parse(this@MainNew2Activity, url)

        if (intent.scheme == null) return
        val dataString = intent.dataString ?: return
        LogHelper.debug(dataString)
        // Example: data whose path contains "openweb" with a "uri" query parameter starts
        // WebActivity with that uri, but only when WebActivity.isOwnPage accepts it; otherwise
        // nothing happens.
        if (intent.data?.path?.contains("openweb") == true) {
            intent.data?.getQueryParameter("uri")?.takeIf { WebActivity.isOwnPage(it) }?.let {
                WebActivity.start(this@MainNew2Activity, it, "外部跳转")
            }
        }
    }

    /**
     * Each button opens its screen first and then sends its tracking event. boardView and ivShop
     * do nothing while a sleep is running.
     */
    override fun initListener() {
        binding.btnHostel.click {
            DreamHostelActivity.start(requireActivity())
            TrackHelper.onEvent("T.Hotel.click")
        }
        binding.btnNap.click {
            NapNewActivity.start(requireActivity(),false)
            TrackHelper.onEvent("T.Rest.click")
        }
        binding.btnBox.click {
            showBoxDialog()
            TrackHelper.onEvent("T.Menu.click")
        }
        binding.btnMusic.click {
            WhiteNoiseActivity.start(requireActivity())
            TrackHelper.onEvent("T.Audio.click")
        }
        binding.btnMine.click {
            SettingNewActivity.start(requireActivity())
            TrackHelper.onEvent("T.MyPage.click")
        }
        binding.ivRewardBox.click {
            showEstimatePop()
            TrackHelper.onEvent("PredictReard_Click")
        }
        binding.sleepButton.click {
            sleepButtonClick()
        }
        binding.boardView.click {
            if (isSleeping()) return@click
            SettingNewActivity.start(requireActivity())
        }
        binding.btnFlipClock.click {
            FlipClockActivity.start(requireActivity(),FlipClockActivity.TYPE_SLEEP)
            TrackHelper.onEvent("H.Clock.click")
        }
        binding.btnSleepingMusic.click {
            WhiteNoiseActivity.start(binding.root.context)
        }
        binding.btnAlarm.click {
            // Shows only the target's end time; the clock in the scene shows the start–end range.
            SleepHelper.getTarget { target ->
                showTopToast(target.endTime)
            }
        }
        binding.ivShop.click {
            if (isSleeping()) return@click
            DreamHostelActivity.startToStore(requireActivity())
        }
    }

    /**
     * Reads the shared SleepHelper.isSleeping flag. statusSleeping and the -1 branch of postStart
     * set it to true; postEnd sets it to false.
     */
    private fun isSleeping(): Boolean {
        return SleepHelper.isSleeping.get()
    }

    private fun setSceneViewClick() {
        clockView?.click {
            SleepHelper.getTarget { target ->
                showTopToast("${target.startTime} - ${target.endTime}")
            }
        }

        // Changing the target is blocked while a sleep is running, the same guard the header
        // buttons use.
        targetView?.click {
            if (isSleeping()) return@click
            SetTargetActivity.start(requireActivity())
            TrackHelper.onEvent("FS.Target.click")
        }

        dreamBallView?.click {
            showDreamBallDialog()
            TrackHelper.onEvent("FS.Ball.click")
        }

        radioView?.click {
            radioClick()
        }

        windowView?.click {
            TrackHelper.onEvent("FS.Window.click")
        }

        closetView?.click {
            DreamHostelActivity.start(it.context)
        }
    }

    /**
     * The user is bound twice: first from UserHelper.fetchUser in bindCacheUser, then from
     * Repo.getUser in loadUser. Both go through bindUserViews, so whichever answers last sets the
     * header.
     */
    override fun initData() {
        getDecor()
        getTarget()
        bindCacheUser()
        loadUser()
        startIdleHandler()
        // A route or deep link that started this screen; later ones arrive in onNewIntent.
        parseIntent(intent)
    }

    private fun bindCacheUser() {
        UserHelper.fetchUser { user ->
            bindUserViews(user)
        }
    }

    private fun loadUser() {
        Repo.getUser(this@MainNew2Activity) { user ->
            bindUserViews(user)
        }
    }

    /**
     * Re-binds every header view and its click handler from the given user. It runs again after
     * cache, network, login, donate and UI-update events, so it has to tolerate repeated calls.
     */
    private fun bindUserViews(user: User) {
        binding.avatarView.loadAvatar(user.headimgurl)
        binding.avatarView.loadBorder(user.pictureFrame)
        binding.avatarView.loadMedal(user.titlePicture)

        // A null isVisitorsLogin counts as a logged-in user here and in the VIP click below.
        if (user.isVisitorsLogin == true) {
            binding.tvUserName.setText(getString(R.string.main_click_login))
            binding.tvLevel.gone()
            binding.tvUserName.click {
                LoginActivity.start(requireActivity(), false)
            }
        } else {
            binding.tvUserName.setText(user.nickName)
            binding.tvLevel.setText("LV.%s".format(user.level))
            binding.tvUserName.click {
                if (isSleeping()) return@click
                SettingNewActivity.start(requireActivity())
            }
            // The level label forwards its tap to the name label, so both share one handler and
            // the same sleeping guard.
            binding.tvLevel.click {
                binding.tvUserName.performClick()
            }
        }

        if (user.isVip) {
            binding.ivVip.setImageResource(R.drawable.ic_main_vip)
        } else {
            binding.ivVip.setImageResource(R.drawable.ic_main_vip_gray)
        }
        // The handler captures this user object. A visitor is sent to login; anyone else goes to
        // DonateActivity with the "HomePage" source.
        binding.ivVip.click {
            if (isSleeping()) return@click
            if (user.isVisitorsLogin == true) {
                LoginActivity.start(requireActivity(), false)
            } else {
                DonateActivity.start(requireActivity(), "HomePage")
            }
        }
        binding.ivUserMedal.click {
            if (isSleeping()) return@click
            MedalActivity.start(requireActivity())
        }

        // With no other title pictures, the medal shows the gray drawable and otherMedalsView
        // keeps whatever it had. Otherwise the medal shows titlePicture, or is hidden when that is
        // empty, and the other medals list is filled.
        if (user.otherTitlePicture.isNullOrEmpty()) {
            binding.ivUserMedal.setImageResource(R.drawable.ic_main_medal_gray)
        } else {
            val titlePicture = user.titlePicture
            if (titlePicture.isNullOrEmpty()) {
                binding.ivUserMedal.gone()
            } else {
                binding.ivUserMedal.visible()
                // Coil loads titlePicture asynchronously into ivUserMedal through enqueue; nothing
                // waits for the result.
                val imageLoader = Coil.imageLoader(binding.ivUserMedal.context)
                val request = ImageRequest.Builder(binding.ivUserMedal.context)
                    .data(titlePicture)
                    .target(binding.ivUserMedal)
                    .build()
                imageLoader.enqueue(request)
            }

            binding.otherMedalsView.setItems(user.otherTitlePicture ?: emptyList())
            binding.otherMedalsView.onClick = {
                MedalActivity.start(requireActivity())
                TrackHelper.onEvent("MedalClick")
            }
        }
    }

    private fun showBoxDialog() {
        val boxNewDialog = BoxNewDialog(this@MainNew2Activity)
        boxNewDialog.show()
    }

    private fun showDreamBallDialog() {
        val dreamBallDialog = DreamBallDialog()
        // The dialog goes on whichever activity ActivityUtils reports as topmost, which may not be
        // this one; the cast requires that activity to be a FragmentActivity.
        dreamBallDialog.showNowAllowingStateLoss((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager)
    }

    /**
     * The popup is shown anchored above ivRewardBox only after getData calls back. The dismiss
     * listener forwards to onDismiss, which defaults to a no-op.
     */
    private fun showEstimatePop(onDismiss: () -> Unit = {}) {
        val pop = EstimateRewardPop(this@MainNew2Activity)
        pop.setPopupGravity(Gravity.TOP)
        pop.setBackgroundColor(Color.TRANSPARENT)
        pop.getData(this@MainNew2Activity) {
            pop.showPopupWindow(binding.ivRewardBox)
        }
        pop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                onDismiss.invoke()
            }
        })
    }

    /**
     * Clothes list from the last successful getDecor; addPersonView passes it, or an empty list
     * when null, to the scene.
     */
    private var personDecor: List<AllHallDecorResult.TypeData>? = null

    /**
     * Fixed scene coordinates for the person. The debug toast set in addPersonView shows the
     * view's current x,y when it is tapped.
     */
    private var personX = 484
    private var personY = 313

    /**
     * The fetch runs on the IO dispatcher and resumes here. A failure shows its message and leaves
     * personDecor and the person view untouched; a success dereferences data with !!, so a success
     * without data throws.
     */
    private fun getDecor() {
        LogHelper.debug("getDecor")
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                fetchAllHallDecor()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            personDecor = result.data!!.myClothesData
            addPersonView()
        }
    }

    /**
     * At most one countdown timer is kept. startSpellCountDownTime cancels the previous one before
     * creating a new one, and the float's close button and onDestroy cancel it.
     */
    private var spellTimer: Timer? = null

    /**
     * Changed only by the four status methods; sleepButtonClick and checkRadioStatus read it.
     */
    private var currentStatus = STATUS_WAIT_SLEEP

    /**
     * Set to true just before Repo.getTarget and back to false in both its error and success
     * callbacks.
     */
    private val isLoadingTarget = AtomicBoolean(false)
    /**
     * Keeps postEnd from sending a second stop request while one is in flight; a repeated call
     * only shows loading.
     */
    private val isPostEnding = AtomicBoolean(false)

    /**
     * Created on first use, which is the first guide step shown by showGuide or completeOneGuide.
     */
    internal val pGuide by lazy {
        PGuide.with(requireActivity())
    }

    /**
     * Stores whether the update came from the guide before reloading, because showGuide reads
     * isGetTargetByGuide to jump straight to the sleep-button step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTarget(event: UpdateTargetEvent) {
        isGetTargetByGuide.set(event.isGuide)
        getTarget()
    }

    /**
     * Starts the dream-ball fetch alongside the target request. On success, checkTargetStatus and
     * refreshWaitTime take the target again from SleepHelper.getTarget rather than using this
     * callback's argument; only the guide, bed, day count and time labels use it directly.
     */
    fun getTarget() {
        getDreamBall()
        isLoadingTarget.set(true)
        Repo.getTarget(requireActivity(), isRefresh = true, onError = {
            isLoadingTarget.set(false)
        }) { target ->
            finishLoading()
            isLoadingTarget.set(false)

            showGuide(target)

            checkTargetStatus()

            // Bed data is replaced on every target load, and a null list clears the scene's beds.
            binding.sceneView.addBedData(target.bedData ?: emptyList())
            bedView?.click {
                TrackHelper.onEvent("FS.BedImage.click")
            }

            binding.tvSleepDayCount.setText(getString(R.string.main_new2_sleep_day_count).format(target.sleepTotalDays))

            // Nullable lookups, so if the layout lacks one of these views that label is simply not
            // updated.
            findViewById<TextView>(R.id.tvSleepTime)?.setText(target.startTime)

            findViewById<TextView>(R.id.tvWakeTime)?.setText(target.endTime)

            refreshWaitTime()
        }
    }

    /**
     * Decision tree, for example: if the target reports sleeping and isWakeUpLose, the stop
     * request is sent; if it reports sleeping otherwise, the sleeping UI is shown; if not
     * sleeping, the waiting UI is shown, and then an ongoing nap opens NapIngActivity, while no
     * nap goes on to checkTaskInterrupt.
     */
    private fun checkTargetStatus() {
        SleepHelper.getTarget { target ->
            if (target.isSleeping()) {
                //睡眠中
                if (target.isWakeUpLose()) {
                    //需要起床
                    postEnd()
                } else {
                    statusSleeping()
                }
            } else {
                //待入睡
                statusWaitSleep()
                if (target.isNapIng()) {
                    //小睡中
                    NapHelper.setData(target)
                    // NapHelper gets the target before the nap screen starts, and napType is
                    // passed along with it.
                    NapIngActivity.start(requireActivity(), target.napType)
                } else {
                    checkTaskInterrupt()
                }
            }
        }
    }

    /**
     * While the user is away from a sleep, tvLeaveTime shows the hours and minutes from now until
     * missingTime. A null missingTime or a parse error is caught and shown through
     * NetHelper.showError, leaving the label visible with its old text.
     */
    private fun checkTaskInterrupt() {
        SleepHelper.getTarget { target ->
            if (target.isLeaving()) {
                //暂离中
                try {
                    binding.tvLeaveTime.visible()
                    val dateStr = target.missingTime!!
                    val cal = CalendarHelper.parse(dateStr)
                    val now = Calendar.getInstance()
                    // The interval is taken from now to missingTime; only its first two
                    // components, hours and minutes, are used.
                    val (h, min) = CalendarHelper.getInterval(now, cal)
                    binding.tvLeaveTime.setText(Spanny().append(
                        getString(R.string.main_leave_card_effect) + ":",
                        ForegroundColorSpan(Color.parseColor("#6D574B"))
                    ).append(
                        ("%s" + getString(R.string.hour) + "%s" + getString(R.string.minute)).format(
                            h, min
                        ), ForegroundColorSpan(Color.parseColor("#F69A9A"))
                    ))
                } catch (e: Throwable) {
                    NetHelper.showError(e)
                }
            } else {
                binding.tvLeaveTime.gone()
                // An interrupted target that is not in the away state triggers a server check; the
                // local state alone does not decide the outcome.
                if (target.isInterrupt()) {
                    //检测失败弹窗
                    getTaskInterrupt()
                }
            }
        }
    }

    /**
     * If the server says the sleep has failed, the interruption is posted and its result shown.
     * Otherwise the target is reloaded, which runs checkTargetStatus and this check again.
     */
    private fun getTaskInterrupt() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                fetchTaskInterrupt()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            if (result.data?.isSleepfail == true) {
                //睡眠已失败
                postTaskInterrupt()
            } else {
                getTarget()
            }
        }
    }

    private fun postTaskInterrupt() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                // Qualified with the package, so the package-level function is called; inside this
                // class an unqualified postTaskInterrupt() would resolve to this member method
                // itself.
                com.solnevik.sleep.pages.main.postTaskInterrupt()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The dialog is shown first and the target reloaded after it, so the scene reflects
            // the recorded failure.
            showTargetInterruptDialog(result.data!!)
            getTarget()
        }
    }

    private fun showTargetInterruptDialog(data: TaskInterruptResult) {
        // No dialog is shown when both reward and storage are null or empty, but the caller still
        // reloads the target.
        if (data.reward.isNullOrEmpty() && data.storage.isNullOrEmpty()) return
        val dialog = TargetInterruptDialog(requireActivity())
        dialog.show()
        dialog.setData(data)
    }

    /**
     * Before a sleep, the label counts toward realStartTime, or counts the overrun since that time
     * once it has passed; during a sleep it counts toward realEndTime. A null time leaves the old
     * text in place. It runs on every target load, on resume and on each AppLoopEvent.
     */
    private fun refreshWaitTime() {
        SleepHelper.getTarget { target ->
            val now = CalendarHelper.getCalendar()
            if (!isSleeping()) {
                target.realStartTime?.let {
                    val cal = CalendarHelper.parse(it)
                    // arrayOf mixes a String with numbers, so str, h and min are typed Any: str is
                    // cast to CharSequence for Spanny and the numbers go into format unchanged.
                    val (str, h, min) = if (now.after(cal)) {
                        val (h, min) = CalendarHelper.getInterval(cal, now)
                        arrayOf(getString(R.string.main_sleep_time_over_time), h, min)
                    } else {
                        val (h, min) = CalendarHelper.getInterval(now, cal)
                        arrayOf(getString(R.string.main_wait_sleep_time), h, min)
                    }
                    val hStr = getString(R.string.hour)
                    val minStr = getString(R.string.minute)
                    // Minutes are zero-padded and hours are not: for example h=1, min=5 gives "1"
                    // + hour string + "05" + minute string.
                    val timeStr =
                        ("%s" + hStr + "%02d" + minStr).format(
                            h, min
                        )

                    binding.tvWaitTime.setText(
                        Spanny().append(str as CharSequence, ForegroundColorSpan(
                            Color.parseColor("#6D574B")
                        )).append(
                            timeStr, ForegroundColorSpan(
                                Color.parseColor("#FF9595")
                            )
                        )
                    )
                }
            } else {
                target.realEndTime?.let {
                    val cal = CalendarHelper.parse(it)
                    val (h, min) = CalendarHelper.getInterval(now, cal)
                    val hStr = getString(R.string.hour)
                    val minStr = getString(R.string.minute)
                    val timeStr =
                        ("%s" + hStr + "%02d" + minStr).format(
                            h, min
                        )

                    binding.tvWaitTime.setText(
                        Spanny().append(
                            getString(R.string.main_new2_wake_time_interval),
                            ForegroundColorSpan(Color.parseColor("#6D574B"))
                        ).append(
                            timeStr, ForegroundColorSpan(
                                Color.parseColor("#FF9595")
                            )
                        )
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLoopEvent(event: AppLoopEvent) {
        refreshWaitTime()
    }

    /**
     * Reloads the user, so the VIP state refreshes, then removes both the donate float and the
     * spell float; any error is reported rather than thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        loadUser()
        try {
            dismissDonateFloat()
            EasyFloat.dismiss(floatTag)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: UpdateUserUIEvent) {
        loadUser()
    }

    /**
     * The charge advice dialog is skipped when the device is charging or KVConfig.chargeNotNotify
     * is set; otherwise checkPermission runs only after that dialog's onDismiss fires.
     */
    private fun reqPermission(onAllow: () -> Unit) {
        if (SleepHelper.isCharging() || KVConfig.chargeNotNotify) {
            checkPermission(onAllow)
        } else {
            showChargeAdviceDialog {
                checkPermission(onAllow)
            }
        }
    }

    /**
     * The permission dialog is skipped only when overlay, usage-option and notification access are
     * all present. Otherwise onAllow runs only from the dialog's onSureListener.
     */
    private fun checkPermission(onAllow: () -> Unit) {
        if (!PermissionUtils.isGrantedDrawOverlays() || !AppUsageService.hasOption() || !PermissionHelper.hasNotify()) {
            showPermissionDialog {
                onAllow()
            }
        } else {
            onAllow()
        }
    }

    private fun showChargeAdviceDialog(block: () -> Unit = {}) {
        val chargeDialog = ChargeAdviceDialog()
        chargeDialog.showNowAllowingStateLoss(supportFragmentManager)
        chargeDialog.onDismiss = {
            block()
        }
    }

    private fun showPermissionDialog(block: () -> Unit) {
        val permissionDialog = PermissionDialog()
        permissionDialog.showNowAllowingStateLoss(supportFragmentManager)
        permissionDialog.onSureListener = {
            block.invoke()
        }
    }

    /**
     * When status is not -1, the target is reloaded and WindowHelper.checkPermission gets a flag
     * for operationType 2; the sleep starts only if isOpenCheckUsage is set afterwards. A status
     * of -1 marks sleep as already running and opens the sleeping screen without initSleep.
     */
    private fun postStart() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                postStartSleep()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            if (result.data!!.status != -1) {
                Repo.getTarget(requireActivity(), onSuccess = { target ->
                    WindowHelper.checkPermission(
                        requireActivity(),
                        target.operationType == 2
                    ) {
                        if (!WindowHelper.isOpenCheckUsage) {
                            return@checkPermission
                        }
                        App.get().initSleep()

                        SleepIngActivity.start(requireActivity())
                    }
                })
            } else {
                SleepHelper.isSleeping.set(true)
                showTopToast(getString(R.string.main_has_sleeping))
                SleepIngActivity.start(requireActivity())
            }
        }
    }

    /**
     * "BeginSleep" is tracked on the tap itself, before the charge and permission dialogs resolve,
     * so it is sent even if postStart never runs.
     */
    private fun sleepButtonClick() {
        if (currentStatus == STATUS_WAIT_SLEEP) {
            reqPermission {
                postStart()
            }
            TrackHelper.onEvent("BeginSleep")
        } else {
            postEnd()
        }
    }

    /**
     * Sets the shared sleeping flag together with the sleeping UI, which hides the normal bottom
     * bar, shows the mask and dream bubble, and hides the person.
     */
    fun statusSleeping() {
        SleepHelper.isSleeping.set(true)
        currentStatus = STATUS_SLEEPING
        binding.sleepButton.setImageResource(R.drawable.ic_main_new2_status_can_cancel)
        binding.bottomButtons.gone()
        binding.sleepingBottomButtons.visible()
        binding.sleepingMask.visible()
        windowView?.setImageResource(R.drawable.ic_main_new2_sleeping_window)
        personView?.gone()
        dreamBubble?.visible()
    }

    /**
     * Restores the waiting UI and currentStatus but leaves SleepHelper.isSleeping as it is; only
     * postEnd clears that flag.
     */
    private fun statusWaitSleep() {
        currentStatus = STATUS_WAIT_SLEEP
        binding.sleepButton.setImageResource(R.drawable.ic_main_new2_start_sleep)
        binding.bottomButtons.visible()
        binding.sleepingBottomButtons.gone()
        binding.sleepingMask.gone()
        windowView?.setImageResource(R.drawable.ic_main_scene_window)
        personView?.visible()
        dreamBubble?.gone()
    }

    /**
     * The can-wake and can-give-up states change only currentStatus and the button image; the rest
     * of the sleeping UI stays as statusSleeping left it.
     */
    private fun statusCanWake() {
        currentStatus = STATUS_CAN_WAKE
        binding.sleepButton.setImageResource(R.drawable.ic_main_new2_status_can_wake)
    }

    private fun statusCanGiveUp() {
        currentStatus = STATUS_CAN_GIVE_UP
        binding.sleepButton.setImageResource(R.drawable.ic_main_new2_status_can_give_up)
    }

    /**
     * Detaches the person view from its parent if it exists; afterwards personView returns null
     * until addPersonView applies the person again.
     */
    private fun removePersonView() {
        LogHelper.debug("removePersonView")
        (personView?.parent as? ViewGroup)?.apply {
            removeView(personView!!)
        }
    }

    private fun addPersonView() {
        LogHelper.debug("addPersonView")
        // The scene builds the person from the clothes list at the fixed personX and personY; an
        // empty list is passed when no decor has loaded.
        binding.sceneView.applyPerson(personDecor ?: emptyList(), personX, personY)
        personView?.click {
            debugToast("${it.x.toInt()},${it.y.toInt()}")
        }
    }

    /**
     * Re-checks the sleep phase, radio animation, cached dream ball and countdown each time the
     * screen returns to the foreground, without reloading the target.
     */
    override fun onResume() {
        super.onResume()
        checkStatus()
        checkRadioStatus()
        checkDreamBall()
        refreshWaitTime()
    }

    override fun onDestroy() {
        // The spell countdown timer runs on its own thread and is cancelled here so it stops
        // posting to this activity.
        spellTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Example with lastCancelledTime 23:30, canGetUpTime 07:00 and forcedStopTime 12:00: at 23:00
     * the state is sleeping, at 01:00 can-give-up, at 08:00 can-wake, and at 13:00 or exactly on a
     * boundary it is unchanged. A missing field throws at !! and is shown by NetHelper.showError.
     */
    private fun checkStatus() {
        SleepHelper.getTarget { target ->
            target.sleepData ?: return@getTarget
            val now = Calendar.getInstance()
            try {
                val startTime = CalendarHelper.parse(target.sleepData?.lastCancelledTime!!)
                val endTime = CalendarHelper.parse(target.sleepData?.canGetUpTime!!)
                val maxSleepTime = CalendarHelper.parse(target.sleepData?.forcedStopTime!!)
                binding.apply {
                    if (now.before(startTime)) {
                        statusSleeping()
                    } else if (now.after(startTime) && now.before(endTime)) {
                        statusCanGiveUp()
                    } else if (now.after(endTime) && now.before(maxSleepTime)) {
                        statusCanWake()
                    }
                }
            } catch (e: Throwable) {
                NetHelper.showError(e)
            }
        }
    }

    /**
     * A second call while a request is in flight only shows loading. The flag is cleared both
     * right after the request returns and in the onEnd callback passed to launchWithLoading.
     */
    private fun postEnd() {
        if (isPostEnding.get()) {
            showLoading()
            return
        }
        isPostEnding.set(true)
        launchWithLoading(onEnd = { isPostEnding.set(false) }) {
            val body = TimeBody(CalendarHelper.getCurrentTime())
            val result = withContext(Dispatchers.IO) {
                postStopSleep(body)
            }
            isPostEnding.set(false)
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The local cleanup below runs after every successful response, including status -1:
            // the sleeping service, windows and usage service are stopped and the sleeping flag is
            // cleared.
            val data = result.data!!
            requireActivity().let { act ->

                SleepIngService.stop()
                SleepHelper.isSleeping.set(false)
                WindowHelper.dismissSleepView()
                WindowHelper.dismissWrapSleepView()
                AppUsageService.stop(act)
                LogHelper.outFile("结束睡眠")

                if (data.status != -1) {

                    // A cancelled sleep records the current time in KVConfig.cancelSleepDate,
                    // formatted with CalendarHelper.yyyy_MM_dd_HH_mm_ss, and leaves music playing;
                    // any other outcome pauses all music.
                    if (data.isSleepCancel()) {
                        KVConfig.cancelSleepDate =
                            CalendarHelper.format(Calendar.getInstance(), CalendarHelper.yyyy_MM_dd_HH_mm_ss)
                    } else {
                        MusicHelper.pauseAll()
                    }

                    //睡眠成功
                    if (data.isSleepDone()) {
                        TrackHelper.onEvent("S.SleepS.Show", "success")
                        TodayReportActivity.start(act, data)
                    }
                    //睡眠失败
                    if (data.isSleepFail()) {
                        TrackHelper.onEvent("S.SleepS.Show", "fail")
                    }

                    // The target is reloaded here directly and UpdateTargetEvent is posted as
                    // well, so this screen's own onUpdateTarget loads the target once more.
                    getTarget()

                    EventBus.getDefault().post(UpdateTargetEvent())
                    EventBus.getDefault().post(RefreshLodgerEvent())

                    // operationType 2 is tracked as "SleepSuccess" and 3 as "SleepFailed"; other
                    // values send nothing.
                    when (data.operationType) {
                        2 -> TrackHelper.onEvent("SleepSuccess")
                        3 -> TrackHelper.onEvent("SleepFailed")
                    }
                } else {
                    showTopToast("没有正在进行的睡眠")
                }
            }
        }
    }

    /**
     * Runs on every target load and returns unless a user is cached and one of the two guides can
     * still be shown. Scenes 4 and 3 are built first because the shorter paths below need them.
     */
    private fun showGuide(target: TargetResult) {
        val user = UserHelper.user ?: return
        if (!user.canShowGuideOne() && !user.canShowGuideTwo()) return

        val stepScene4 = StepScene.open().apply {
            onFinishInflateListener = {
                it.findViewById<View>(R.id.btnHostel)?.click(StartDreamHostelGuideClick(this@MainNew2Activity))
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
            anchorWith(binding.btnHostel)
            addHighLight(R.layout.guide_cat_hand_4, 0)
            addCurtain(R.layout.layout_guide_4)
        }

        val stepScene3 = StepScene.open().apply {
            onFinishInflateListener = {
                val btnState = it.findViewById<TextView>(R.id.btnState)
                val progressBtn = it.findViewById<ProgressButton>(R.id.progressBtn)
                val tvDesc = it.findViewById<TextView>(R.id.tvDesc)
                btnState.setBackgroundResource(R.drawable.ic_main_new_sleep_btn)
                btnState.click {
                    btnState.gone()
                    tvDesc?.gone()
                    progressBtn?.visible()
                    // Tapping the state button swaps it for the progress button and asks the
                    // server to complete guide one; completeOneGuide then shows stepScene4.
                    completeOneGuide(stepScene4)
                }
                tvDesc?.suYuan2()
            }

            anchorWith(binding.sleepButton, R.layout.guide_state_btn)
            addHighLight(R.layout.layout_guide_3, 3)
            addHighLight(R.layout.guide_cat_hand_3, 0)
        }

        // Guide one is finished but guide two is not, so the guide goes straight to the hostel
        // step.
        if (!user.canShowGuideOne() && user.canShowGuideTwo()) {
            pGuide.showStep(stepScene4)
            return
        }

        // The target was just set from inside the guide, so the guide resumes at the sleep-button
        // step instead of restarting.
        if (isGetTargetByGuide.get()) {
            pGuide.showStep(stepScene3)
            return
        }

        val stepScene2 = StepScene.open().apply {
            onFinishInflateListener = {
                val guideTargetView = it.findViewWithTag<View>("target")
                guideTargetView?.click {
                    // The highlighted target copy opens SetTargetActivity with true; the normal
                    // targetView click opens it without that flag.
                    SetTargetActivity.start(requireActivity(), true)
                }
            }

            this@MainNew2Activity.targetView?.let {
                anchorWith(it)
            }
            addHighLight(R.layout.layout_guide_2, 0)

        }

        val stepScene1 = StepScene.open().apply {
            onFinishInflateListener = {
                val btnNext = it.findViewById<View>(R.id.btnNext)
                btnNext?.click {
                    pGuide.showStep(stepScene2)
                }
                it.findViewById<TextView>(R.id.tvDesc)?.suYuan2()
            }
            addCurtain(R.layout.layout_guide_1)
        }

        TrackHelper.onEvent("ShowNewGameCourse")

        // Posted so the first step is shown after the current layout pass; step 1's Next button
        // leads to step 2.
        binding.root.post {
            pGuide.showStep(stepScene1)
        }
    }

    /**
     * The next scene is always reached when the request succeeds: directly when there is no reward
     * or isError is set, or after the reward dialog and any lodger dialog close. On failure only
     * the toast is shown and the guide stops.
     */
    fun completeOneGuide(scene: StepScene) {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                fetchCompleteOne()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            if (!data.isError && !data.reward.isNullOrEmpty()) {
                TrackHelper.onEvent("GetNoviceRewards")
                val dialog = GuideTargetEndDialog(requireActivity())
                dialog.setData(data)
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
            } else {
                pGuide.showStep(scene)
            }
        }
    }

    /**
     * Returns without calling onDismiss when there are no guests, so callers check guest first. On
     * close it refreshes the lodger count and then runs onDismiss.
     */
    private fun showReceiveLodgerDialog(data: RewardResult, onDismiss: () -> Unit = {}) {
        if (data.guest.isNullOrEmpty()) return
        val dialog = ReceiveLodgerDialog(requireActivity())
        dialog.show()
        dialog.setData(data)
        dialog.setOnDismissListener {
            if (data.guest!!.isNotEmpty()) {
                getLodgerNum()
            }
            onDismiss()
        }
    }

    /**
     * Failures are silent, and a null guestListNum leaves the lodger display as it was.
     */
    private fun getLodgerNum() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                fetchMainNum()
            }
            if (result.isFailure()) return@launchWithLoading
            result.data?.guestListNum?.let {
                showLodgerText(it)
            }
        }
    }

    /**
     * For example, num=3 shows tip1, then "3" in its own colour, then tip2. After 5 seconds the
     * text is hidden and the lodger icon shown; the delayed swap is not cancelled, so each call
     * schedules its own. A num below 1 hides both.
     */
    private fun showLodgerText(num: Int) {
        if (num < 1) {
            binding.ivMainLodger.gone()
            binding.tvLodgerText.gone()
            return
        }
        binding.ivMainLodger.gone()
        binding.tvLodgerText.visible()
        binding.tvLodgerText.setText(
            Spanny()
                .append(
                    getString(R.string.main_reward_tip1),
                    ForegroundColorSpan(Color.parseColor("#634F44"))
                )
                .append(num.toString(), ForegroundColorSpan(Color.parseColor("#9199DF")))
                .append(
                    getString(R.string.main_reward_tip2),
                    ForegroundColorSpan(Color.parseColor("#634F44"))
                )
        )
        binding.root.postDelayed(
            {
                binding.ivMainLodger.visible()
                binding.tvLodgerText.gone()
            },
            5000
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLodgerEvent(event: RefreshLodgerEvent) {
        // Triggered after each successful postEnd and, through getLodgerNum, refreshes the lodger
        // text.
        getLodgerNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBedEvent(event: ChangeBedEvent) {
        // The scene's bed comes with the target.
        getTarget()
    }

    /**
     * The handler runs once, the first time the main message queue goes idle, which keeps these
     * three loads out of startup work; returning false removes it afterwards.
     */
    private fun startIdleHandler() {
        Looper.myQueue().addIdleHandler {
            Repo.getWhiteList()
            Repo.getConfig {}
            Repo.loadCalendarData(this@MainNew2Activity)
            return@addIdleHandler false
        }
    }

    /**
     * Written by onUpdateTarget from the event's isGuide and read by showGuide; nothing shown here
     * resets it.
     */
    private val isGetTargetByGuide = AtomicBoolean(false)

    /**
     * Visitors are ignored. Both guide flags are saved on the cached user before the delayed
     * calls, because getFloat and showDonateView skip users whose flags are false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideCompleteEvent(event: GuideCompleteEvent) {
        if (UserHelper.user?.isVisitorsLogin == true) return
        UserHelper.user?.also {
            it.oneGuide = true
            it.twoGuide = true
            UserHelper.save(it)
        }
        binding.root.postDelayed({
            getPopPic()
            getFloat()
        }, 500)
    }

    /**
     * Failures are silent; a success shows NewUserDialog with data!!.
     */
    private fun getPopPic() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                fetchPopPic()
            }
            if (result.isFailure()) return@launchWithLoading
            showNewUserDialog(result.data!!)
        }
    }

    /**
     * Shared by showSpellFloat, getFloat and onDonateEvent, so one spell float exists under this
     * tag.
     */
    internal val floatTag = "main_spell_float"

    /**
     * Requires a login, and guide flags that are not false, where null counts as done. A VIP gets
     * the spell float dismissed and nothing else. Otherwise status 1 shows the spell float and any
     * other status replaces it with the donate float.
     */
    private fun getFloat() {
        if (!UserHelper.isLogin()) return
        if (UserHelper.user!!.oneGuide != false && UserHelper.user!!.twoGuide != false) {
            //是vip不展示浮窗
            if (UserHelper.user?.isVip == true) {
                EasyFloat.dismiss(floatTag)
                return
            }

            launchWithLoading(false) {
                val result = withContext(Dispatchers.IO) {
                    fetchSpellFloat()
                }
                if (result.isFailure()) {
                    debugToast(result.msg)
                    return@launchWithLoading
                }
                val data = result.data!!
                if (data.status == 1) {
                    showSpellFloat(data)
                } else {
                    EasyFloat.dismiss(floatTag)
                    UserHelper.fetchUser {
                        showDonateView(it)
                    }
                }
            }
        }
    }

    private fun showNewUserDialog(data: PopPicResult) {
        val newUserDialog = NewUserDialog(this@MainNew2Activity)
        newUserDialog.show()
        newUserDialog.setData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadUser()
    }

    private fun dismissDonateFloat() {
        EasyFloat.dismiss("donateView")
    }

    /**
     * Uses the same guide check as getFloat (null passes). The donate float shows for non-VIP
     * users who have not closed it; otherwise it is dismissed. Errors while building it are
     * reported, not thrown.
     */
    fun showDonateView(user: User) {
        if (!UserHelper.isLogin()) return
        if (user.oneGuide == false || user.twoGuide == false) return
        if (!UserHelper.isVip() && !clickCloseDonate) {
            try {
                EasyFloat.with(this@MainNew2Activity).setTag("donateView")
                    .setLayout(R.layout.layout_main_donate) {
                        checkDonateViewStatus(it)
                    }
                    .setSidePattern(SidePattern.RESULT_SIDE)
                    .setGravity(
                        Gravity.END or Gravity.BOTTOM,
                        offsetY = -dp2px(this@MainNew2Activity, 90F).toInt()
                    )
                    .show()
            } catch (e: Throwable) {
                NetHelper.reportError(e)
            }
        } else {
            dismissDonateFloat()
        }
    }

    /**
     * Without an end time the spell float is dismissed. Otherwise its layout callback wires the
     * content tap to DonateActivity, starts the countdown in tvTimer, and makes the close button
     * stop the timer and dismiss the float.
     */
    private fun showSpellFloat(data: SpellFloatResult) {
        val endTime = data.spellOrderData?.endTime
        if (endTime.isNullOrEmpty()) {
            EasyFloat.dismiss(floatTag)
            return
        }
        EasyFloat.with(this@MainNew2Activity).setTag(floatTag)
            .setLayout(R.layout.view_float_spell) {
                it?.findViewById<View>(R.id.contentLayout)?.singleClick {
                    DonateActivity.start(requireActivity(), "HomePage")
                }
                //开始倒计时
                it.findViewById<TextView>(R.id.tvTimer)?.apply {
                    startSpellCountDownTime(this, endTime)
                }
                it?.findViewById<View>(R.id.ivCloseFloat)?.singleClick {
                    spellTimer?.cancel()
                    EasyFloat.dismiss(floatTag)
                }
            }
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setGravity(
                Gravity.END or Gravity.BOTTOM,
                -dp2px(this@MainNew2Activity, 16F).toInt(),
                -dp2px(this@MainNew2Activity, 90F).toInt()
            )
            .show()
    }

    /**
     * Ticks every 100 ms after a 100 ms delay on the timer thread and updates the text on the UI
     * thread. For example, 1 h 2 min 3 s left shows "01:02:03". Once the end passes the text is
     * hidden on each tick until the timer is cancelled. An unparsable end time is treated as now,
     * which shows "00:00:00".
     */
    private fun startSpellCountDownTime(textView: TextView, endTime: String) {
        spellTimer?.cancel()
        spellTimer = Timer()
        spellTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val now = Calendar.getInstance()
                    val endCal = try {
                        CalendarHelper.parse(endTime)
                    } catch (e: Throwable) {
                        now
                    }
                    if (now.after(endCal)) {
                        textView.gone()
                    } else {
                        textView.letterSpacing = 0f
                        textView.visible()
                        val (h, min, s) = CalendarHelper.getInterval(now, endCal)
                        val time = "%02d:%02d:%02d".format(h, min, s)
                        textView.text = time
                    }
                }
            }
        }, 100L, 100L)
    }

    /**
     * Closing only hides the float and sets clickCloseDonate, so later showDonateView calls
     * dismiss it. An empty or past newUserTime shows the open-VIP text with tighter letter
     * spacing; otherwise a per-second countdown starts.
     */
    private fun checkDonateViewStatus(view: View) {
        val ivDonate = view.findViewById<ImageView>(R.id.ivDonate)
        val ivClose = view.findViewById<View>(R.id.ivCloseDonate)
        val tvTime = view.findViewById<TextView>(R.id.tvNewUserTime)
        ivClose.click {
            EasyFloat.hide("donateView")
            clickCloseDonate = true
        }
        ivDonate.click {
            DonateActivity.start(requireActivity(), "HomePage")
        }
        val newUserTime = UserHelper.user?.newUserTime
        if (newUserTime.isNullOrEmpty()) {
            tvTime.setText(getString(R.string.main_open_vip))
            tvTime.letterSpacing = -0.2f
        } else {
            val cal = CalendarHelper.parse(newUserTime)
            if (Calendar.getInstance().after(cal)) {
                tvTime.setText(getString(R.string.main_open_vip))
                tvTime.letterSpacing = -0.2f
            } else {
                startDonateTimer(cal, view)
            }
        }

    }

    /**
     * Reschedules itself on the float's view every second and stops once endCal passes, when it
     * switches to the open-VIP text. For example, 0 h 5 min 9 s left shows "00:05:09".
     */
    private fun startDonateTimer(endCal: Calendar, view: View) {
        val tvTime = view.findViewById<TextView>(R.id.tvNewUserTime)
        val now = CalendarHelper.getCalendar()
        if (now.after(endCal)) {
            tvTime.setText(getString(R.string.main_open_vip))
            tvTime.letterSpacing = -0.2f
        } else {
            tvTime.letterSpacing = 0f
            tvTime.visible()
            val (h, min, s) = CalendarHelper.getInterval(now, endCal)
            val time = "%02d".format(h) + ":" + "%02d".format(min) + ":" + "%02d".format(s)
            tvTime.setText(time)
            view.postDelayed({
                startDonateTimer(endCal, view)
            }, 1000L)
        }
    }

    /**
     * With nothing to play it opens the white noise screen. Otherwise the tracked action reflects
     * the state before toggling, so "OFF" means it was playing, and the radio animation is
     * refreshed afterwards.
     */
    private fun radioClick() {
        if (!MusicHelper.hasPlayingItem()) {
            WhiteNoiseActivity.start(requireActivity())
            TrackHelper.onEvent("FS.Audio.click", mapOf("Action" to "IN"))
            return
        }
        if (MusicHelper.isPlaying()) {
            TrackHelper.onEvent("FS.Audio.click", mapOf("Action" to "OFF"))
        } else {
            TrackHelper.onEvent("FS.Audio.click", mapOf("Action" to "ON"))
        }
        MusicHelper.toggle()
        checkRadioStatus()
    }

    /**
     * Only STATUS_SLEEPING uses the sleeping animation; waiting, can-give-up and can-wake all use
     * the wait-sleep one, and stopped music stops the animation.
     */
    private fun checkRadioStatus() {
        if (MusicHelper.isPlaying()) {
            if (currentStatus == STATUS_SLEEPING) {
                radioView?.load("lobby/dream_sound_sleeping.svga")
            } else {
                radioView?.load("lobby/dream_sound_wait_sleep.svga")
            }
        } else {
            radioView?.stopAnimation()
        }
    }

    /**
     * A failed fetch keeps the previous dreamBallData, so the ball image does not change.
     */
    private fun getDreamBall() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                fetchDreamBall()
            }
            if (result.isFailure()) return@launchWithLoading
            dreamBallData = result.data
            checkDreamBall()
        }
    }

    /**
     * The ball is empty only when the num values across all storage entries add up to 0; any stock
     * plays the animation. A null response or storage leaves the image as it is.
     */
    private fun checkDreamBall() {
        dreamBallData?.also {
            it.storage?.also {
                var count = 0
                var allCount = 0
                for (storage in it) {
                    count += storage.num
                    allCount += storage.maxNum?.toInt() ?: 0
                }
                if (count == 0) {
                    dreamBallView?.setImageResource(R.drawable.ic_dream_ball_empty)
                } else {
                    dreamBallView?.load("svg/dream_ball.svga")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopSleepEvent(event: StopSleepEvent) {
        // Goes through postEnd, so its in-flight guard also applies to stops requested from
        // elsewhere.
        postEnd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLodgerEvent(event: ReceiveLodgerEvent) {
        showReceiveLodgerDialog(event.lodger)
    }

    /**
     * Overload for a single GuestResult; the RewardResult version above is picked by argument
     * type. A null lodger is ignored, and closing the dialog refreshes the lodger count.
     */
    private fun showReceiveLodgerDialog(lodger: GuestResult?) {
        if (lodger == null) return
        val dialog = ReceiveLodgerDialog(requireActivity())
        dialog.show()
        dialog.setData(lodger)
        dialog.setOnDismissListener {
            getLodgerNum()
        }
    }

}
