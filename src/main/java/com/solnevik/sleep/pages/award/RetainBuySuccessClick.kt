/*
 * Callback that logs a retained-buy success event and a pay event with value "1".
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.helpers.TrackHelper

private object RetainBuySuccessClick : () -> Unit {
    override fun invoke() {
        TrackHelper.onEvent("V.RetainBuySuccess.Click")
        TrackHelper.onEvent("GB.Pay", "1")
    }
}
