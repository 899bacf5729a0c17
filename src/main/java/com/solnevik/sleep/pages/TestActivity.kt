/*
 * Activity that only inflates ActivityTestPageBinding; its view, listener and data hooks do
 * nothing, and start opens it from any Context.
 */
package com.solnevik.sleep.pages

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityTestPageBinding

class TestActivity : ViewBindingActivity<ActivityTestPageBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The Intent carries no extras or flags, so nothing is passed to the page.
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivityTestPageBinding {
        return ActivityTestPageBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {

    }

}
