/*
 * Runs a full-screen flip clock for the sleep, nap and main focus modes, with a moving catView
 * drawn over it. The static start method sends non-VIP users to FlipClockSettingActivity instead
 * of opening this screen. initView restores the saved theme and picks clock or count-up mode from
 * the launch type, then reads the saved FSP switch 100 ms later. The theme index and the FSP flag
 * are written to KVConfig whenever the user changes them. A sleep or nap alarm event arriving
 * through EventBus closes the screen.
 */
package com.solnevik.sleep.pages.clock

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.BarUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.NapAlarmEvent
import com.solnevik.sleep.beans.event.SleepAlarmEvent
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.configs.FlipClockConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityFlipClockBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.NapHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.onAnimationEnd
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import java.util.Calendar
import kotlin.random.Random
import me.jessyan.autosize.internal.CustomAdapt
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 翻牌时钟
 */
class FlipClockActivity : ViewBindingActivity<ActivityFlipClockBinding>(), CustomAdapt {

    companion object {
        const val EXTRA_TYPE = "extra_type"

        const val TYPE_MAIN = 1 //主页聚焦睡觉计时
        const val TYPE_SLEEP = 2 //睡觉中
        const val TYPE_TIMING_NAP = 3 //计时午睡中
        const val TYPE_FREE_NAP = 4 //自由午睡中

        const val FLIP_TYPE_CLOCK = 1 //时钟
        const val FLIP_TYPE_INCREASE = 2 //正计时

        /**
         * Non-VIP callers are sent to the settings page with the same type and return early, so
         * only VIP users ever launch this activity directly.
         */
        fun start(context: Context, type: Int) {
            if (!UserHelper.isVip()) {
                //非vip，跳转到设置页
                FlipClockSettingActivity.start(context, type)
                return

            }

            context.startActivity(Intent(context, FlipClockActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            })
        }
    }

    /**
     * Read lazily from the launching intent, falling back to TYPE_MAIN when the extra is missing;
     * its first use is in initView, after the intent is available.
     */
    private val type by lazy {
        intent.getIntExtra(EXTRA_TYPE, TYPE_MAIN)
    }

    //View是否显示
    private var viewsShowing = true

    //主题选择页面
    private var themeViewShowing = false

    /**
     * The order here must match themeList, because checkedTheme uses one index for both the button
     * to highlight and the theme to apply.
     */
    private val themeButtons: MutableList<View> by lazy {
        mutableListOf(
            findViewById(R.id.ivTheme1),
            findViewById(R.id.ivTheme2),
            findViewById(R.id.ivTheme3),
            findViewById(R.id.ivTheme4),
            findViewById(R.id.ivTheme5)
        )
    }

    private val themeList: MutableList<FlipClockTheme> by lazy {
        mutableListOf(
            FlipClockConfig.theme1,
            FlipClockConfig.theme2,
            FlipClockConfig.theme3,
            FlipClockConfig.theme4,
            FlipClockConfig.theme5,
        )
    }

    /**
     * -1 means no theme applied yet, so the first checkedTheme call with any valid index passes
     * its same-index guard.
     */
    private var checkedIndex = -1

    //翻页类型
    private var flipType = FLIP_TYPE_CLOCK

    //日历
    private val cal = CalendarHelper.getCalendar()

    override fun initViewBinding() = ActivityFlipClockBinding.inflate(layoutInflater)

    override fun initView() {
        //隐藏导航栏
        BarUtils.setNavBarVisibility(this, false)

        //注册事件总线
        EventBus.getDefault().registerOnCreate(this)

        //屏幕常亮
        WindowHelper.keepLightScreen(this)

        //恢复主题
        applyTheme()

        //翻页类型
        flipType = if (type == TYPE_FREE_NAP) FLIP_TYPE_INCREASE else FLIP_TYPE_CLOCK
        // TYPE_FREE_NAP opens in count-up mode; every other type opens as a clock.
        applyFlipType()

        // Until this runs, fspIsOn keeps its initial true, and a toggleFSP tap made before then is
        // replaced by the stored value.
        binding.catView.postDelayed({

            fspIsOn = KVConfig.fspIsOpen
            setCatStatus()

        }, 100)
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }

        binding.btnMusic.singleClick {
            WhiteNoiseActivity.start(requireActivity())
            //track
            TrackHelper.onEvent("ClickWhiteNoise", "Clock")
        }

        binding.btnClock.singleClick {
            // The target comes back through a callback and is passed on to the alarm page.
            SleepHelper.getTarget {
                AlarmClockActivity.start(requireActivity(), it)

                //track
                TrackHelper.onEvent("A.Alarm.Show", "Clock Page")
            }
        }

        binding.btnTheme.singleClick {
            showThemeView()

            //track
            TrackHelper.onEvent("C.Skin.click")
        }

