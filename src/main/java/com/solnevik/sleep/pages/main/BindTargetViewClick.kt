/*
 * Click handler object that only logs the "FS.Bed.click" event; the clicked view is unused.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper

object BindTargetViewClick : (View) -> Unit {
    override fun invoke(v: View) {
        TrackHelper.onEvent("FS.Bed.click")
    }
}
