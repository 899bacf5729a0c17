/*
 * Shows a nap that is in progress. On creation it registers for EventBus events, starts
 * NapIngService and fills the clock and time labels from NapHelper's start time and duration. Each
 * NapRefreshEvent recomputes the shown time. For type 3 it counts down to the end and, once the
 * end has passed, raises the alarm; for any other type it counts up from the start. The
 * hold-to-cancel control and the alarm overlay both end the nap through postEnd. postEnd reports
 * the end to the server and, on success, tears down the service, alarm and music before showing
 * NapEndDialog. Back presses are swallowed.
 */
package com.solnevik.sleep.pages.nap

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.NapAlarmEvent
import com.solnevik.sleep.beans.event.NapRefreshEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.databinding.ActivityNapingBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.NapHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.services.NapIngService
import com.solnevik.sleep.widgets.drawables.BottomToTopDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 小懒睡觉中（计时打卡、正计时）
 */
class NapIngActivity : ViewBindingActivity<ActivityNapingBinding>() {

    /**
     * The mode is read once from the launch intent and defaults to 3 when the extra is absent;
     * every branch on type compares against 3.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 3) }

    companion object {

        private const val EXTRA_TYPE = "extra_type"

        /**
         * The caller chooses the mode here: 3 shows the planned end time and a countdown, and any
         * other value shows elapsed time instead.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, NapIngActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): ActivityNapingBinding {
        return ActivityNapingBinding.inflate(layoutInflater)
    }

    /**
     * Registration happens on creation, so onRefreshEvent can receive NapRefreshEvent from then
     * on.
     */
    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        NapIngService.start()

        binding.ivTitle.setImageResource(
            CalendarHelper.getHelloImg()
        )

        binding.cancelProgressBar.bgColor = Color.parseColor("#4DFFFFFF")
        // postEnd runs when the hold-to-cancel progress completes; the image view drives that
        // progress through bindProgressBar, and its down/up callbacks only swap the background.
        binding.cancelProgressBar.onCancelListener = {
            postEnd()
        }
        binding.cancelImageView.bindProgressBar(binding.cancelProgressBar)
        binding.cancelImageView.onActionDown = {
            binding.cancelImageView.setBackgroundResource(
                R.drawable.bg_cancel_sleep_touch
            )
        }
        binding.cancelImageView.onActionUp = {
            binding.cancelImageView.setBackgroundResource(
                R.drawable.bg_cancel_sleep_normal
            )
        }

        // The background bitmap arrives through a callback, so the root keeps its default
        // background until loading finishes.
        loadBitmap(R.drawable.bg_sleeping) {
            val bg = BottomToTopDrawable()
            bg.setBitmap(it)
            binding.root.background = bg
        }

