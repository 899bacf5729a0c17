/*
 * Click callback that ignores the clicked view and calls completeGuideTwo on its activity.
 */
package com.solnevik.sleep.pages.hostel

import android.view.View

/**
 * 点击后完成第二段引导
 */
internal class ShowGuideStep5Listener(
    private val activity: DreamHostelActivity
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        activity.completeGuideTwo()
    }
}
