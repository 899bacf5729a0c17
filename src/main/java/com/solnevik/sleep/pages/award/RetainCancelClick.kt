/*
 * Callback that logs the pay event with value "0" for a cancelled retain.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.helpers.TrackHelper

private object RetainCancelClick : () -> Unit {
    override fun invoke() {
        TrackHelper.onEvent("GB.Pay", "0")
    }
}
