package com.solnevik.sleep.pages.award

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.drakeet.multitype.MultiTypeAdapter
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.req.VerifyGooglePayBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult.DonateDailyData
import com.solnevik.sleep.beans.resp.DonateDataResult.DonateData
import com.solnevik.sleep.beans.resp.DonateDataResult.DonateData.RewardData
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityGiveAwardBinding
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.FmtHelper
import com.solnevik.sleep.helpers.GooglePayHelper
import com.solnevik.sleep.helpers.isOk
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.binders.AwardEveryDayItemBinder
import com.solnevik.sleep.pages.award.binders.AwardPrivilegeItemBinder
import com.solnevik.sleep.pages.award.binders.DonateItemBinder
import com.solnevik.sleep.pages.award.binders.DonateListItemBinder
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.widgets.drawables.CatPawDrawable
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingViewHolder
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Visitor accounts never use this screen: initView sends them to LoginActivity and finishes before
 * EventBus registration or any view setup.
 */
class DonateActivity: ViewBindingActivity<ActivityGiveAwardBinding>() {

    companion object {
        /**
         * Key shared by start, which writes the extra, and trackEvent, which reads it back.
         */
        private const val EXTRA_TRACK_EVENT = "extra_track_event"

        @JvmStatic
        fun start(context: Context, trackEvent: String? = null) {
            val intent = Intent(context, DonateActivity::class.java)
            intent.apply {
                if (trackEvent.isNullOrEmpty().not()) {
                    putExtra(EXTRA_TRACK_EVENT, trackEvent)
                    TrackHelper.onEvent("RewardEntry",trackEvent!!)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent once, on first access; checkPayStatus uses it to tag the
     * PaySuccess_Source event with the entry source.
     */
    internal val trackEvent by lazy {
        intent.getStringExtra(EXTRA_TRACK_EVENT)
    }

    /**
     * One tag names the EasyFloat window, so dismiss calls from getFloat, showSpellFloat and the
     * float's close button all act on the same window.
     */
    internal val floatTag = "donate_float"
    /**
     * Filled by getVipData; until then the onBind callbacks see null and render empty tier, reward
     * and gift lists.
     */
    private var dataResult: DonateDataResult? = null ;
    /**
     * Set by getFloat only when the float response has status 1; btnOpen uses it to switch the
     * purchase to the group-buy product.
     */
    private var spellResult: SpellFloatResult? = null
    /**
     * Filled by getPrivilegeData after the tier data loads; read by the privilege grid and the
     * detail dialog.
     */
    private var privilegeData: PrivilegeDataResult? = null

    /**
     * 微信支付
     */
    internal var currentPayType = 1

    override fun initViewBinding(): ActivityGiveAwardBinding {
        return ActivityGiveAwardBinding.inflate(layoutInflater)
    }

    /**
     * The visitor check comes before any registration or binding, so a redirected visitor leaves
     * nothing subscribed or bound.
     */
    override fun initView() {
        adaptBar()
        if (UserHelper.getUser()?.isVisitorsLogin == true) {
            LoginActivity.start(this,false)
            finish()
            return
        }
        // Registration sits after the visitor check, so an activity that finishes at once never
        // subscribes to DonateEvent.
        EventBus.getDefault().registerOnCreate(this)
        bindUserViews()
        buildRecyclerView()
        binding.ivBack.singleClick {
            onBackPressed()
        }
        // Top padding is the status-bar inset plus 5dp; for example a 72px inset at density 3
        // gives 72 + 15 = 87px. The insets are returned unconsumed, so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { _, insets ->
            binding.titleBar.setPadding(0, insets.systemWindowInsetTop + dp2px(5F).toInt(), 0, 0)
            insets
        }
        // The list's background is a paw-pattern drawable whose base colour is set here rather
        // than in the layout.
        binding.brv.background = CatPawDrawable().also {
            it.backgroundColor = Color.parseColor("#E4E8FF")
        }
    }

    /**
     * viewWX and viewZFB behave as a two-way radio pair: each click selects one, clears the other
     * and sets currentPayType to match.
     */
    override fun initListener() {
        binding.viewWX.click {
            binding.viewWX.isSelected = true
            binding.viewZFB.isSelected = false
            currentPayType = 1
        }
        binding.viewZFB.click {
            binding.viewWX.isSelected = false
            binding.viewZFB.isSelected = true
            currentPayType = 2
        }
        // Clicking viewWX in code gives it a visible selected state and sets currentPayType to 1
        // before the user touches anything.
        binding.viewWX.performClick()
        // The product comes from the selected tier by default. When permanentVipDesc is visible
        // (bindPayViews shows it only for tiers with addMonth of 999 or more) and a group-buy
        // offer with status 1 and order data exists, the group-buy id and product id replace it.
        // If either value ends up null, createGoogleOrder returns without doing anything.
        binding.btnOpen.click {
            val permanentVipDesc = binding.permanentVipDesc
            val permanentVipDescVisible = permanentVipDesc.visibility == View.VISIBLE
            var shopId = selectedDonateItem?.id
            var productId = selectedDonateItem?.iosGoodsId
            if (permanentVipDescVisible && spellResult?.status == 1 && spellResult?.spellOrderData != null) {
                shopId = spellResult?.spellOrderData?.id
                productId = spellResult?.spellOrderData?.iosGoodsId
            }
            createGoogleOrder(shopId,productId)
        }
        // The bottom buy bar reuses btnOpen's product choice by clicking it in code.
        binding.viewNowBuy.singleClick {
            binding.btnOpen.performClick()
        }
    }

    private fun createGoogleOrder(shopId: Long?,productId: String?) {
        if (shopId == null || productId == null) return
        val orderBody = CreateOrderBody(shopId,4)
        launchWithLoading {
            val createOrderResult = withContext(Dispatchers.IO) {
                requestCreateOrder(orderBody)
            }
            finishLoading()
            if (createOrderResult.isFailure()) {
                showTopToast(createOrderResult.msg)
                return@launchWithLoading
            }
            val result = createOrderResult.data as CreateOrderResult
            startGooglePay(productId, result.orderId)
        }

    }

    /**
     * Replaced on every startGooglePay call; purchasesUpdatedListener reads the latest one when it
     * consumes purchases.
     */
    internal var billingClient: BillingClient? = null;

    /**
     * Steps run in nested callbacks: connect the client, query existing purchases, then either
     * look up product details and launch the billing flow, or verify the purchases that were
     * found. An empty product id stops before loading starts; every path that ends a step calls
     * finishLoading.
     */
    private fun startGooglePay(productId: String?, orderId: String?) {
        if (productId.isNullOrEmpty()) {
            return
        }
        //启动谷歌支付
        showLoading()
        billingClient = GooglePayHelper.provideClient(
            requireActivity(),
            purchasesUpdatedListener
        )
        GooglePayHelper.startConnection(
            billingClient!!,
            {
                finishLoading()
            },
            {
                // queryPurchases takes two callbacks: the one with no arguments continues to the
                // product lookup and billing flow, and the one with a purchase list sends each
                // purchase to verifyGooglePay and launches no new flow.
                GooglePayHelper.queryPurchases(
                    billingClient!!,
                    {
                        GooglePayHelper.queryProductDetails(
                            billingClient = billingClient!!,
                            productIds = listOf(productId),
                            onProductDetailsDone = { billingResult, productDetails ->
                                if (billingResult.isOk && productDetails != null) {
                                    finishLoading()
                                    GooglePayHelper.launchBillingFlow(
                                        activity = this@DonateActivity,
                                        productDetails = productDetails[0],
                                        obfuscatedAccountId = orderId
                                    )
                                } else {
                                    finishLoading()
                                    showTopToast(billingResult.debugMessage)
                                }
                            },
                        )
                    },
                    { purchases ->
                        purchases.forEach {purchase ->
                            verifyGooglePay(purchase)
                        }
                        finishLoading()
                    }
                )
            }
        )
    }


    internal fun verifyGooglePay(purchase: Purchase) {
        runOnUiThread {
            val originOrderId = purchase.accountIdentifiers?.obfuscatedAccountId
            val googleOrderId = purchase.orderId
            LogHelper.debug("originOrderId = $originOrderId");
            LogHelper.debug("googleOrderId = $googleOrderId");
            val body = VerifyGooglePayBody(originOrderId,purchase.purchaseToken,purchase.packageName,googleOrderId)
            launchWithLoading(false) {
                val result =  ApiHelper.userApi.verifyGooglePay(body)
                if (result.isFailure()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                showTopToast("已成功开通")
            }

        }
    }


    /**
     * Fires after launchBillingFlow. Only the OK response code is handled; any other code just
     * clears loading with no message. Each purchase is consumed first and verified only in the
     * consume callback, so a consumable product can be bought again and a failed consume skips
     * verification.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        LogHelper.debug("billingResult = $billingResult")
        LogHelper.debug("purchases = $list")
        finishLoading()
        //回调
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            //没出错
            if (list.isNullOrEmpty()) {
                //应该是充值失败
                showTopToast("purchases isNullOrEmpty")
            } else {
                //充值成功
                showTopToast("支付完成")
                finishLoading()
                list.forEach {purchase ->
                    GooglePayHelper.consumePurchase(billingClient, purchase) {
                        verifyGooglePay(purchase)
                    }
                }
            }
        }
    }

    /**
     * Data loading runs after the view and listener setup done in initView and initListener.
     */
    override fun initData() {
        getData()
    }

    /**
     * The three loads run as separate coroutines and may finish in any order. onDonateEvent calls
     * this again to reload the same data.
     */
    private fun getData() {
        getVipData()
        getFloat()
        getDetainment()

    }

    /**
     * Repo.getUser supplies the user through a callback. VIP users get the coloured icon and their
     * remaining time; others get the grey icon and the not-open text.
     */
    private fun bindUserViews() {
        Repo.getUser(this) {
            binding.avatarView.loadAvatar(it.headimgurl)
            binding.avatarView.loadBorder(it.pictureFrame)
            binding.tvName.text = it.nickName
            if (it.isVip) {
                binding.ivVip.setImageResource(R.drawable.ic_main_vip)
                binding.tvVipStatus.text = it.residueVipTime()
            } else {
                binding.ivVip.setImageResource(R.drawable.ic_main_vip_gray)
                binding.tvVipStatus.text = getString(R.string.not_open)
            }
        }
    }


    /**
     * Sections are registered in display order, and buildLinear fixes that order. The VIP check
     * that adds the purchase section runs only when this method runs, which is from initView.
     */
    private fun buildRecyclerView() {
        binding.brv.clearItems()
        if (!UserHelper.isVip()) {
            binding.brv.register(R.layout.item_award_pay)
                .type("type_donate")
                .onBind { h ->
                    val timeLimitLayout = h.getView<View>(R.id.viewTimeLimit)!!
                    val tvVipDesc = h.getView<TextView>(R.id.tvVipDesc)!!
                    val tvVipDisCount = h.getView<TextView>(R.id.tvVipDisCount)!!
                    val llCountDown = h.getView<View>(R.id.viewCountDown)!!
                    val rvDonate = h.getView<RecyclerView>(R.id.rvDonate)!!
                    val rvDonateList = h.getView<RecyclerView>(R.id.rvDonateList)!!
                    // VIP users of the tier data get no limited-time block. For others, an empty
                    // newUserTime or one already in the past shows the first description and the
                    // discount label. A future newUserTime shows the second description and a live
                    // countdown to that moment.
                    if (dataResult?.isVip == true) {
                        //隐藏倒计时布局
                        timeLimitLayout.gone()
                    } else {
                        timeLimitLayout.visible()
                        // A parse failure is reported through NetHelper, and the text views keep
                        // whatever they showed before.
                        try {
                            val newUserTime = dataResult?.newUserTime
                            if (newUserTime.isNullOrEmpty()) {
                                tvVipDesc.text = getString(R.string.open_vip_page_desc1)
                                tvVipDisCount.visible()
                                llCountDown.gone()
                            } else {
                                val instance = Calendar.getInstance()
                                if (instance.after(CalendarHelper.parse(newUserTime))) {
                                    tvVipDesc.text = getString(R.string.open_vip_page_desc1)
                                    tvVipDisCount.visible()
                                    llCountDown.gone()
                                } else {
                                    tvVipDesc.text = getString(R.string.open_vip_page_desc2)
                                    tvVipDisCount.gone()
                                    llCountDown.visible()
                                    // startCountDownTimer cancels any earlier timer first, so
                                    // binding this section again does not stack ticking tasks.
                                    startCountDownTimer(newUserTime, h)
                                }
                            }
                        } catch (t: Throwable) {
                            NetHelper.reportError(t)
                        }
                    }

                    // Tapping a tier stores it as the purchase selection, rebuilds the reward row
                    // for that index and refreshes the buy texts, so the rewards and the button
                    // always follow the tapped tier.
                    buildDonateRv(rvDonate,onDonateChecked = { item, index->
                        //切换多少个赏的时候，vip奖励也要跟着切换，
                        selectedDonateItem = item
                        buildDonateListRv(rvDonateList, index)
                        bindPayViews()
                    })
                    // 没有默认选中项时沿用下标1
                    var checkIndex = 1
                    try {
                        // first throws when no tier is marked default; the empty catch then keeps
                        // checkIndex at 1. For defaults [false, true, false] the index is 1, and
                        // for [true, false] it is 0. If donateData is null, the elvis returns from
                        // onBind, so neither the reward row nor the pay views are built.
                        val defaultItem = dataResult?.donateData?.first { it.isDefault } ?: return@onBind
                        checkIndex = dataResult?.donateData?.indexOf(defaultItem) ?: 1
                    } catch (t: Throwable) {

                    }
                    // This call also sets checkedVipItem, which bindPayViews needs, so the order
                    // of these two lines matters.
                    buildDonateListRv(rvDonateList, checkIndex)
                    bindPayViews()
                }

        }
        // The privilege grid is rebuilt from privilegeData each time this row binds, so it fills
        // in after notifyDataSetChanged in getPrivilegeData.
        binding.brv.register(R.layout.item_award_privilege)
            .onBind { h ->
                buildPrivilegeRv(binding = h.getView<RecyclerView>(R.id.brv)!!)
            }
        binding.brv.register(R.layout.item_award_everyday)
            .onBind { h ->
                val dayData = dataResult?.donateDailyData ?: emptyList()
                // Entries are joined as count plus name with the separator literal between them
                // and none after the last. Items (1, X) and (2, Y) give "1X", the separator, then
                // "2Y".
                var moonGift = StringBuilder();
                dayData.forEachIndexed{index, item ->
                    moonGift.append("${item.num}${item.name}");
                    if (index != dayData.size -1){
                        moonGift.append("和")
                    }
                }
                val s = getString(R.string.open_vip_page_desc3)
                // A trailing %s is added to the resource text so the joined gift text lands at its
                // end.
                h.setText(R.id.tvTitle, java.lang.String.format(s + "%s",moonGift.toString()))
                val getView = h.getView<RecyclerView>(R.id.rvItem)!!
                // Each bind copies the gifts into a fresh list and builds a new adapter, so
                // receipt state set on items lasts only until the next rebind.
                val items = ArrayList<DonateDailyData>().also {
                    it.addAll(dayData)
                }
                val adapter = MultiTypeAdapter(items).also { typeAdapter ->
                    typeAdapter.register(
                        DonateDailyData::class.java,
                        AwardEveryDayItemBinder().also { itemBinder ->
                            itemBinder.onItemClick = { item, position ->
                                everyDayAwardItemClick(
                                    typeAdapter,
                                    item,
                                    position,
                                    "M.MoonGift.Get"
                                )

                            }
                        })
                }
                getView.adapter = adapter
            }

        // The monthly pack reuses the daily binder and click handler, with donateMonthData as its
        // data and its own tracking event id.
        binding.brv.register(R.layout.item_award_month)
            .onBind { h ->
                val items: List<DonateDailyData> = dataResult?.donateMonthData ?: emptyList()
                val getView = h.getView<RecyclerView>(R.id.rvItem)!!
                val items1 = ArrayList<DonateDailyData>().also {
                    it.addAll(items)
                }
                val adapter1 = MultiTypeAdapter(items1).also { typeAdapter ->
                    typeAdapter.register(
                        DonateDailyData::class.java,
                        AwardEveryDayItemBinder().also { itemBinder ->
                            itemBinder.onItemClick = { item, position ->
                                everyDayAwardItemClick(
                                    typeAdapter,
                                    item,
                                    position,
                                    "M.LuckyGift.Get"
                                )

                            }
                        })
                }
                getView.adapter = adapter1
            }
        // This section's layout needs no data binding.
        binding.brv.register(R.layout.item_award_cat_dress).onBind { }
        // The text is four string resources plus a fifth fixed line, each separated by a newline.
        binding.brv.register(R.layout.item_award_explain)
            .onBind { h ->
                h.setText(R.id.tvExplain, "${getString(R.string.donate_explain1)}\n${getString(R.string.donate_explain2)}\n${getString(R.string.donate_explain3)}\n${getString(R.string.donate_explain4)}"
                + "\n5、如有其他疑问或开通遇到问题,请联系support@app.example进行处理,客服在线时间:周一至周五9:30~18:00。")
            }
        // A bottom spacer ends the list before buildLinear builds it.
        binding.brv.register(R.layout.layout_bottom_space)
        binding.brv.buildLinear()
    }

    /**
     * Only one countdown for the limited-time block exists at a time, and onDestroy cancels it.
     */
    private var timer: Timer? = null
    /**
     * TimerTask runs on a background thread, so each tick moves its view updates to the UI thread.
     * The first tick comes after 100ms and the rest come every 1000ms. Entries 0, 1 and 2 of the
     * interval go to the hour, minute and second views, padded to two digits, so 5 shows as "05".
     */
    private fun startCountDownTimer(time: String, h: BuildingViewHolder) {
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val interval = CalendarHelper.getInterval(Calendar.getInstance(), CalendarHelper.parse(time))
                    h.setText(R.id.tvHour, String.format("%02d", interval[0]))
                    h.setText(R.id.tvMinute, String.format("%02d", interval[1]))
                    h.setText(R.id.tvSecond, String.format("%02d", interval[2]))
                }
            }
        }, 100, 1000)
    }

