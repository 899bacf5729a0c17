/*
 * Click handler that opens SetTargetActivity from the fragment's host activity with the flag true.
 * requireActivity throws if the fragment is detached.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View

import com.solnevik.sleep.pages.target.SetTargetActivity

private class OpenSetTarget(private val fragment: SleepFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        SetTargetActivity.start(fragment.requireActivity(), true)
    }
}
