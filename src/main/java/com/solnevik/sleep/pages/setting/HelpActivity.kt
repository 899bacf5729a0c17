/*
 * Shows a help screen with two setting-style rows: one opens the feedback web page, and the other
 * calls CommonHelper.joinQQGroup from the callback passed to Repo.getConfig. All setup happens in
 * initView; initData and initListener are empty.
 */
package com.solnevik.sleep.pages.setting

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityHelpBinding
import com.solnevik.sleep.helpers.CommonHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.web.WebActivity

class HelpActivity : ViewBindingActivity<ActivityHelpBinding>() {

    override fun initViewBinding(): ActivityHelpBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.titleBar.setBarTitle(getString(R.string.help))
        binding.titleBar.setBack(this)
        binding.brv.apply {
            // Both rows reuse item_setting, so each registration must bind its own text and icon
            // and attach its own click handler.
            register(R.layout.item_setting)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.setting_feedback))
                    h.setImage(R.id.ivIcon, R.drawable.ic_help_feedback)
                }
                .onItemClick {
                    WebActivity.startToFeedback(this@HelpActivity)
                }
            register(R.layout.item_setting)
                .onBind { h ->
                    h.setText(R.id.tvItem, getString(R.string.contact_us))
                    h.setImage(R.id.ivIcon, R.drawable.ic_help_link_us)
                }
                .onItemClick {
                    // The join action is not run on the click itself but from the callback handed
                    // to getConfig.
                    Repo.getConfig {
                        CommonHelper.joinQQGroup(this@HelpActivity)
                    }
                }
        }.build()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    companion object {
        /**
         * JvmStatic lets Java callers write HelpActivity.start(context) instead of going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpActivity::class.java))
        }
    }

}