    /**
     * The parameter named binding is a RecyclerView and hides the activity's binding inside this
     * method. Privileges are laid out in a 4-column grid, and a tap opens the detail dialog at the
     * tapped position.
     */
    private fun buildPrivilegeRv(binding: RecyclerView) {
        binding.layoutManager = GridLayoutManager(requireActivity(), 4)
        val items = ArrayList<PrivilegeDataResult.DetailsData>().also {
            it.addAll(
                privilegeData?.detailsData ?: emptyList()
            )
        }
        val multiTypeAdapter = MultiTypeAdapter(items).also {
            it.register(PrivilegeDataResult.DetailsData::class.java, AwardPrivilegeItemBinder()
                .also { item ->
                    item.onItemClick = { detailsData, position ->
                        TrackHelper.onEvent("V.Privilege.Click",detailsData.name ?: "")
                        showPrivilegeDetailDialog(position)
                    }
            })
        }
        binding.adapter = multiTypeAdapter
    }

    /**
     * Returns with no adapter when there are no tiers. The selection is reset to the first default
     * tier, or null when none is default.
     */
    private fun buildDonateRv(binding: RecyclerView, onDonateChecked: (item: DonateData, position: Int) -> Unit) {
        val list = dataResult?.donateData ?: emptyList()
        if (list.isEmpty()) {
            return
        }
        // With no default tier, selectedDonateItem stays null until a tier is tapped, so btnOpen
        // passes null ids and createGoogleOrder returns early.
        selectedDonateItem = list.firstOrNull() { it.isDefault }
        val items = ArrayList<DonateData>().also {
            it.addAll(list)
        }
        val multiTypeAdapter = MultiTypeAdapter(items).also {
            it.register(DonateData::class.java, DonateItemBinder().also {item ->
            item.onItemClick = { donateData, position ->
                    onDonateChecked(donateData,position)
                }
            })
        }
        binding.adapter = multiTypeAdapter
    }


