/*
 * Account-deletion screen that explains the consequences in two differently coloured text parts
 * and offers two buttons. Confirm opens a deletion dialog and cancel closes the screen.
 */
package com.solnevik.sleep.pages.logout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityDelUserBinding
import com.solnevik.sleep.dialogs.DelUserDialog
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.suYuan2
import me.simple.ktx.singleClick

class DelUserActivity : ViewBindingActivity<ActivityDelUserBinding>() {

    /**
     * Other screens open this one through start without building the intent themselves.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DelUserActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivityDelUserBinding {
        return ActivityDelUserBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.titleBar.setBack(this)
        binding.tvTitle.suYuan2()
        // Each setForegroundColor colours the text appended just before it, so the first
        // description part is brown and the second red; create writes the combined text into
        // text1.
        SpanUtils.with(binding.text1)
            .append(getString(R.string.del_user_desc1))
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append(getString(R.string.del_user_desc2))
            .setForegroundColor(Color.parseColor("#F09191"))
            .create()
    }

    /**
     * Nothing to load, because the screen shows only fixed strings.
     */
    override fun initData() {

    }


    override fun initListener() {
        binding.btnSure.singleClick {
            showDelUserDialog()
        }
        binding.btnCancel.singleClick {
            finish()
        }
    }

    private fun showDelUserDialog() {
        // Each confirm tap creates a new dialog and shows it through this activity's fragment
        // manager.
        val dialog = DelUserDialog()
        dialog.show(supportFragmentManager)
    }
}
