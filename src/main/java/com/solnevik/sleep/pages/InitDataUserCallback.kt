/*
 * Given a User, makes the activity check the not-logged-in view and the login dialog, then start
 * the discount timer, in that order.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.beans.resp.User

class InitDataUserCallback(private val activity: MainActivity)  : (User) -> Unit {
    override fun invoke(it: User) {
        activity.apply {
            checkShowNotLoginView()
            checkShowLoginDialog()
            startDiscountTimer()
        }
    }

}
