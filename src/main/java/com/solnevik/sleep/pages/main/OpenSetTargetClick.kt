/*
 * Click handler that ignores the clicked view and opens the target-setting screen from the
 * activity, passing true as its flag.
 */
package com.solnevik.sleep.pages.main

import android.view.View

import com.solnevik.sleep.pages.target.SetTargetActivity

internal class OpenSetTargetClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(it: View) {
        SetTargetActivity.start(activity.requireActivity(), true)
    }
}
