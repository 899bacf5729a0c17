/*
 * Callback that takes no arguments and only calls postStartNew on the SleepFragment it was built
 * with.
 */
package com.solnevik.sleep.pages.sleep

private class AlarmPermissionGranted(private val fragment: SleepFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.postStartNew()
    }
}
