/*
 * Click callback that hides the donate layout, cancels and clears the activity's discount timer if
 * one exists, then records that the user closed the donate view.
 */
package com.solnevik.sleep.pages

import android.view.View
import com.solnevik.sleep.databinding.ActivityMainBinding
import me.simple.ktx.gone

/**
 * 隐藏关闭捐赠回调
 */
class HideDonateCallback(private val binding: ActivityMainBinding, private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.donateLayout.gone()
        activity.discountTimer?.cancel()
        activity.discountTimer = null
        activity.isClickCloseDonate.set(true)

    }

}
