/*
 * Click handler that selects the ZFB payment option by checking its box, unchecking the Wx box and
 * storing the pay type.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.databinding.ActivityGiveAwardBinding

private class InitListenerZfbClick(
    private val binding: ActivityGiveAwardBinding,
    private val activity: DonateActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        binding.checkBoxWx.isChecked = false
        binding.checkBoxZFB.isChecked = true
        // The Wx handler stores 1 here instead, keeping the pair exclusive.
        activity.currentPayType = 2
    }
}