    /**
     * The tier whose rewards are shown in the reward row; bindPayViews reads it. It is separate
     * from selectedDonateItem, which decides what is bought.
     */
    private var checkedVipItem: DonateData? = null

    internal var selectedDonateItem: DonateData? = null
    private fun fmtPrice(price: Double?): String {
        val fmtPrice = price ?: 0.toDouble()
        return if (fmtPrice < 1) "$fmtPrice" else "${fmtPrice.toInt()}"
    }

    /**
     * An index outside the list leaves both the row and checkedVipItem unchanged; for example,
     * with 3 tiers an index of 3 does nothing. The reward row scrolls horizontally.
     */
    internal fun buildDonateListRv(binding: RecyclerView, index: Int) {
        val list = dataResult?.donateData ?: emptyList()
        if (list.size > index) {
            checkedVipItem = list[index]
            val items = ArrayList<RewardData>().also {
                it.addAll(list[index].rewardData ?: emptyList())
            }
            binding.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val multiTypeAdapter = MultiTypeAdapter(items).also {
                it.register(RewardData::class.java, DonateListItemBinder())
            }
            binding.adapter = multiTypeAdapter
        }
    }
    /**
     * A null shop id shows a toast and opens no dialog. Otherwise the dialog's chosen pay type is
     * passed to createOrder.
     */
    private fun showPayTypeDialog(
        shopId: Long?,
        retainType: String,
        onPaySuccess: (() -> Unit)? = null,
        onPayFail: (() -> Unit)? = null
    ) {
        if (shopId == null) {
            showTopToast("商品id为空")
            return
        }
        PayTypeDialog(this).let {
            it.show()
            it.onPayClick = { type ->
                createOrder(type,shopId,retainType,onPaySuccess)
            }
        }
    }

