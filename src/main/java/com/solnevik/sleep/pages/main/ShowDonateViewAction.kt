/*
 * Forwards a User to MainNewActivity so that it shows the donate view for that user.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.User

/**
 * 显示捐赠页面事件
 */
internal class ShowDonateViewAction(private val activity: MainNewActivity) :
    Function1<User, Unit> {
    override fun invoke(mineUser: User) {
        activity.showDonateView(mineUser)
    }
}
