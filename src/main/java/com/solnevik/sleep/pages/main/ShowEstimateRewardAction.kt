package com.solnevik.sleep.pages.main

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

internal class ShowEstimateRewardAction(
    private val pop: EstimateRewardPop,
    private val activity: MainNew2Activity
) : () -> Unit {
    override fun invoke() {
        // The popup anchors to the reward box icon.
        pop.showPopupWindow(activity.binding.ivRewardBox)
    }
}
