/*
 * User callback that ignores the user and opens SettingNewActivity, started from the host returned
 * by requireActivity.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.setting.SettingNewActivity

/**
 * 跳转到【设置】页面回调
 */
class OpenSettingCallback(private val activity: MainActivity) : (User) -> Unit {
    override fun invoke(it: User) {
        SettingNewActivity.start(activity.requireActivity())
    }

}
