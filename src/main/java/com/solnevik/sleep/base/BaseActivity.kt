/*
 * Hosts a reusable loading dialog for every screen that extends this activity, and runs a
 * promotion and payment flow on top of it. The flow starts in checkShowSpellDialog, which fetches
 * the group-order state. If the group order is closed, it falls back to the discount window;
 * otherwise it shows the group-order dialog after a delay. From either dialog, a pay click opens
 * the pay-type dialog, then createOrder, PayHelper.startPay and checkPayStatus. That last step
 * fires tracking, refreshes the user and posts DonateEvent. Most steps run on ActivityUtils' top
 * activity rather than on this one, and a companion flag shared by all instances blocks
 * overlapping group-order requests.
 */
package com.solnevik.sleep.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.beans.resp.SpellOrderData
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.dialogs.LoadingDialog
import com.solnevik.sleep.dialogs.MicroDiscountDialog
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.dialogs.SpellOrderDialog
import com.solnevik.sleep.helpers.LanguageHelper
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import me.simple.ktx.eventbus.postEvent
import java.util.concurrent.atomic.AtomicBoolean

open class BaseActivity : AppCompatActivity() {


    /**
     * Written under the lock in the synchronized methods, but read without it in onStop and
     * onDestroy.
     */
    @Volatile
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set in onCreate, so calling requireActivity before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity

