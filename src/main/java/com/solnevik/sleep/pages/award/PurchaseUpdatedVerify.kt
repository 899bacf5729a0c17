/*
 * Callback that hands one completed purchase to the activity for payment verification.
 */
package com.solnevik.sleep.pages.award

import com.android.billingclient.api.Purchase

private class PurchaseUpdatedVerify(
    private val activity: DonateActivity,
    private val purchase: Purchase
) : () -> Unit {
    override fun invoke() {
        activity.verifyGooglePay(purchase)
    }
}
