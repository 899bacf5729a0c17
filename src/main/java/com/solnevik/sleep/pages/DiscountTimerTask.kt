/*
 * Runnable that shows the activity's donate view each time it runs.
 */
package com.solnevik.sleep.pages

class DiscountTimerTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.showDonateView()
    }

}
