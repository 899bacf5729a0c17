/*
 * Wraps the Play Billing client for one-off in-app purchases. A caller builds a client with
 * provideClient and connects it with startConnection. Inside onConnected it looks up products with
 * querySkuDetails or queryProductDetails, then starts a purchase with startPay or
 * launchBillingFlow. The outcome reaches the PurchasesUpdatedListener given to provideClient.
 * queryPurchases reports owned purchases not yet in the PURCHASED state, and consumePurchase
 * consumes one so that it can be bought again. Results arrive through callbacks from the billing
 * library, not as return values.
 */
package com.solnevik.sleep.helpers

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import com.solnevik.sleep.ktx.showTopToast

/**
 * True for an OK response code.
 */
val BillingResult.isOk: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK

object GooglePayHelper {
    /**
     * The client the last provideClient built; launchBillingFlow starts its flow on it.
     */
    private var client: BillingClient? = null

    /**
     * Each call builds a new client and overwrites the stored one, so launchBillingFlow uses
     * whichever client was built last.
     */
    fun provideClient(activity: Activity, listener: PurchasesUpdatedListener): BillingClient {
        return BillingClient.newBuilder(activity).setListener(listener)
            .enablePendingPurchases()
            .build()
            .also { client = it }
    }

    fun startConnection(
        client: BillingClient,
        onDisconnected: () -> Unit = {},
        onConnected: (BillingResult) -> Unit
    ) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                onDisconnected.invoke()
                LogHelper.debug("billing service disconnected")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    onConnected.invoke(billingResult)
                } else {
                    // On a failed setup only a toast with the result appears. Neither onConnected
                    // nor onDisconnected is called, so the caller hears nothing back.
                    showTopToast("$billingResult")
                }
            }
        })
    }

    fun querySkuDetails(
        client: BillingClient,
        productId: String,
        onError: () -> Unit,
        block: (SkuDetails) -> Unit
    ) {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(productId)
        // Asks for just this one id, typed as INAPP.
        val queryMonthProductsParams =
            SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                .build()
        client.querySkuDetailsAsync(
            queryMonthProductsParams
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                onError.invoke()
                return@querySkuDetailsAsync
            }
            // An OK result can still carry a null or empty list, and that case is also sent to
            // onError.
            if (skuDetailsList.isNullOrEmpty()) {
                onError.invoke()
                return@querySkuDetailsAsync
            }
            // If the list holds only other ids, no callback runs at all, neither onError nor
            // block.
            val productDetail =
                skuDetailsList.firstOrNull { it.sku == productId } ?: return@querySkuDetailsAsync
            block.invoke(productDetail)
        }
    }

    /**
     * Looks up in-app products. onProductDetailsDone gets the result and the details found, which
     * may be fewer than asked for.
     */
    fun queryProductDetails(
        billingClient: BillingClient,
        productIds: List<String>,
        onProductDetailsDone: (BillingResult, List<ProductDetails>?) -> Unit
    ) {
        // Each id becomes its own INAPP product entry, in the order given. Ids are not
        // deduplicated.
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The result and list are passed through unchanged, so checking the response code is left
        // to onProductDetailsDone.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
            onProductDetailsDone(billingResult, productDetails)
        }
    }

    /**
     * Starts the purchase of one product on the client from the last provideClient. The order id
     * goes along as the obfuscated account id, so the purchase can be matched to the order. The
     * outcome arrives at that client's PurchasesUpdatedListener.
     */
    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        obfuscatedAccountId: String?
    ): BillingResult? {
        // Returns null and starts nothing when provideClient has not run yet.
        val billingClient = client ?: return null
        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // A subscription needs one of its offers; an in-app product has none.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let {
            detailsParams.setOfferToken(it.offerToken)
        }
        val builder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(detailsParams.build()))
        // A null or empty id leaves the account id unset instead of sending an empty value.
        if (!obfuscatedAccountId.isNullOrEmpty()) {
            builder.setObfuscatedAccountId(obfuscatedAccountId)
        }
        return billingClient.launchBillingFlow(activity, builder.build())
    }

    fun startPay(
        client: BillingClient,
        activity: Activity,
        details: SkuDetails,
        orderId: String
    ) {
        // Unlike launchBillingFlow, this takes the client as an argument, always sets the order
        // id, and drops the returned BillingResult.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .setObfuscatedAccountId(orderId)
            .build()
        client.launchBillingFlow(activity, billingFlowParams)
    }

    fun queryPurchases(
        client: BillingClient,
        continuation: () -> Unit,
        block: (List<Purchase>) -> Unit
    ) {
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { br, purchases ->
            if (br.responseCode != BillingClient.BillingResponseCode.OK || purchases.isEmpty()) {
                continuation.invoke()
                return@queryPurchasesAsync
            }
            // Keeps the purchases in any state but PURCHASED, such as PENDING. block runs only
            // when at least one is left; otherwise continuation runs.
            val needVerifyPurchases =
                purchases.filter { purchase -> purchase.purchaseState != Purchase.PurchaseState.PURCHASED }
            if (needVerifyPurchases.isEmpty()) {
                continuation.invoke()
                return@queryPurchasesAsync
            }
            block.invoke(needVerifyPurchases)
        }
    }

    fun consumePurchase(client: BillingClient?, purchase: Purchase, block: () -> Unit) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // With a null client no consume request is sent and block never runs.
        client?.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                LogHelper.debug("消耗失败")
                return@consumeAsync
            }
            LogHelper.debug("消耗成功")
            block.invoke()
        }
    }

}
