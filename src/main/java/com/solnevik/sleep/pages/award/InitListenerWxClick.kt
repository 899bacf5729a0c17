/*
 * Click handler that selects the Wx payment option by checking its box, unchecking the ZFB box and
 * storing the pay type.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.databinding.ActivityGiveAwardBinding

private class InitListenerWxClick(
    private val binding: ActivityGiveAwardBinding,
    private val activity: DonateActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        binding.checkBoxWx.isChecked = true
        binding.checkBoxZFB.isChecked = false
        // The ZFB handler stores 2 here instead, keeping the pair exclusive.
        activity.currentPayType = 1
    }
}
