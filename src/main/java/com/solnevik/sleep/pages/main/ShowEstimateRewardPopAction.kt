/*
 * When invoked, shows the given reward popup anchored to the activity's reward box image view.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

private class ShowEstimateRewardPopAction(
    private val pop: EstimateRewardPop,
    private val activity: MainNewActivity,
) : () -> Unit {
    override fun invoke() {
        pop.showPopupWindow(activity.binding.ivRewardBox)
    }
}
