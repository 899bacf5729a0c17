/*
 * Opens an internal settings screen whose button overwrites the stored cancel-sleep date in
 * KVConfig with an empty string and confirms with a top toast.
 */
package com.solnevik.sleep.pages.inner

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityInnerSettingBinding
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.adaptBar
import kotlin.jvm.JvmStatic
import me.simple.ktx.singleClick

class InnerSettingActivity : ViewBindingActivity<ActivityInnerSettingBinding>() {
    companion object {
        /**
         * Lets Java callers use InnerSettingActivity.start(context) as a static method, and the
         * plain Intent carries no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, InnerSettingActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivityInnerSettingBinding {
        return ActivityInnerSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.titleBar.run {
            setBack(requireActivity())
            setBarTitle("内部设置页面")
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // The toast follows the assignment directly, and nothing reads the value back to confirm
        // it was stored.
        binding.btnClearCancelSleepTime.singleClick {
            KVConfig.cancelSleepDate = ""
            showTopToast("清除成功")
        }
    }

}
