/*
 * Callback that shows the wrap-sleep overlay through WindowHelper, then sets its text to the
 * fragment's tips_cat_sleeping_1 string resource.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.WindowHelper

private class PostStartNewTips(private val fragment: SleepFragment) : Function0<Unit> {

    override fun invoke() {
        WindowHelper.showWrapSleepView()
        WindowHelper.setWrapSleepViewText(fragment.getString(R.string.tips_cat_sleeping_1))
    }
}
