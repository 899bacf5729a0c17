/*
 * Lets the user preview flip clock themes and then, after a donation step, opens the clock with
 * the chosen theme. The launch type picks the starting theme, and theme buttons and theme configs
 * are matched by list position. Each selection restyles the preview clock and the date label.
 * Apply opens the donation screen, and the DonateEvent received over EventBus saves the theme id,
 * closes this screen and starts the clock with the same type.
 */
package com.solnevik.sleep.pages.clock

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.configs.FlipClockConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityFlipClockSettingBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.pages.award.DonateActivity
import me.jessyan.autosize.internal.CustomAdapt
import me.simple.ktx.click
import me.simple.ktx.singleClick
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlipClockSettingActivity : ViewBindingActivity<ActivityFlipClockSettingBinding>(), CustomAdapt {

    /**
     * Read once from the launch intent; a missing extra counts as 1.
     */
    private val type by lazy { intent.getIntExtra("extra_type", 1) }

    /**
     * Starts at -1 so the first checkedTheme call from initView never returns early.
     */
    private var checkedIndex = -1
    private var checkedThemeId = FlipClockConfig.theme1.id

    /**
     * Same order and size as themeList, so the button at index i selects theme i.
     */
    private val themeButtons by lazy {
        mutableListOf<View>(
            findViewById(R.id.ivTheme1),
            findViewById(R.id.ivTheme2),
            findViewById(R.id.ivTheme3),
            findViewById(R.id.ivTheme4),
            findViewById(R.id.ivTheme5)
        )
    }

    private val themeList by lazy {
        mutableListOf(
            FlipClockConfig.theme1,
            FlipClockConfig.theme2,
            FlipClockConfig.theme3,
            FlipClockConfig.theme4,
            FlipClockConfig.theme5
        )
    }

    override fun initViewBinding(): ActivityFlipClockSettingBinding {
        return ActivityFlipClockSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        BarUtils.setNavBarVisibility(this, false)
        EventBus.getDefault().registerOnCreate(this)
        // Type 2 starts on the first theme, and any other type starts on the second.
        checkedTheme(if (type == 2) 0 else 1)
        binding.flipClockView.startPreview()
        // The tip shows a second later, and the check keeps the dialog off a screen that is
        // closing or already destroyed.
        binding.root.postDelayed({
            if (!isFinishing && !isDestroyed) showTipDialog()
        }, 1000)
        binding.tvDate.text = getString(R.string.is_preview)
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        themeButtons.forEachIndexed { index, view ->
            view.click {
                checkedTheme(index)
            }
        }
        binding.btnApply.singleClick {
            DonateActivity.start(requireActivity(), "Clock")
        }
    }

    private fun checkedTheme(index: Int) {
        // Tapping the already selected theme does nothing.
        if (checkedIndex == index) {
            return
        }
        // Every highlight is cleared before the chosen button gets one, so exactly one button
        // stays marked.
        themeButtons.forEach {
            it.setBackgroundResource(0)
        }
        themeButtons[index].setBackgroundResource(R.drawable.bg_theme_che)
        checkedIndex = index
        val theme = themeList[checkedIndex]
        checkedThemeId = theme.id
        binding.flipClockView.applyTheme(theme)
        binding.tvDate.setTextColor(theme.topDateTextColor)
    }

    private fun showTipDialog() {
        FlipClockTipDialog(this).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // Only the id saved by the latest selection is stored, before this screen finishes and the
        // clock starts.
        KVConfig.flipThemeId = checkedThemeId
        finish()
        FlipClockActivity.start(requireActivity(), type)
    }

    /**
     * Screen sizes are adapted by width, with 812 dp as the design size.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 812F
    }

    companion object {

        fun start(context: Context, type: Int) {
            context.startActivity(
                Intent(context, FlipClockSettingActivity::class.java)
                    .putExtra("extra_type", type)
            )
        }

    }
}
