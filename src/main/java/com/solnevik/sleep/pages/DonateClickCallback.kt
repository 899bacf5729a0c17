/*
 * View click callback that ignores the clicked view and simulates a click on ivDonate1 through
 * performClick.
 */
package com.solnevik.sleep.pages

import android.view.View
import com.solnevik.sleep.databinding.ActivityMainBinding

/**
 * 捐赠view点击回调
 */
class DonateClickCallback(private val binding: ActivityMainBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.ivDonate1.performClick()
    }
}
