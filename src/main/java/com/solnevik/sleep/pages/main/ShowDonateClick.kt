/*
 * Callback that passes the received user to the host activity's showDonateView.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.User

class ShowDonateClick(private val activity: MainNew2Activity) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.showDonateView(user)
    }
}
