/*
 * Function object that forwards each invoke to the activity's postStart.
 */
package com.solnevik.sleep.pages.main

private class PostStartAction(private val activity: MainNewActivity) : () -> Unit {
    override fun invoke() {
        activity.postStart()
    }
}
