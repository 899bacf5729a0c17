/*
 * Click handler that only logs the "FS.People.click" tracking event and ignores the view.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper

object AddPersonClick :(View)->Unit{
    override fun invoke(v: View) {
        TrackHelper.onEvent("FS.People.click")
    }

}
