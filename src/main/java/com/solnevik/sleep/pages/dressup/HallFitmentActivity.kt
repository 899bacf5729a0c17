/*
 * A screen that inflates its binding, adjusts the system bars in initView, and calls getAllDecor
 * from initData. Callers open it through the companion start function.
 */
package com.solnevik.sleep.pages.dressup

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityHallFitmentBinding
import com.solnevik.sleep.ktx.adaptBar

class HallFitmentActivity :
    ViewBindingActivity<ActivityHallFitmentBinding>() {

    companion object {
        fun start(context: Context) {
            // Starts the activity with no extras and no added intent flags, using the given
            // Context as it is.
            val starter = Intent(context, HallFitmentActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initViewBinding(): ActivityHallFitmentBinding {
        return ActivityHallFitmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
    }

    override fun initListener() {

    }

    override fun initData() {
        getAllDecor()
    }

    private fun getAllDecor() {
    }
}
