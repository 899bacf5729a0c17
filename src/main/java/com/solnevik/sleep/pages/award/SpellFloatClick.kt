/*
 * Click handler for the spell float window that logs the tap, then opens the spell dialog with the
 * float's order data.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.helpers.TrackHelper

private class SpellFloatClick(
    private val activity: DonateActivity,
    private val data: SpellFloatResult
) : (View) -> Unit {
    override fun invoke(v: View) {
        //监听拼单悬浮窗
        TrackHelper.onEvent("GB.Suspension")
        // The dialog receives the activity's current track event, so tracking continues from this
        // entry point.
        activity.showSpellDialog(0, data.spellOrderData, activity.trackEvent)
    }
}
