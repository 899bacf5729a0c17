/*
 * Runs the two-page white noise screen. It also owns the play button, the volume popup and the
 * sleep timer. Swiping is off, so pages change only through the indicator taps, and onPageSelected
 * restyles the indicators. The @Subscribe handlers keep the play icon, the title and the timer
 * label in step with playback, countdown ticks, the timer's end and audition requests from other
 * code. The companion's lastBackIndex outlives each instance, so the next open can return to the
 * saved page.
 */
package com.solnevik.sleep.pages.music

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.CountDownEvent
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ActivityWhiteNoiseBinding
import com.solnevik.sleep.dialogs.ChangeVolumePop
import com.solnevik.sleep.dialogs.TimerDialog
import com.solnevik.sleep.helpers.SoundHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.pages.music.dialogs.AuditionDialog
import com.solnevik.sleep.services.CloseSoundService
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

class WhiteNoiseActivity : ViewBindingActivity<ActivityWhiteNoiseBinding>() {

    /**
     * Lazy, so the adapter is built on its first use in initView, once the activity exists.
     */
    private val vpAdapter by lazy { WhiteNoiseAdapter(this) }

    override fun initViewBinding(): ActivityWhiteNoiseBinding {
        return ActivityWhiteNoiseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        // Without this registration none of the four @Subscribe handlers below would receive
        // events.
        EventBus.getDefault().registerOnCreate(this)
        SoundHelper.init()
        binding.titleBar.apply {
            setBack(this@WhiteNoiseActivity)
            setBarTitle(getString(R.string.music_page_title))
        }
        binding.viewPager.apply {
            adapter = vpAdapter
            // With swiping off, the indicator clicks in initListener are the only way to change
            // pages.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    checkedPage(position)
                }
            })
            // Posted so it runs after this setup; false jumps to the page without a scroll
            // animation.
            post {
                setCurrentItem(lastBackIndex, false)
            }
        }
        setPlayingTitle()
    }

    override fun initListener() {
        binding.indicatorOptional.click {
            binding.viewPager.currentItem = 1
        }
        binding.indicatorRecommend.click {
            binding.viewPager.currentItem = 0
        }
        binding.viewPlaying.click {
            showChangeVolumePop()
        }
        binding.ivPlay.singleClick {
            playBtnClick()
        }
        binding.ivTiming.singleClick {
            showTimerDialog()
        }
        binding.tvTiming.singleClick {
            showTimerDialog()
        }
    }

    /**
     * Position 0 highlights the recommend indicator, and any other position highlights the
     * optional one with the colours swapped.
     */
    private fun checkedPage(position: Int) {
        if (position == 0) {
            binding.indicatorRecommend.apply {
                setBackgroundResource(R.drawable.ic_music_indicator_checked)
                setTextColor(Color.WHITE)
            }
            binding.indicatorOptional.apply {
                setBackgroundResource(R.drawable.ic_music_indicator_normal)
                setTextColor("#FFCA9C72")
            }
        } else {
            binding.indicatorRecommend.apply {
                setBackgroundResource(R.drawable.ic_music_indicator_normal)
                setTextColor("#FFCA9C72")
            }
            binding.indicatorOptional.apply {
                setBackgroundResource(R.drawable.ic_music_indicator_checked)
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Does nothing when nothing is playing. Otherwise the popup opens above ivTiming, receives the
     * keys of the playing items, and shows the down arrow until it is dismissed.
     */
    private fun showChangeVolumePop() {
        if (MusicHelper.getPlayingItems().isEmpty()) {
            return
        }
        val pop = ChangeVolumePop(this).apply {
            setPopupGravity(Gravity.TOP)
            setBackgroundColor(Color.TRANSPARENT)
        }
        pop.showPopupWindow(binding.ivTiming)
        pop.setData(MusicHelper.getPlayingItems().map { it.key })
        pop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                binding.ivChangeVolume.setImageResource(R.drawable.ic_change_volume)
            }
        })
        binding.ivChangeVolume.setImageResource(R.drawable.ic_sound_down_arrow)
    }

    /**
     * When items are playing, this toggles them and refreshes the icon at once rather than waiting
     * for an event, then broadcasts ClickPlayEvent.
     */
    private fun playBtnClick() {
        if (MusicHelper.getPlayingItems().isNotEmpty()) {
            MusicHelper.toggle()
            showPlayingState()
            postEvent(ClickPlayEvent())
        } else {
            // Nothing playing yet: ask the current page (1 = recommend, 2 = optional) to play its record
            val currentPage = if (binding.viewPager.currentItem == 0) 1 else 2
            EventBus.getDefault().post(PlayRecordEvent(currentPage))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(event: PlayingEvent) {
        setPlayingTitle()
        showPlayingState()
    }

    /**
     * Playback may have changed while the screen was hidden, so the icon is re-synced on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        showPlayingState()
    }

    private fun showPlayingState() {
        if (MusicHelper.isPlaying()) {
            binding.ivPlay.setImageResource(R.drawable.ic_white_noise_playing)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_white_noise_play)
        }
    }

    private fun setPlayingTitle() {
        binding.tvPlayingTitle.text = MusicHelper.getPlayingTittle()
    }

    /**
     * On a tick, the timer icon is hidden and the text label shown in its place. Invisible keeps
     * the icon's space in the layout. The label reads minutes and zero-padded seconds, so 125000
     * ms gives "2:05" and 3600000 ms gives "60:00", with no hour field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownEvent(event: CountDownEvent) {
        if (binding.ivTiming.isVisible) {
            binding.ivTiming.invisible()
        }
        if (binding.tvTiming.isGone) {
            binding.tvTiming.visible()
        }
        binding.tvTiming.text = String.format(
            "%s:%02d",
            event.millis / 1000 / 60,
            event.millis / 1000 % 60
        )
    }

    /**
     * If checked, d and h are combined as d * 60 + h minutes, so d=1, h=30 starts the service with
     * 90. If unchecked, the running timer service is stopped.
     */
    private fun showTimerDialog() {
        TimerDialog().apply {
            show(supportFragmentManager)
            onSaveTimer = { d, h, checked ->
                if (checked) {
                    val minutes = d * 60 + h
                    CloseSoundService.start(this@WhiteNoiseActivity, minutes)
                } else {
                    CloseSoundService.stop()
                }
            }
        }
    }

    /**
     * The timer has ended: the play icon is refreshed and the timer icon comes back in place of
     * the countdown text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        showPlayingState()
        binding.tvTiming.gone()
        binding.ivTiming.visible()
    }

    /**
     * The page is saved only while sound is playing. Otherwise lastBackIndex keeps whatever value
     * it held before, rather than being reset to 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (MusicHelper.isPlaying()) {
            lastBackIndex = binding.viewPager.currentItem
        }
    }

    /**
     * Logs the tracking event before showing the dialog. Data is set only after show().
     */
    private fun showAuditionDialog(item: WhiteNoiseResult.DetailsData) {
        TrackHelper.onEvent("W.TryVIPNoise.Show")
        AuditionDialog(this).apply {
            show()
            setData(item)
        }
    }

    /**
     * Other code asks for an audition dialog through the event bus, carrying the item to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuditionEvent(event: AuditionEvent) {
        showAuditionDialog(event.item)
    }

    override fun initData() {

    }

    companion object {

        // Page shown on the next open; saved when the activity is left while sound is playing
        var lastBackIndex = 0

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WhiteNoiseActivity::class.java))
        }
    }
}