        bindViews()
    }

    override fun initListener() {
        binding.viewFlipClock.click {
            FlipClockActivity.start(requireActivity(),type)
            TrackHelper.onEvent("R.Clock.click")
        }

        binding.viewMusic.click {
            WhiteNoiseActivity.start(requireActivity())
            TrackHelper.onEvent("ClickWhiteNoise","Rest")
        }
    }

    override fun initData() {
        setTime()
    }

    /**
     * The end is the start plus napDuration in whole minutes. For example, a 13:00 start with
     * duration 30 gives 13:30, and the clock view times that span.
     */
    private fun setTime() {
        val startTime = NapHelper.napStartTime
        val startTimeDate = CalendarHelper.parse(startTime)
        val endTimeDate = CalendarHelper.cloneCalendar(startTimeDate).apply {
            add(Calendar.MINUTE, NapHelper.napDuration.toInt())
        }

        binding.clockView.startTimer(startTimeDate, endTimeDate)
    }

    private fun bindViews() {
        // Only mode 3 has a planned end, so the alarm time row is hidden in every other mode.
        if (type == 3) {
            bindTime()
            binding.viewAlarmTime.visible()
        } else {
            binding.viewAlarmTime.gone()
        }
    }

    private fun bindTime() {
        //小懒开始时间
        val startTime = NapHelper.napStartTime
        val startTimeDate = CalendarHelper.parse(startTime)
        //小懒结束时间
        val endTimeDate = CalendarHelper.cloneCalendar(startTimeDate).apply {
            add(Calendar.MINUTE, NapHelper.napDuration.toInt())
        }
        val endTime = CalendarHelper.format(endTimeDate, CalendarHelper.HH_mm)

        //计算出时长
        val interval = CalendarHelper.getInterval(startTimeDate, endTimeDate)
        // Two entries of getInterval's result are zero-padded into two fields; for example, 0 and
        // 30 become "00:30".
        val sleepTime = String.format("%02d:%02d", interval[1], interval[2])
        binding.tvTime.text = sleepTime

        //显示何时自动结束
        binding.tvAlarmTime.text = endTime
    }

    /**
     * The current time is sent as the end of the nap; launchWithLoading presumably shows a loading
     * indicator while the IO call runs.
     */
    fun postEnd() {
        val endTime = CalendarHelper.getCurrentTime()
        val body = NapEndBody(endTime)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.napApi.postEnd(body)
            }

            // On failure the server message is shown and nothing is torn down, so the nap keeps
            // running and the user can try again.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A successful result is assumed to carry data; a null here would throw.
            val data = result.data!!
            //非正在进行时，不往下走，需要重新发起
            if (data.status == -1) {
                showTopToast("没有正在进行的小懒")
                return@launchWithLoading
            }

            // The service, alarm overlay and music are all stopped before the dialog appears, so
            // nothing keeps running behind it.
            Repo.getTarget(requireActivity())
            NapIngService.stop()
            WindowHelper.dismissNewNapAlarmView()
            MusicHelper.pauseAll()

            NapEndDialog.newInstance(data).run {
                showNowAllowingStateLoss(supportFragmentManager)
                // The listener is attached after showing the dialog. When the dialog is dismissed,
                // this screen closes, NapNewActivity opens with true, and RefreshLodgerEvent is
                // posted.
                onDismissListener = {
                    finish()
                    //开始下一次
                    NapNewActivity.start(this@NapIngActivity.requireActivity(), true)
                    //刷新时光机
                    EventBus.getDefault().post(RefreshLodgerEvent())
                }
            }
        }
    }

    //禁止back键返回
    override fun onBackPressed() {

    }

    /**
     * Runs on the main thread for each refresh; type never changes, so each event follows the same
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: NapRefreshEvent) {
        if (type == 3) {
            refreshTiming()
        } else {
            refreshFree()
        }
    }

    private fun refreshTiming() {
        //刷新番茄钟
        binding.clockView.refreshUI()

        //小懒开始时间
        val startTime = NapHelper.napStartTime
        val startTimeDate = CalendarHelper.parse(startTime)
        //小懒结束时间
        val endTimeDate = CalendarHelper.cloneCalendar(startTimeDate).apply {
            add(Calendar.MINUTE, NapHelper.napDuration.toInt())
        }

        // diffMs is the time remaining. For example, 90,500 ms gives 1 minute and 30 seconds,
        // shown as "01:30". Minutes are not capped at 59, so 75 minutes shows as "75:00".
        val currentTime = CalendarHelper.getCalendar()
        //大于则在进行中 小于则说明已经完成
        val diffMs = endTimeDate.timeInMillis - currentTime.timeInMillis
        if(diffMs>0){
            val diffMinute = diffMs / 1000 / 60
            val diffSecond = diffMs / 1000 % 60
            val sleepTime = String.format("%02d:%02d", diffMinute, diffSecond)
            binding.tvTime.text=sleepTime
        }else{
            val sleepTime = String.format("%02d:%02d", 0, 0)
            binding.tvTime.text=sleepTime
        }


        //如果过了闹钟时间触发闹钟
        if (currentTime.after(endTimeDate)) {
            LogHelper.outFile("小懒闹钟时间到了")
            EventBus.getDefault().post(NapAlarmEvent())
            WindowHelper.lightScreen(requireActivity())
            NapIngService.stop()
            binding.root.postDelayed({
               WindowHelper.showNewNapAlarmView {
                   postEnd()
               }
            }, 2000)
        }
    }

    /**
     * Elapsed time is counted from the start. If the start is not yet in the past, diffMs is not
     * positive and the label keeps its previous text.
     */
    private fun refreshFree() {
        //小懒开始时间
        val startTime = NapHelper.napStartTime
        val startTimeDate = CalendarHelper.parse(startTime)
        val currentTime = CalendarHelper.getCalendar()

        //已经过去的时长
        val diffMs = currentTime.timeInMillis - startTimeDate.timeInMillis
        if(diffMs>0){
            val diffMinute = diffMs / 1000 / 60
            val diffSecond = diffMs / 1000 % 60
            val sleepTime = String.format("%02d:%02d", diffMinute, diffSecond)
            binding.tvTime.text=sleepTime
        }
    }

    /**
     * Music state is re-checked on every resume, so changes made in WhiteNoiseActivity show up
     * here when the user returns.
     */
    override fun onResume() {
        super.onResume()
        startAnim()
    }


    private fun startAnim() {
        // When nothing is playing, the indicator is hidden and any running rotation is stopped.
        if (!MusicHelper.isPlaying()) {
            binding.ivMusicIndicator.gone()
            binding.ivMusic.clearAnimation()
            return
        }

        // The icon turns from 0 to 359 degrees about its centre, once every 15 seconds, linearly
        // and forever. clearAnimation runs first so that repeated resumes restart the rotation
        // rather than stacking it.
        val rotateAnimation = RotateAnimation(
            0f, 359f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 15 * 1000L
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        binding.ivMusicIndicator.visible()
        binding.ivMusic.clearAnimation()
        binding.ivMusic.startAnimation(rotateAnimation)
    }
}