    /**
     * Called whenever the discount dialog is dismissed, however it was closed.
     */
    var microDialogDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity = this
    }

    fun requireActivity(): BaseActivity {
        return activity
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is replaced before super runs, so the whole activity resolves resources
        // through LanguageHelper's context.
        val context = LanguageHelper.replace(newBase)
        super.attachBaseContext(context)
    }

    @Synchronized
    fun showLoading(text: String = "") {
        try {
            // A dialog must not be shown on a finishing or destroyed window. Any other failure is
            // passed to NetHelper.showError instead of crashing.
            if (isFinishing || isDestroyed) {
                return
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this).apply {
                    setOnDismissListener {
                        // The identity check stops a late dismiss of an older dialog from clearing
                        // a newer one.
                        if (this@BaseActivity.loadingDialog === this) {
                            this@BaseActivity.loadingDialog = null
                        }
                    }
                }
            }
            // Repeated calls while the dialog is visible do nothing, so only one dialog is ever on
            // screen.
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        } catch (e: Throwable) {
            NetHelper.showError(e)
        }
    }

    @Synchronized
    fun dismissLoading() {
        // Hides the dialog but keeps it, so the next showLoading reuses the same instance;
        // finishLoading drops it instead.
        loadingDialog?.hide()
    }

    @Synchronized
    fun finishLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onStop() {
        super.onStop()
        // Only a hidden dialog is released here. A visible one is kept, and a null dialog yields
        // null rather than false, so nothing happens.
        if (loadingDialog?.isShowing == false) {
            finishLoading()
        }
    }

    override fun onDestroy() {
        try {
            // Released before super.onDestroy, so the dialog does not outlive its window. Errors
            // are ignored.
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    protected fun checkShowSpellDialog(trackEvent: String? = null) {
        val user = UserHelper.user
        if (user?.isVip == true) {
            return
        }
        val user2 = UserHelper.user
        // Only an explicit false stops the flow; a null user or a null flag lets it continue.
        if (user2?.isGuided == false) {
            return
        }

        if (UserHelper.user?.isVisitorsLogin == true) {
            return
        }
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity !is BaseActivity) {
            return
        }
        // This flag is shared by all activities. It is set before the request and cleared both
        // when the result arrives and in onEnd, which also covers failures.
        if (isLoadingSpell.get()) {
            return
        }
        isLoadingSpell.set(true)
        topActivity.launchWithLoading(showLoading = false, onEnd = {
            isLoadingSpell.set(false)
        }) {
            val result = Dispatchers.IO { ApiHelper.awardApi.getSpellOrder() }
            isLoadingSpell.set(false)
            if (result.isFailure()) {
                debugToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // When the group order is closed, fall back to the discount window
            if (data.isOpenSpellOrder == false) {
                checkShowMicroWindow()
            } else {
                // A null delay becomes 0; for example, openSpellOrderDelay = 3000 shows the dialog
                // three seconds later.
                showSpellDialog(data.openSpellOrderDelay ?: 0, data.spellOrderData, trackEvent)
            }
        }
    }

    private fun checkShowMicroWindow() {
        val user = UserHelper.user
        if (user?.isVip == true) {
            return
        }
        launchWithLoading(showLoading = false) {
            val result = Dispatchers.IO { ApiHelper.awardApi.getMicroWindow() }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            val data = result.data!!
            if (data.canShow()) {
                showMicroDiscountDialog(data)
            }
        }
    }

    private fun showMicroDiscountDialog(data: MicroWindowResult) {
        // The dialog is shown before setData, so the data is bound to a dialog that is already
        // displayed.
        MicroDiscountDialog(requireActivity()).apply {
            show()
            setData(data)
            onPayClick = {
                showPayDialog(data.orderData?.id, "P.GiftBag.BuySuccess", 2)
            }
            setOnDismissListener {
                microDialogDismiss?.invoke()
            }
        }
        TrackHelper.onEvent("P.GiftBag.Show", mapOf("Enter" to "首页"))
    }

    fun showSpellDialog(delay: Long = 0, data: SpellOrderData?, trackEvent: String?) {
        if (data == null) {
            return
        }
        // The runnable resolves the top activity only when it fires, so the dialog may belong to a
        // different screen than this one.
        Handler(Looper.getMainLooper()).postDelayed({
            val topActivity = ActivityUtils.getTopActivity() ?: return@postDelayed
            spellDialog = SpellOrderDialog(topActivity).apply {
                onPayClick = {
                    if (data.isOk == false) {
                        TrackHelper.onEvent("GB.ClickMatching")
                        matchSpell(data)
                    } else {
                        TrackHelper.onEvent("GB.ClickPay", data.id?.toString().orEmpty())
                        this@BaseActivity.showPayDialog(data.id, trackEvent)
                    }
                }
            }
            spellDialog?.show()
            spellDialog?.setData(data)
            if (data.isOk == false) {
                // An unmatched order starts auto-matching as soon as it is shown.
                spellDialog?.autoMatch()
            }
        }, delay)
    }

    /**
     * Holds the most recently created group-order dialog, so matchSpell can animate it.
     */
    private var spellDialog: SpellOrderDialog? = null

    private fun matchSpell(data: SpellOrderData) {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity !is BaseActivity) {
            return
        }
        topActivity.launchWithLoading(showLoading = false) {
            val result = Dispatchers.IO { ApiHelper.awardApi.matchSpell() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // This data is the same object the pay-click lambda captured, so the next click opens
            // the pay dialog.
            data.isOk = true
            spellDialog?.startAnim(result.data!!)
        }
    }

    fun showPayDialog(shopId: Long?, trackEvent: String? = null, showType: Int = 1) {
        if (shopId == null) {
            // A null shopId shows a toast ("商品id为空") and opens nothing.
            showTopToast("商品id为空")
            return
        }
        val topActivity = ActivityUtils.getTopActivity() ?: return
        PayTypeDialog(topActivity).apply {
            show()
            onPayClick = {
                createOrder(shopId, it, trackEvent, showType)
            }
        }
    }

    private fun createOrder(shopId: Long?, payType: Int, trackEvent: String?, showType: Int) {
        if (shopId == null) {
            showTopToast("商品id为空")
            return
        }
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity !is BaseActivity) {
            return
        }
        val body = CreateOrderBody(
            id = shopId,
            payType = payType,
        )
        topActivity.launchWithLoading {
            val result = Dispatchers.IO { ApiHelper.awardApi.createOrder(body) }
            // Closes the loading dialog before the payment UI takes over.
            topActivity.finishLoading()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // The order counts as paid only once the server says so.
            PayHelper.startPay(topActivity, data, onPayFailure = { showTopToast("支付失败") }) {
                checkPayStatus(topActivity, shopId, data.orderId, trackEvent, showType)
            }
        }
    }

    /**
     * createOrder always passes topAct explicitly; the default is read from ActivityUtils only
     * when it is omitted.
     */
    private fun checkPayStatus(
        topAct: Activity = ActivityUtils.getTopActivity(),
        shopId: Long?,
        orderId: String?,
        trackEvent: String?,
        showType: Int
    ) {
        if (topAct !is BaseActivity) {
            debugToast("topAct is null")
            return
        }
        val body = OrderIdBody(orderId = orderId)
        topAct.launchWithLoading {
            val result = Dispatchers.IO { ApiHelper.awardApi.checkPayStatus(body) }
            // Any failed status check shows the server message and skips both tracking and the
            // user refresh.
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("感谢饲养员大大的投喂")
            // An empty trackEvent sends no events. showType 1 (the default, used by the
            // group-order path) sends the source and shop events; any other showType sends
            // trackEvent by itself.
            if (!trackEvent.isNullOrEmpty()) {
                if (showType == 1) {
                    TrackHelper.onEvent("PaySuccess_Source", trackEvent ?: "")
                    TrackHelper.onEvent(
                        "PaySuccess_Shop", hashMapOf(
                            "PID" to shopId?.toString(),
                            "Enter" to trackEvent,
                            "channel" to AppConfig.channel
                        )
                    )
                } else {
                    TrackHelper.onEvent(trackEvent)
                }
            }
            // DonateEvent is posted only inside the refreshUser callback, so listeners run once
            // the refresh call completes.
            Repo.refreshUser {
                postEvent(DonateEvent())
            }
        }

    }

    companion object {
        val isLoadingSpell = AtomicBoolean(false)
    }

}
