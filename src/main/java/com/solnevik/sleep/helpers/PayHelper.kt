package com.solnevik.sleep.helpers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.VerifyGooglePayBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Orders and their payment. An order is paid only when the server confirms it; nothing here
 * marks anything paid by itself.
 */
object PayHelper {

    /**
     * Creates an order for the goods id, paid with payType; sendId is the user it is a gift for.
     */
    fun createDonateOrder(
        baseActivity: BaseActivity,
        id: Long,
        payType: Int,
        sendId: String?,
        onSuccess: (CreateOrderResult) -> Unit
    ) {
        val body = CreateOrderBody(id, payType, givingUserId = sendId)
        baseActivity.launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.awardApi.createOrder(body)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            onSuccess(result.data!!)
        }
    }

    /**
     * Pays an order. A Google Play order (payType 4, with its product id in payStr) goes through
     * Google billing and counts as paid only once the server has verified the purchase. This build
     * has no WeChat or Alipay payment, so those orders fail at once.
     */
    fun startPay(
        activity: FragmentActivity,
        data: CreateOrderResult,
        onPayFailure: () -> Unit = {},
        onPayCancel: () -> Unit = {},
        onPaySuccess: () -> Unit = {}
    ) {
        if (data.payType != CreateOrderBody.TYPE_GOOGLE) {
            LogHelper.debug("no payment for payType ${data.payType}")
            onPayFailure()
            return
        }
        val productId = data.payStr
        if (productId.isNullOrEmpty()) {
            onPayFailure()
            return
        }
        lateinit var client: BillingClient
        client = GooglePayHelper.provideClient(activity) { billingResult, purchases ->
            activity.runOnUiThread {
                when {
                    billingResult.isOk && !purchases.isNullOrEmpty() -> purchases.forEach { purchase ->
                        // Consumed first, so the product can be bought again, then verified.
                        GooglePayHelper.consumePurchase(client, purchase) {
                            verify(activity, purchase, onPayFailure, onPaySuccess)
                        }
                    }
                    billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> onPayCancel()
                    else -> onPayFailure()
                }
            }
        }
        GooglePayHelper.startConnection(client, onDisconnected = { activity.runOnUiThread(onPayFailure) }) {
            GooglePayHelper.queryProductDetails(client, listOf(productId)) { billingResult, productDetails ->
                activity.runOnUiThread {
                    val product = productDetails?.firstOrNull { it.productId == productId }
                    if (!billingResult.isOk || product == null) {
                        onPayFailure()
                    } else {
                        GooglePayHelper.launchBillingFlow(activity, product, data.orderId)
                    }
                }
            }
        }
    }

    private fun verify(
        activity: FragmentActivity,
        purchase: Purchase,
        onPayFailure: () -> Unit,
        onPaySuccess: () -> Unit
    ) {
        val body = VerifyGooglePayBody(
            purchase.accountIdentifiers?.obfuscatedAccountId,
            purchase.purchaseToken,
            purchase.packageName,
            purchase.orderId
        )
        activity.lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) { ApiHelper.userApi.verifyGooglePay(body) }
            }.onFailure {
                NetHelper.showError(it)
            }.getOrNull()
            if (result != null && result.respIsOk()) {
                onPaySuccess()
            } else {
                showTopToast(result?.msg)
                onPayFailure()
            }
        }
    }
}
