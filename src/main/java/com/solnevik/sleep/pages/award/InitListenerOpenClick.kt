/*
 * Click handler that forwards any click on its view to the open button, so both trigger one
 * action.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.databinding.ActivityGiveAwardBinding

private class InitListenerOpenClick(
    private val binding: ActivityGiveAwardBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        with(binding.btnOpen) { performClick() }
    }
}
