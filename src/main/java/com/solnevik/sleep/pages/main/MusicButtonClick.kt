/*
 * Forwards a click to the music button in the binding and then logs "T.Audio.click".
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.databinding.ActivityMainNew2Binding
import com.solnevik.sleep.helpers.TrackHelper

class MusicButtonClick(private val binding: ActivityMainNew2Binding) : (View) -> Unit {
    override fun invoke(v: View) {
        // performClick runs btnMusic's listener right away, so its action happens before the event
        // is tracked.
        binding.btnMusic.performClick()
        TrackHelper.onEvent("T.Audio.click")
    }

}
