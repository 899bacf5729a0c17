/*
 * Handles leftover unconsumed purchases by consuming each one and then verifying it through the
 * activity.
 */
package com.solnevik.sleep.pages.award

import com.android.billingclient.api.Purchase
import com.solnevik.sleep.helpers.GooglePayHelper
import com.solnevik.sleep.helpers.LogHelper

private class StartGooglePayNotPurchased(
    private val activity: DonateActivity
) : (List<Purchase>) -> Unit {
    override fun invoke(notPurchaseList: List<Purchase>) {
        LogHelper.debug("有未消耗的商品")
        // Verification runs only inside the consume callback; billingClient must already be set,
        // or the !! throws.
        notPurchaseList.forEach { purchase ->
            GooglePayHelper.consumePurchase(activity.billingClient!!, purchase) {
                //支付校验
                activity.verifyGooglePay(purchase)
            }
        }
    }
}
