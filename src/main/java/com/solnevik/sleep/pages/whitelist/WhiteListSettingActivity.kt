/*
 * Shows a settings screen with two rows: a checkbox row that switches the whitelist mode stored in
 * SleepHelper, and a row that opens AddWhiteListActivity. The checkbox is gated on usage access
 * from AppUsageService. Without that access, a dialog offers to open the system usage settings and
 * the mode is left unchanged. A tip popup is anchored to the tip icon.
 */
package com.solnevik.sleep.pages.whitelist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityWhiteListSettingBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import me.simple.ktx.click
import me.simple.ui.ImageCheckBox
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * @description 白名单设置
 */
class WhiteListSettingActivity : ViewBindingActivity<ActivityWhiteListSettingBinding>() {
    override fun initViewBinding(): ActivityWhiteListSettingBinding =
        ActivityWhiteListSettingBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        binding.ivBack.click {
            finish()
        }
        buildRv()
    }

    override fun initListener() {
        binding.ivTip.click {
            showTipPop()
        }
    }

    override fun initData() {
    }

    private fun buildRv() {
        binding.brv.apply {
            // Clearing first means a repeated build replaces the two rows instead of adding them
            // again.
            clearItems()
            register(R.layout.item_setting_checked).onBind { holder ->
                holder.setImage(R.id.ivIcon, R.drawable.ic_setting_item_white_list)
                holder.setText(R.id.tvItem, getString(R.string.open_white_list))
                holder.getView<ImageCheckBox>(R.id.checkBox)!!.apply {
                    setAutoChecked(false)
                    // The initial state is read from SleepHelper each time the row binds, so it
                    // shows the stored mode.
                    setChecked(SleepHelper.isWhiteListMode)
                    // The box does not toggle itself; the state is applied only once usage access is granted
                    setOnCheckedListener { _, isChecked ->
                        if (!AppUsageService.hasOption()) {
                            // Returning here leaves both the box and SleepHelper as they were.
                            showAppUsageDialog()
                            return@setOnCheckedListener
                        }
                        // isChecked is treated as the current state, so the box and the stored
                        // mode both take its inverse. For example, false becomes true, and only
                        // that enabling case is tracked below.
                        setChecked(!isChecked)
                        SleepHelper.isWhiteListMode = !isChecked
                        if (!isChecked) {
                            TrackHelper.onEvent("OpenWhiteList")
                        }
                    }
                }
            }

            register(R.layout.item_setting).onBind {
                it.setText(R.id.tvItem, getString(R.string.set_white_list))
                it.setImage(R.id.ivIcon, R.drawable.ic_setting_item_white_list_setting)
            }.onItemClick {
                AddWhiteListActivity.start(this@WhiteListSettingActivity)
            }
            buildLinear()
        }
    }

    fun showAppUsageDialog() {
        val dialog = CommonAlertDialog()
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        // The title, content and buttons are set on a later main-thread pass, after the dialog has
        // been shown.
        binding.root.post {
            dialog.setTitle(getString(R.string.appusage_title))
            dialog.setContent(getString(R.string.appusage_content))
            dialog.setRightText(getString(R.string.ok)) {
                // Nothing re-checks access or toggles the mode afterwards, so the user must tap
                // the box again on return.
                AppUsageService.openUsageSettingPage(this@WhiteListSettingActivity)
                dialog.dismiss()
            }
            dialog.setLeftText(getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
    }

    private fun showTipPop() {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.pop_white_list_setting_tip)
            .config(QuickPopupConfig().backgroundColor(Color.TRANSPARENT).gravity(Gravity.BOTTOM or Gravity.RIGHT))
            .show(binding.ivTip)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, WhiteListSettingActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
