/*
 * Callback that calls the fragment's checkGoToPage only when a user exists and can show neither
 * guide; a null user yields null, not false, so nothing runs.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.helpers.UserHelper

class InitDataGuideAction(private val fragment: SleepFragment) : () -> Unit {
    override fun invoke() {
        if (UserHelper.user?.canShowGuideOne() == false && UserHelper.user?.canShowGuideTwo() == false) {
            fragment.checkGoToPage()
        }
    }
}
