/*
 * Lets the user pick an alarm sound from two tabs, system ringtones and local sounds, held in a
 * ViewPager2 with swiping disabled. Every tab change goes through checkedIndicator, which restyles
 * both tab labels and moves the pager, so label style and page stay in step. The first tab opened
 * is the local one when a saved local sound JSON exists. A floating VIP tip, drawn with EasyFloat,
 * appears for users who are not VIP. A DonateEvent from EventBus runs that check again, so the tip
 * is hidden once the user becomes VIP.
 */
package com.solnevik.sleep.pages.alarm

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityAlarmClockSoundsBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.pages.alarm.fragments.LocalRingingFragment
import com.solnevik.sleep.pages.alarm.fragments.SystemRingingFragment
import com.solnevik.sleep.pages.award.DonateActivity
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmClockSoundsActivity : ViewBindingActivity<ActivityAlarmClockSoundsBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, AlarmClockSoundsActivity::class.java
                )
            )
        }
    }

    /**
     * Has exactly two pages: position 0 is the system ringtone list, and any other position gives
     * the local list.
     */
    private class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                SystemRingingFragment()
            } else
                LocalRingingFragment()
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    override fun initViewBinding(): ActivityAlarmClockSoundsBinding {
        return ActivityAlarmClockSoundsBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        adaptBar()
        // This registration lets onDonateEvent receive DonateEvent posts while the screen is open.
        EventBus.getDefault().registerOnCreate(this)
        binding.apply {
            ivBack.click { finish() }
            // With swiping off, the page changes only through checkedIndicator, which keeps the
            // tab labels from showing the wrong selection.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = VpAdapter(requireActivity())
            showVIPView()

            // Posted to run after the adapter is set and the pager has had a chance to attach; for
            // example, a non-empty localAlarmSoundJson opens index 1, the local tab.
            viewPager.post {
                if (KVConfig.localAlarmSoundJson.isNotEmpty())
                    checkedIndicator(1)
                else
                    checkedIndicator(0)
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.apply {
            tvSystemRinging.click {
                checkedIndicator(0)
            }

            tvLocalRinging.click {
                checkedIndicator(1)
            }
        }
    }

    /**
     * VIP users get any showing tip hidden and nothing new is built. Everyone else gets a tip
     * pinned to the bottom-end corner, with offsets of -6dp and -56dp.
     */
    private fun showVIPView() {
        val user = UserHelper.getUser()
        if (user != null && user.isVip) {
            EasyFloat.hide()
            return
        }
        EasyFloat.with(this)
            .setLayout(R.layout.view_float_vip) { view ->
                view?.findViewById<ImageView>(R.id.ivItem)?.apply {
                    setImageResource(R.drawable.ic_float_vip_tip)
                    // Opens the donate screen with the "AlarmClock" source tag.
                    singleClick {
                        DonateActivity.start(this@AlarmClockSoundsActivity, "AlarmClock")
                    }
                }
                view?.findViewById<View>(R.id.ivCloseFloatVip)?.apply {
                    singleClick {
                        EasyFloat.hide()
                    }
                }
            }
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setGravity(Gravity.BOTTOM or Gravity.END, -dp2px(6f).toInt(), -dp2px(56f).toInt())
            .show()
    }

    /**
     * A value of 0 selects the system tab, and any other value selects the local tab. The selected
     * label gets the checked background, white text and 18dp side padding. The other label gets no
     * background and the muted color, with 6dp padding on the side facing the selected label and
     * 13dp on the outer side.
     */
    private fun checkedIndicator(checked: Int) {
        val padding10 = dp2px(10f).toInt()
        val padding18 = dp2px(18f).toInt()
        val padding6 = dp2px(6f).toInt()
        val padding13 = dp2px(13f).toInt()
        binding.apply {
            if (checked == 0) {
                tvSystemRinging.setBackgroundResource(R.drawable.bg_alarm_sound_indicator_checked)
                tvLocalRinging.setBackgroundResource(0)
                tvSystemRinging.setPadding(padding18, padding10, padding18, padding10)
                tvLocalRinging.setPadding(padding6, padding10, padding13, padding10)
                tvSystemRinging.setTextColor(Color.WHITE)
                tvLocalRinging.setTextColor(Color.parseColor("#8A92DC"))
            } else {
                tvSystemRinging.setBackgroundResource(0)
                tvLocalRinging.setBackgroundResource(R.drawable.bg_alarm_sound_indicator_checked)
                tvSystemRinging.setPadding(padding13, padding10, padding6, padding10)
                tvLocalRinging.setPadding(padding18, padding10, padding18, padding10)
                tvSystemRinging.setTextColor(Color.parseColor("#8A92DC"))
                tvLocalRinging.setTextColor(Color.WHITE)
            }
            // This also switches the page, because swiping is disabled and this is the only place
            // the page changes.
            viewPager.currentItem = checked
        }
    }

    /**
     * Runs on the main thread because it may show or hide a floating view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        showVIPView()
    }
}