    /**
     * The caller has already rejected a null shop id. After a successful payment the server status
     * is checked before onPaySuccess runs; a failure shows a toast and then runs onPayFail.
     */
    private fun createOrder(
        type: Int,
        shopId: Long?,
        retainType: String,
        onPaySuccess: (() -> Unit)? = null,
        onPayFail: (() -> Unit)? = null
    ) {
        PayHelper.createDonateOrder(this, shopId!!, type, null) { order ->
            PayHelper.startPay(this, order, onPayFailure = { showTopToast("支付失败"); onPayFail?.invoke() }) {
                checkPayStatus(order.orderId)
                onPaySuccess?.invoke()
            }
        }
    }

    /**
     * Asks the server whether the order is paid. On success it thanks the user, records the
     * payment with the entry source when one exists and refreshes the cached user.
     */
    private fun checkPayStatus(currentOrderId: String?) {
        val orderIdBody = OrderIdBody(currentOrderId)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                requestCheckPayStatus(orderIdBody)
            }
            finishLoading()
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("感谢饲养员大大的投喂")
            if (trackEvent.isNullOrEmpty().not()) {
                TrackHelper.onEvent("PaySuccess_Source", trackEvent ?: "")
            }
            Repo.refreshUser { }

        }
    }


    /**
     * Runs on the main thread. It refreshes the header and reloads all data, but the list sections
     * registered in buildRecyclerView stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        bindUserViews()
        getData()
    }

    /**
     * Claims are blocked with a toast only when isDonate is false; null lets the claim go on.
     * Items already received or with no id are ignored without a message. The tracking label falls
     * back from itemsId to name to an empty string. On success the item is marked received in
     * place and its row is redrawn with the item as the payload.
     */
    internal fun everyDayAwardItemClick(adapter: MultiTypeAdapter, item: DonateDailyData, position: Int, eventId: String) {
        if (dataResult?.isDonate == false) {
            showTopToast("饲养员才可以领取每日礼包~")
            return
        }
        if (item.isReceive == true || item.id == null) {
            return
        }
        TrackHelper.onEvent(eventId,(item.itemsId ?: item.name) ?: "")
        val longBody = LongIdBody(item.id!!)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                requestReceiveEveryDay(longBody)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            item.isReceive = true
            adapter.notifyItemChanged(position, item)
            showTopToast("礼包领取成功")
        }
    }


    /**
     * Runs only after tier data loads. The full notifyDataSetChanged rebinds every section, so
     * rows built before either load show the new tier and privilege data.
     */
    private fun getPrivilegeData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                 getPrivilegeDataResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            privilegeData = result.data as PrivilegeDataResult
            binding.brv.notifyDataSetChanged()
        }
    }

    /**
     * Also called by loopMicroTimer when a deduction expires, so the tiers reload without that
     * deduction. The privilege request is chained after it.
     */
    private fun getVipData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                getVipDataResult()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            dataResult = result.data as DonateDataResult?
            getPrivilegeData()
        }

    }

    /**
     * 获取下单度悬浮窗数据
     */
    private fun getFloat() {
        binding.btnOpen.text = "特惠购买"
        val user = UserHelper.getUser()
        if (user?.isVip == true){
            EasyFloat.dismiss(floatTag)
            return
        }
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                getFloatResult()
            }
            if (result.isFailure()) {
                debugToast(result.msg)
                return@launchWithLoading
            }
            val resultData = result.data as SpellFloatResult
            if (resultData.status != 1) {
                EasyFloat.dismiss(floatTag)
                return@launchWithLoading
            }
            spellResult = resultData
            bindPayViews()
            showSpellFloat(resultData)
        }


    }

    private fun bindSpellViews() {
        binding.run {
            //存在拼单信息
            if (spellResult != null && spellResult?.status == 1) {
                val tempSpellOrderData = spellResult?.spellOrderData ?: return
                tvSpellPrice.text = String.format("仅需%s元", FmtHelper.fmtPrice(tempSpellOrderData.price))
                tvSpellPrice.visible()
                btnOpen.text = "拼单特惠"
                return
            }
            tvSpellPrice.gone()
        }
    }

    /**
     * Set by showSpellFloat: true only while the float is showing with an end time. bindPayViews
     * and onBackPressed both branch on it.
     */
    private var isSpellOrder = false
    /**
     * An addMonth of 999 or more marks the permanent tier; INVISIBLE rather than GONE keeps the
     * layout space for other tiers. For the permanent tier without a group-buy offer, a deduction
     * shows the price, the deducted amount and an expiry countdown. With a group-buy offer the
     * button shows the group-buy price. Any other tier shows the plain buy text.
     */
    internal fun bindPayViews() {
        val tempVipOrder = checkedVipItem ?: return
        binding.permanentVipDesc.visibility =
            if (tempVipOrder.addMonth < 999) View.INVISIBLE else View.VISIBLE
        binding.tvNowBuyDesc.visibility = if (tempVipOrder.addMonth < 999) View.INVISIBLE else View.VISIBLE
        if (tempVipOrder.addMonth >= 999) { //选择了永久vip
            if (!isSpellOrder) {
                binding.btnOpen.text = "特惠购买"
                binding.tvNowBuy.text = getString(R.string.preferential_purchase)
                binding.tvSpellPrice.gone()
                if (tempVipOrder.deductionData != null) {
                    binding.tvSpellPrice.visible()
                    binding.btnOpen.text = String.format("%s购买", tempVipOrder.price)
                    binding.tvSpellPrice.text =
                        String.format("已抵扣%s元", tempVipOrder.deductionData!!.price)
                    loopMicroTimer(tempVipOrder.deductionData!!)
                } else {
                    binding.viewMicroTime.gone()
                    binding.tvMicroTime.gone()
                    binding.tvSpellPrice.gone()
                }
            } else {
                binding.btnOpen.text = "拼单特惠"
                binding.tvSpellPrice.visible()
                binding.tvSpellPrice.text = String.format("仅需%s元",FmtHelper.fmtPrice(spellResult?.spellOrderData?.price))
            }
        } else {
            binding.btnOpen.text = "立即购买"
            binding.tvNowBuy.text = getString(R.string.now_buy)
            binding.tvSpellPrice.gone()
        }
    }

    /**
     * gap is the number of milliseconds until the deduction ends. Over one day shows whole days:
     * 90 hours is 324,000,000ms, which divided by 86,400,000 gives 3. A gap of zero or less hides
     * the deduction views and reloads the tiers. Otherwise it shows hours, minutes and seconds and
     * schedules itself again after one second through root.postDelayed.
     */
    private fun loopMicroTimer(deductionData: DonateData.DeductionData) {
        binding.run {
            try {
                val parse = CalendarHelper.parse(deductionData.endTime)
                val instance = Calendar.getInstance()
                val gap = parse.timeInMillis - instance.timeInMillis
                if (gap > 24 * 60 * 60 * 1000) {
                    viewMicroTime.gone()
                    tvMicroTime.visible()
                    tvMicroTime.text = String.format("剩余%s天", gap / (24 * 60 * 60 * 1000))
                } else {
                    if (gap <= 0) {
                        viewMicroTime.gone()
                        tvMicroTime.gone()
                        tvSpellPrice.gone()
                        getVipData()
                    } else {
                        viewMicroTime.visible()
                        tvMicroTime.gone()
                        val interval = CalendarHelper.getInterval(instance, parse)
                        tvHour.text = String.format("%02d",interval[0])
                        tvMinute.text = String.format("%02d",interval[1])
                        tvSecond.text = String.format("%02d",interval[2])
                        root.postDelayed({
                            loopMicroTimer(deductionData)
                        }, 1000)
                    }
                }
            } catch (t: Throwable) {
                NetHelper.reportError(t)
            }
        }
    }

    /**
     * Drives the float's countdown; onDestroy cancels it.
     */
    private var spellTimer: Timer? = null
    /**
     * Missing order data or a missing end time removes the float and clears isSpellOrder.
     * Otherwise the float's body buys the group-buy product, its timer counts down to endTime and
     * its close button removes it. Offsets are -16dp and -90dp from the bottom-end corner.
     */
    private fun showSpellFloat(spellData: SpellFloatResult) {
        if (spellData.spellOrderData == null) {
            EasyFloat.dismiss(floatTag)
            isSpellOrder = false
            return
        }
        val endTime = spellData.spellOrderData?.endTime
        if (endTime.isNullOrEmpty()) {
            EasyFloat.dismiss(floatTag)
            isSpellOrder = false
            return
        }
        isSpellOrder = true
        EasyFloat.with(this)
            .setTag(floatTag)
            .setLayout(R.layout.view_float_spell) {
                it?.findViewById<View>(R.id.contentLayout)?.singleClick {
                    createGoogleOrder(spellData.spellOrderData?.id, spellData.spellOrderData?.iosGoodsId)
                }
                it?.findViewById<TextView>(R.id.tvTimer)?.let { view ->
                    startSpellCountDownTime(view, endTime)
                }
                it?.findViewById<View>(R.id.ivCloseFloat)?.singleClick {
                    EasyFloat.dismiss(floatTag)
                }
            }
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setGravity(Gravity.END or Gravity.BOTTOM,-dp2px(16F).toInt(),-dp2px(90F).toInt())
            .show()
    }

    /**
     * Cancels any earlier float timer and ticks every 100ms after a 100ms delay. Interval entries
     * [1, 5, 9] display as "01:05:09".
     */
    private fun startSpellCountDownTime(textView: TextView, endTime: String) {
        spellTimer?.cancel()
        spellTimer = Timer()
        spellTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val interval = CalendarHelper.getInterval(Calendar.getInstance(), CalendarHelper.parse(endTime))
                    textView.text = String.format("%02d:%02d:%02d", interval[0], interval[1], interval[2])
                }
            }
        }, 100, 100)
    }

    /**
     * The dialog gets the full privilege list and opens at the tapped index.
     */
    private fun showPrivilegeDetailDialog(position: Int) {
        PrivilegeDetailDialog(this).let {
            it.show()
            it.setData(privilegeData?.detailsData ?: emptyList(), position )
        }
    }

    /**
     * classLock holds when the stored close date equals today's yyyy_MM_dd string and the
     * remaining count is zero or less. The retention dialog replaces the normal back only when
     * retention data allows it, no group-buy float is active, there is no lock and the user is not
     * VIP. For example, a close date of today with a remaining count of 0 lets back exit normally.
     */
    override fun onBackPressed() {
        val format = CalendarHelper.format(CalendarHelper.getCalendar(), CalendarHelper.yyyy_MM_dd)
        val closeTime = KVConfig.donateCloseTime
        val classLock = closeTime == format && KVConfig.donateResidueNum <=0
        if (detainmentData?.isPeopleNumOpenSpell == true && !isSpellOrder && !classLock && !UserHelper.isVip()) {
            showDetainmentDonateDialog()
            return
        }
        super.onBackPressed()
    }

    /**
     * Stays null when the request fails or has not returned, and then onBackPressed never shows
     * the retention dialog.
     */
    private var detainmentData: DetainmentDataResult? = null
    private fun getDetainment() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                requestDetainmentData()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            detainmentData = result.data as DetainmentDataResult
        }
    }

    /**
     * Buying from this dialog targets the first tier with addMonth of 999 or more, through the
     * pay-type dialog with the retention marker. Giving up calls finish directly, so onBackPressed
     * is not checked again.
     */
    private fun showDetainmentDonateDialog() {
        DetainmentDonateDialog(this).let {
            it.show()
            TrackHelper.onEvent("V.Retain.Show")
            it.onDonateClick = {
                TrackHelper.onEvent("V.RetainBuy.Click")
                val shopId = dataResult?.donateData?.first { it.addMonth >= 999 }?.id
                showPayTypeDialog(
                    shopId,
                    RETAIN_DETAINMENT,
                    { },
                    { },
                )
            }
            it.onGiveUpClick = {
                TrackHelper.onEvent("V.RetainClose.Click")
                finish()
            }
            it.setData(detainmentData?.userData ?: emptyList())
        }
    }

    /**
     * 标记当前为拼单的弹窗
     */
    private val RETAIN_DETAINMENT = "1"

    private val RETAIN_NORMAL = "0"

    /**
     * Cancelling both Timers stops their background tasks from posting updates to the views of the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.let {
            it.cancel()
        }
        spellTimer?.let {
            it.cancel()
        }
    }



}
