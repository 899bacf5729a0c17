/*
 * User callback that ignores the user it receives and opens DreamHostelActivity from the activity.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.hostel.DreamHostelActivity

/**
 * 跳转梦想民宿页面回调
 */
class OpenDreamHostelCallback(private val activity: MainActivity) : (User) -> Unit {
    override fun invoke(it: User) {
        DreamHostelActivity.start(activity)
    }
}
