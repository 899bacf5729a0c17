/*
 * Shows two sound switches, one for background sound and one for button sound. Both rows use the
 * same item layout and differ only in icon, label and the KVConfig flag they bind. Each row reads
 * its starting state from KVConfig and writes every change straight back to it.
 */
package com.solnevik.sleep.pages.setting

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivitySoundSettingBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import me.simple.ktx.click
import me.simple.ui.ImageCheckBox

class SoundSettingActivity : ViewBindingActivity<ActivitySoundSettingBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SoundSettingActivity::class.java))
        }
    }

    override fun initViewBinding() = ActivitySoundSettingBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        TrackHelper.onEvent("UP.VoiceConfig.Show")
        binding.ivBack.click { finish() }
        //初始化开关
        binding.brv.apply {
            register(R.layout.item_sound_setting)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_sound_setting_back)
                    h.setText(R.id.tvItem, getString(R.string.background_sound))
                    val checkBox = h.getView<ImageCheckBox>(R.id.checkBox)
                    // The saved value is set before the listener is attached, so on first bind
                    // this starting state is not reported as a user change.
                    checkBox?.setChecked(KVConfig.gameMusicIsOpen)
                    checkBox?.setOnCheckedListener { _, isChecked ->
                        KVConfig.gameMusicIsOpen = isChecked
                    }
                }
            register(R.layout.item_sound_setting)
                .onBind { h ->
                    h.setImage(R.id.ivItem, R.drawable.ic_sound_setting_btn)
                    h.setText(R.id.tvItem, getString(R.string.button_sound))
                    val checkBox = h.getView<ImageCheckBox>(R.id.checkBox)
                    checkBox?.setChecked(KVConfig.btnSoundIsOpen)
                    // Each toggle writes KVConfig at once and there is no save step, so leaving
                    // the screen keeps the last state.
                    checkBox?.setOnCheckedListener { _, isChecked ->
                        KVConfig.btnSoundIsOpen = isChecked
                    }
                }
        }.buildLinear()
    }

    /**
     * Left empty because the rows read KVConfig directly while binding, so there is nothing to
     * load here.
     */
    override fun initData() {

    }

    override fun initListener() {

    }
}