        binding.themeView.singleClick {
            hideThemeView()
        }

        // Uses click rather than singleClick; commonClick either closes the theme panel or shows
        // and hides the overlay controls.
        binding.flipClockView.click {
            commonClick()
        }

        // Each button's position in the list is the theme index it selects.
        themeButtons.forEachIndexed { index, view ->
            view.click {
                checkedTheme(index)
            }
        }

        binding.viewToggle.singleClick {
            toggleFlipType()
        }

        binding.btnFSP.singleClick {
            toggleFSP()
        }

    }

    override fun initData() {
        bindViews()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun applyTheme() {
        var themeId = KVConfig.flipThemeId
        // -1 means no theme was saved: sleep mode then defaults to theme1 and every other type to
        // theme2, e.g. TYPE_SLEEP with nothing saved applies theme1.id.
        if (themeId == -1) {
            themeId =
                if (type == TYPE_SLEEP) FlipClockConfig.theme1.id else FlipClockConfig.theme2.id
        }
        // If no theme matches the stored id, nothing is applied and checkedIndex stays -1.
        themeList.forEachIndexed { index, flipClockTheme ->
            if (flipClockTheme.id == themeId) {
                // save = false so that restoring a theme at startup does not write it back to
                // KVConfig.
                checkedTheme(index, false)
                checkedIndex = index
            }
        }
    }

    private fun checkedTheme(index: Int, save: Boolean = true) {
        // Tapping the theme that is already selected does nothing, which skips re-theming the
        // views.
        if (checkedIndex == index) return

        // All highlights are cleared before the chosen button gets bg_theme_che, so exactly one
        // button is marked.
        themeButtons.forEach {
            it.setBackgroundResource(0)
        }
        themeButtons[index].setBackgroundResource(R.drawable.bg_theme_che)
        checkedIndex = index
        val theme = themeList[checkedIndex]

        binding.flipClockView.applyTheme(theme)

        binding.themeBottomBar.setBackgroundResource(theme.bottomBarColor)
        binding.tvDate.setTextColor(theme.topDateTextColor)
        binding.viewToggle.setBackgroundResource(theme.switchBgRes)
        binding.ivToggle.setImageResource(theme.switchRes)
        binding.tvFlipType.setTextColor(theme.topDateTextColor)

        binding.tvFlipType.setTextColor(theme.switchTextColor)

        // Only user choices are saved; the startup restore passes false.
        if (save) {
            KVConfig.flipThemeId = theme.id
        }
    }

    private fun bindViews() {
        setTime()
        setStatus()
    }

    private fun setStatus() {
        // Chooses which extra controls appear: sleep mode shows the alarm button and alarm status,
        // a timed nap shows the nap's end time, and the main mode, free nap and unknown types show
        // the mode toggle.
        when (type) {
            TYPE_MAIN, TYPE_FREE_NAP -> {
                binding.viewToggle.visible()
            }

            TYPE_SLEEP -> {
                binding.btnClock.visible()
                showAlarmTime()
            }

            TYPE_TIMING_NAP -> {
                binding.viewAlarmTime.visible()
                bindTime()
            }

            else -> {
                binding.viewToggle.visible()
            }
        }
    }

    /**
     * The label shows the nap's end time, not its start: for example, a start of 13:00 with
     * napDuration 30 adds 30 minutes and shows "13:30".
     */
    private fun bindTime() {
        val startCal = CalendarHelper.parse(NapHelper.napStartTime)
        val endCal = CalendarHelper.cloneCalendar(startCal)
        endCal.add(Calendar.MINUTE, NapHelper.napDuration.toInt())
        val startTimeStr = CalendarHelper.format(endCal, CalendarHelper.HH_mm)
        CalendarHelper.getInterval(startCal, endCal)
        binding.tvAlarmTime.text = startTimeStr
    }

    private fun setTime() {
        val weekday = CalendarHelper.getHumanDayOfWeekText()
        val day = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.MM_dd_chinese)
        // Joins the weekday text and the month/day text with a slash.
        binding.tvDate.text = String.format("%s/%s", weekday, day)
    }


    private fun showAlarmTime() {
        SleepHelper.getTarget {
            // The comparison with true treats a null isOpenClock the same as false, so
            // viewNotSetAlarm is shown.
            if (it.isOpenClock == true) {
                binding.viewAlarmTime.visible()
                binding.tvAlarmTime.text = it.clockTime
            } else {
                binding.viewNotSetAlarm.visible()
            }
        }
    }

    private fun showThemeView() {
        themeViewShowing = true
        binding.themeView.visible()
    }

    private fun hideThemeView() {
        themeViewShowing = false
        binding.themeView.gone()
    }

    /**
     * When the theme panel is open, the first tap only closes it; only later taps toggle the
     * overlay controls.
     */
    private fun commonClick() {
        if (themeViewShowing) {
            hideThemeView()
            return
        }

        viewsShowing = !viewsShowing
        toggleViewsShowing()
    }

    private fun toggleViewsShowing() {
        binding.contentView.visibility = if (viewsShowing) View.VISIBLE else View.GONE
    }

    private fun toggleFlipType() {
        // Switches between the two modes; applyFlipType restarts the view and relabels the toggle
        // to name the other mode.
        flipType = if (flipType == FLIP_TYPE_CLOCK) FLIP_TYPE_INCREASE else FLIP_TYPE_CLOCK
        applyFlipType()
    }

    private fun applyFlipType() {
        if (flipType == FLIP_TYPE_CLOCK) {
            showFlipClock()
            binding.tvFlipType.text = getString(R.string.toggle_to_timing)
        } else {
            showFlipIncrease()
            binding.tvFlipType.text = getString(R.string.toggle_to_clock)
        }
    }

    //显示时钟
    private fun showFlipClock() {
        binding.flipClockView.startClock()
    }

    //显示正计时
    private fun showFlipIncrease() {
        binding.flipClockView.startIncrease(cal)
    }

    /**
     * Both alarm handlers run on the main thread, so finish() is called there when an alarm fires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepAlarmEvent(event: SleepAlarmEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNapAlarmEvent(event: NapAlarmEvent) {
        finish()
    }

    /**
     * AutoSize adaptation uses a design size of 812 dp, measured against the screen width.
     */
    override fun getSizeInDp(): Float = 812f

    override fun isBaseOnWidth(): Boolean = true


    /**
     * fsp状态
     */
    internal var fspIsOn = true


    /**
     * Flips the flag, updates the icon and animation, then saves the new value so the delayed read
     * in initView restores it next time.
     */
    private fun toggleFSP() {
        fspIsOn = !fspIsOn

        setCatStatus()

        KVConfig.fspIsOpen = fspIsOn
    }

    /**
     * Turning the switch off cancels both pass animations and hides catView. startCatAnim and the
     * end callbacks also check fspIsOn, so no new pass starts after this.
     */
    private fun setCatStatus() {
        if (fspIsOn) {
            binding.ivFSPStatus.setImageResource(R.drawable.ic_fsp_on)
        } else {
            binding.ivFSPStatus.setImageResource(R.drawable.ic_fsp_off)
        }

        if (fspIsOn) {
            startCatAnim()
        } else {
            catForwardAnim?.cancel()
            catReverseAnim?.cancel()
            binding.catView.animation?.cancel()
            binding.catView.clearAnimation()
            binding.catView.gone()
        }
    }

    /**
     * Removes any pending catAnimRun so that a queued restart cannot run on a destroyed activity.
     */
    override fun onDestroy() {

        binding.root.removeCallbacks(catAnimRun)
        super.onDestroy()
    }

    private var catForwardAnim: Animation? = null
    private var catReverseAnim: Animation? = null

    /**
     * Posted when a return pass ends, so each loop starts a fresh cycle with a new random height.
     */
    internal val catAnimRun = Runnable {
        startCatAnim()
    }

    /**
     * Vertical offsets as fractions of the parent's height, e.g. 0.5f places the cat half the
     * parent's height down; one is picked at random for each cycle.
     */
    private val toYValues = arrayOf<Float>(-0.1f, 0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f)

    /**
     * One cycle moves the view right, from -1 to 4.8 of its own width, over 7000 ms at a fixed
     * height. It then moves back over the same span and posts catAnimRun to start again.
     */
    private fun startCatAnim() {
        if (!fspIsOn) return

        binding.catView.visible()

        val toYValue = toYValues[Random.nextInt(toYValues.size)]

        catForwardAnim =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                4.8f,
                Animation.RELATIVE_TO_PARENT,
                toYValue,
                Animation.RELATIVE_TO_PARENT,
                toYValue
            )
        catForwardAnim!!.duration = 7000

        catForwardAnim!!.onAnimationEnd {

            // Stops the loop when FSP was switched off during the forward pass.
            if (!fspIsOn) return@onAnimationEnd

            catReverseAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                4.8f,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_PARENT,
                toYValue,
                Animation.RELATIVE_TO_PARENT,
                toYValue
            )
            catReverseAnim!!.duration = 7000
            // Mirrors the view horizontally for the leftward pass; the next forward pass resets
            // scaleX to 1.
            binding.catView.scaleX = -1f
            catReverseAnim!!.onAnimationEnd {
                if (fspIsOn) {
                    // Posting with no delay starts the next cycle on a later message-loop turn,
                    // not inside this animation's end callback.
                    binding.root.postDelayed(catAnimRun, 0)
                }
            }
            binding.catView.startAnimation(catReverseAnim)
        }

        binding.catView.scaleX = 1f
        binding.catView.startAnimation(catForwardAnim)
    }


}
