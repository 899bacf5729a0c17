/*
 * User callback that sends visitors to login and everyone else to the sleep report web page.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.web.WebActivity

/**
 * 跳转睡眠报告回调
 */
class OpenSleepReportCallback(private val activity: MainActivity) : (User) -> Unit {

    override fun invoke(it: User) {
        // Only an explicit true counts as a visitor; null or false opens the report.
        if (it.isVisitorsLogin == true) {
            LoginActivity.start(activity, false)
        } else {
            WebActivity.start(activity, AppConfig.analyseReportUrl, "睡眠数据")
        }
    }
}
