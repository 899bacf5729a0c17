/*
 * Click handler that ignores the clicked view and only records the closet-click tracking event.
 */
package com.solnevik.sleep.pages.main

import android.view.View

import com.solnevik.sleep.helpers.TrackHelper

internal object ClosetClickTrack : (View) -> Unit {
    override fun invoke(it: View) {
        TrackHelper.onEvent("FS.Closet.click")
    }
}
