package com.solnevik.sleep.pages.main

import com.solnevik.sleep.databinding.ActivityMainNew2Binding
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

internal class ShowEstimateRewardAction(
    private val pop: EstimateRewardPop,
    private val activity: MainNew2Activity
) : () -> Unit {
    override fun invoke() {
        // The cast fails if the binding is not ActivityMainNew2Binding; the popup anchors to the
        // reward box icon.
        pop.showPopupWindow((activity.binding as ActivityMainNew2Binding).ivRewardBox)
    }
}
