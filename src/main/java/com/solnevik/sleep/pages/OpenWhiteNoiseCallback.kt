/*
 * User callback that ignores the user it receives and opens WhiteNoiseActivity from the activity.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.music.WhiteNoiseActivity

/**
 * 跳转白噪音页面回调
 */
class OpenWhiteNoiseCallback(private val activity: MainActivity) : (User) -> Unit {
    override fun invoke(it: User) {
        WhiteNoiseActivity.start(activity)
    }

}
