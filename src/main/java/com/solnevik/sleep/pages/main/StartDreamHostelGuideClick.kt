/*
 * Click handler that marks the user's first guide as done, starts the hostel screen in guide mode,
 * then dismisses the activity's guide.
 */
package com.solnevik.sleep.pages.main

import android.view.View

import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.hostel.DreamHostelActivity

internal class StartDreamHostelGuideClick(
    private val activity: MainNew2Activity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 已完成一次新手引导
        UserHelper.user?.oneGuide = true
        // If UserHelper.user is null the flag stays unset, yet the hostel guide still starts.
        DreamHostelActivity.startGuide(activity.requireActivity())
        activity.pGuide.dismiss()
    }
}
