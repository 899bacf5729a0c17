/*
 * Callback that shows the EstimateRewardPop anchored to the ivRewardBox view in the fragment's
 * binding.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop

private class ShowRewardPop(
    private val pop: EstimateRewardPop,
    private val fragment: SleepFragment
) : Function0<Unit> {
    override fun invoke() {
        pop.showPopupWindow(fragment.binding.ivRewardBox)
    }
}
