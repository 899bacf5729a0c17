/*
 * Looks up product details for one product and, when they arrive, launches the purchase flow tied
 * to the given order id.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.helpers.GooglePayHelper

private class StartGooglePayQuery(
    private val activity: DonateActivity,
    private val productId: String,
    private val orderId: String
) : () -> Unit {
    override fun invoke() {
        // billingClient must be non-null here and again in the success callback, or the !! throws.
        GooglePayHelper.querySkuDetails(activity.billingClient!!,
            productId,
            {
                // The failure path only clears the loading state, so no pay flow starts.
                activity.finishLoading()
            },
            { skuList ->
                activity.finishLoading()
                // On success, loading is cleared first, then the purchase flow opens with the
                // found details and orderId.
                GooglePayHelper.startPay(
                    activity.billingClient!!, activity.requireActivity(),
                    skuList, orderId
                )
            })
    }
}
