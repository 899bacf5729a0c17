/*
 * Runs an avatar dress-up screen: it loads the user's owned outfit pieces by category, lets taps
 * preview them on figureView, and saves the chosen set to the server. getAllDecor and
 * getClothesTypeData each keep a JSON snapshot of what they loaded, and reset and the back-press
 * change check both rebuild from or compare against these. The adapter list holds the same detail
 * objects as typeDataItems, so toggling isUse in the grid also changes the data that saving and
 * serializing read. Saving first sends only updateIds; if the server reports unbought pieces, a
 * purchase dialog collects buyIds and postBuyOrSave resends them.
 */
package com.solnevik.sleep.pages.dressup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.beans.event.UpdateCoinEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ActivityDressUpBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.binders.DressUpItemBinder
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import com.solnevik.sleep.widgets.drawables.DressUpDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DressUpActivity : ViewBindingActivity<ActivityDressUpBinding>() {

    companion object {
        /**
         * 我的装扮
         */
        private const val TYPE_MY_CLOTHES = 1
        /**
         * 克咕装扮
         */
        private const val TYPE_CAT_CLOTHES = 2

        /**
         * The tracking event is sent only when a non-empty track label is passed, after the start
         * request has been issued.
         */
        fun start(context: Context, track: String? = null) {
            context.startActivity(Intent(context, DressUpActivity::class.java))
            if (!track.isNullOrEmpty()) {
                TrackHelper.onEvent("AV.Avatar.Show", mapOf("Enter" to track))
            }
        }
    }

    /**
     * Snapshot of the currently worn decor as the server returned it. It stays null until
     * getAllDecor succeeds, and until then resetDressUp does nothing.
     */
    private var myClothesItemJson: String? = null

    /**
     * The adapter is built on this exact list instance, so the list is refilled in place and
     * followed by a notify call rather than being replaced.
     */
    private val mItems: MutableList<MyClothesResult.TypeData.DetailsData> = arrayListOf()
    private val mAdapter = MultiTypeAdapter(mItems)

    private var pageType = TYPE_MY_CLOTHES

    //我的装扮数据
    private var typeDataItems = listOf<MyClothesResult.TypeData>()
    /**
     * Serialized state of typeDataItems as last loaded or saved. While it is empty, onBackPressed
     * skips the unsaved-changes check.
     */
    private var typeDataJson = ""

    /**
     * Category name of the tab currently shown; it is sent with each item-click tracking event.
     */
    private var currentTypeName = ""

    private var myClothesItems = listOf<AllHallDecorResult.TypeData>()

    override fun initViewBinding() = ActivityDressUpBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        EventBus.getDefault().registerOnCreate(this)

        // Pads the top bar by the status-bar inset plus 5dp. For example, a 72px inset at density
        // 3 gives 72 + 15 = 87px. The insets are returned unconsumed so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar) { _, insets ->
            binding.topBar.setPadding(
                0, insets.systemWindowInsetTop + dp2px(5f).toInt(), 0, 0
            )
            insets
        }

        // The background is set asynchronously, once the bitmap has loaded.
        loadBitmap(R.drawable.bg_dress_up) {
            binding.root.background = DressUpDrawable().apply {
                setBitmap(it)
            }
        }

        val dressUpItemBinder = DressUpItemBinder()
        dressUpItemBinder.onItemClick = { data, _ ->
            dressUpItemClick(data)
        }
        mAdapter.register(dressUpItemBinder)
        // Items are laid out three per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * A plain item replaces only the selection within the visible category, so each category keeps
     * one worn piece. A suit first clears every flag in every category, then marks the pieces
     * whose ids are in suitList. For example, suitList [5, 9] leaves only ids 5 and 9 marked,
     * whichever tabs they belong to.
     */
    private fun dressUpItemClick(data: MyClothesResult.TypeData.DetailsData) {
        if (data.suitList.isEmpty()) {
            // Only the current tab's items are cleared; selections in other categories stay as
            // they are.
            mItems.forEach {
                it.isUse = false
            }
            data.isUse = true

            binding.figureView.applyOne(data)
        } else {
            typeDataItems.forEach { type ->
                val items = type.detailsData ?: emptyList()
                items.forEach { detail ->
                    detail.isUse = false
                }
            }
            val changeDetails = arrayListOf<MyClothesResult.TypeData.DetailsData>()
            typeDataItems.forEach { type ->
                val items = type.detailsData ?: emptyList()
                items.forEach { detail ->
                    if (data.suitList.contains(detail.id)) {
                        changeDetails.add(detail)
                    }
                }
            }
            changeDetails.forEach {
                it.isUse = true
            }
            binding.figureView.applyGroup(changeDetails)
        }
        // A full refresh is needed because a click can flip the flags of several rows at once.
        mAdapter.notifyDataSetChanged()

        TrackHelper.onEvent("AV.Avatar.Click", currentTypeName)
        SoundPoolHelper.playButton()
    }

    override fun initListener() {
        binding.ivBack.click { onBackPressed() }
        binding.btnMyClothes.click { checkedMyClothes() }
        binding.btnCatClothes.click { checkedCatClothes() }
        binding.btnReset.soundClick { resetDressUp() }
        binding.btnSave.soundClick { saveDressUp() }

        binding.goldTextView.soundClick {
            CurrencyHintDialog.showGold(requireActivity(), "人物装扮")
        }
        binding.catPawTextView.soundClick {
            CurrencyHintDialog.showCatPaw(requireActivity(), "人物装扮")
        }
    }

    /**
     * The three requests run independently, so they can finish in any order.
     */
    override fun initData() {
        getAllDecor()
        getClothesTypeData()
        getGoldNum()
    }

    private fun getGoldNum() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // As coded, tipNum is shown in goldTextView and goldNum in catPawTextView.
            binding.goldTextView.text = data.tipNum.toString()
            binding.catPawTextView.text = data.goldNum.toString()
        }
    }

    /**
     * 我的装扮
     */
    private fun getClothesTypeData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dressUpApi.getMyClothes()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            typeDataItems = result.data!!.typeData ?: emptyList()
            // The snapshot is taken before any taps, so later edits to isUse make the back-press
            // comparison differ.
            typeDataJson = NetHelper.ktJson.encodeToString(
                NetHelper.ktJson.serializersModule.serializer(), typeDataItems
            )

            bindMyClothesViews(typeDataItems)
        }
    }

    /**
     * Always reopens on the first tab, and rebinds the tab click so it reads from the list passed
     * here; after a reset, that is the freshly decoded list.
     */
    private fun bindMyClothesViews(items: List<MyClothesResult.TypeData>) {
        checkedIndicator(items, 0)

        binding.tabIndicator.checkedPosition = 0
        binding.tabIndicator.setTitles(items.map {
            it.name ?: ""
        }, wrapMode = true)

        binding.tabIndicator.onItemClick = {
            checkedIndicator(items, position = it)

            SoundPoolHelper.playButton()
        }
    }

    private fun checkedIndicator(items: List<MyClothesResult.TypeData>, position: Int) {
        // Out-of-range positions are ignored. With an empty category list, position 0 returns here
        // and leaves the grid unchanged.
        if (position < 0 || position >= items.size) return
        val data = items[position]
        mItems.clear()
        // addAll adds references, not copies, so a flag set through the grid is set on the object
        // inside typeDataItems.
        mItems.addAll(data.detailsData ?: emptyList())
        mAdapter.notifyDataSetChanged()

        currentTypeName = data.name ?: ""
    }

    /**
     * 获取克咕装扮
     */
    private fun getCatClothes() {
        launchWithLoading {
            val result = ApiHelper.dressUpApi.getCatClothes()
        }
    }

    //获取所有的装扮
    private fun getAllDecor() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dressUpApi.getAllHallDecor()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The figure is drawn from the worn set, and that same set is snapshotted so reset can
            // restore it.
            myClothesItems = result.data!!.myClothesData ?: emptyList()
            binding.figureView.apply(myClothesItems)

            myClothesItemJson = NetHelper.ktJson.encodeToString(
                NetHelper.ktJson.serializersModule.serializer(), myClothesItems
            )
        }
    }

    private fun checkedMyClothes() {
        binding.btnMyClothes.setTextColor(Color.WHITE)
        binding.btnMyClothes.setBackgroundResource(R.drawable.btn_dress_up_tab_checked)

        binding.btnCatClothes.setTextColor(Color.parseColor("#F9A6A5"))
        binding.btnCatClothes.setBackgroundResource(R.drawable.btn_dress_up_tab_normal)

        // pageType decides which preview bindPageViews shows.
        pageType = TYPE_MY_CLOTHES

        bindPageViews()
    }

    private fun checkedCatClothes() {
        binding.btnCatClothes.setTextColor(Color.WHITE)
        binding.btnCatClothes.setBackgroundResource(R.drawable.btn_dress_up_tab_checked)

        binding.btnMyClothes.setTextColor(Color.parseColor("#F9A6A5"))
        binding.btnMyClothes.setBackgroundResource(R.drawable.btn_dress_up_tab_normal)

        pageType = TYPE_CAT_CLOTHES

        bindPageViews()
    }

    /**
     * Shows figureView for the my-clothes tab, or the cat view with its two side images otherwise.
     */
    private fun bindPageViews() {
        if (pageType == TYPE_MY_CLOTHES) {
            binding.figureView.visible()
            binding.catView.gone()
            binding.ivCatLeft.gone()
            binding.ivCatRight.gone()
        } else {
            binding.figureView.gone()
            binding.catView.visible()
            binding.ivCatLeft.visible()
            binding.ivCatRight.visible()
        }
    }

    //显示没有保存的弹窗
    private fun showNotSaveDialog() {
        DecorNotSaveDialog().also {
            it.showNowAllowingStateLoss(supportFragmentManager)

            // Going back without saving restores the snapshots before the activity finishes.
            it.onBackClick = {
                resetDressUp()

                it.dismiss()
                finish()
            }

            // Dismisses only; saveDressUp finishes the activity itself on success.
            it.onSaveClick = {
                saveDressUp()

                it.dismiss()
            }
        }
    }

    //重置修改
    @Synchronized
    private fun resetDressUp() {
        // Decoding the snapshots produces new objects that replace the edited ones, which drops
        // every unsaved isUse change. The tabs are then rebound to the first category. Any decode
        // error is caught and shown as a toast.
        if (myClothesItemJson.isNullOrEmpty()) return

        try {
            myClothesItems = NetHelper.ktJson.decodeFromString(
                NetHelper.ktJson.serializersModule.serializer(), myClothesItemJson!!
            )
            binding.figureView.apply(myClothesItems)

            typeDataItems = NetHelper.ktJson.decodeFromString(
                NetHelper.ktJson.serializersModule.serializer(), typeDataJson
            )
            bindMyClothesViews(typeDataItems)
        } catch (e: Throwable) {
            showTopToast("重置失败")
        }
    }

    //保存人物装扮
    private fun saveDressUp() {
        // Nothing has been loaded yet, so there is nothing to save.
        if (typeDataItems.isEmpty()) return
        TrackHelper.onEvent("AV.Avatar.Save")

        // Collects every marked piece across all categories. For example, id 3 marked in one tab
        // and id 7 in another give updateIds [3, 7].
        val changeDetails = arrayListOf<MyClothesResult.TypeData.DetailsData>()
        typeDataItems.forEach {
            val items = it.detailsData ?: emptyList()
            changeDetails.addAll(items.filter { detail ->
                detail.isUse
            })
        }
        val allIds = changeDetails.map {
            it.id
        }.toList()

        // buyIds is null because this first request only asks to save. The server's reply says
        // whether any of these ids still have to be bought.
        val body = BuyDressUpBody(
            buyIds = null,
            updateIds = allIds
        )

        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dressUpApi.buyMyClothes(body)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            if (data.hasBuy()) {
                showCashierDeskDialog(data.ids ?: emptyList(), allIds)
            } else {
                saveSuccess()
            }
        }
    }

    /**
     * ids is the full set to wear and buyIds the subset being purchased now; both go in one
     * request.
     */
    private fun postBuyOrSave(
        ids: List<Int>,
        buyIds: List<Int>? = null
    ) {
        launchWithLoading {
            val body = BuyDressUpBody(
                updateIds = ids,
                buyIds = buyIds
            )

            val result = withContext(Dispatchers.IO) {
                ApiHelper.dressUpApi.buyMyClothes(body)
            }
            // needOpenVip and coinNotEnough are checked ahead of isFailure, so a result matching
            // either gets its dialog and returns before the generic toast.
            if (result.needOpenVip()) {
                //请开通饲养员
                TrackHelper.onEvent("AV.Vip.Show")
                showHasVipItemDialog()

                return@launchWithLoading
            }
            if (result.coinNotEnough()) {
                DialogHelper.showCoinNotEnoughDialog(requireActivity(), result, "人物装扮")
                return@launchWithLoading
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            // Something still has to be bought, so the activity stays open.
            if (data.hasBuy()) {
                showTopToast("还是有需要购买的装扮")
                return@launchWithLoading
            }

            saveSuccess()
            // Refreshes the balances here and notifies other screens that coins changed.
            getGoldNum()
            EventBus.getDefault().post(UpdateCoinEvent())
        }
    }

    /**
     * Re-snapshotting typeDataJson makes the saved state the new baseline before the activity
     * finishes.
     */
    private fun saveSuccess() {
        showTopToast("保存成功")
        EventBus.getDefault().post(DressUpUpdateEvent())
        typeDataJson = NetHelper.ktJson.encodeToString(
            NetHelper.ktJson.serializersModule.serializer(), typeDataItems
        )
        finish()
    }

    private fun showCashierDeskDialog(
        needBuy: List<Int>,
        saveIds: List<Int>
    ) {
        if (typeDataItems.isEmpty()) return

        CashierDeskDialog(requireActivity()).also { dialog ->
            dialog.show()

            dialog.onItemClick = { _, _ ->
            }
            // The callback receives the ids chosen for purchase. For example, needBuy [4, 6],
            // chosen [4] and saveIds [1, 4, 6] give unBuyIds [6] and buySaveIds [1, 4], sent with
            // buyIds [4].
            dialog.setOnSaveClick {
                val unBuyIds = needBuy.filter { id ->
                    !it.contains(id)
                }

                val buySaveIds = saveIds.filter { id ->
                    !unBuyIds.contains(id)
                }

                postBuyOrSave(buySaveIds, it)

                TrackHelper.onEvent("AV.AvatarBuy.Save")
            }

            // Flattens all categories so the dialog lists the detail objects whose ids the server
            // marked for purchase.
            val items = arrayListOf<MyClothesResult.TypeData.DetailsData>()
            typeDataItems.forEach {
                val detail = it.detailsData ?: emptyList()
                items.addAll(detail)
            }

            val buyData = items.filter { data ->
                needBuy.contains(data.id)
            }
            dialog.setData(buyData)
        }
    }

    /**
     * The left button only dismisses the dialog; the right one opens DonateActivity with the
     * "UserAvatar" label.
     */
    private fun showHasVipItemDialog() {
        CommonAlertDialog().let {
            it.showNowAllowingStateLoss(supportFragmentManager)

            it.setTitle("温馨提示")
            val content = Spanny()
                .append(
                    "当前装扮中有饲养员专属装扮呢,需要开通饲养员才可以免费保存哦～",
                    ForegroundColorSpan(Color.parseColor("#6F594C"))
                )
                .append(
                    "如果要购买其他装扮,需要先取消选择饲养员专属装扮~",
                    ForegroundColorSpan(Color.parseColor("#F88282"))
                )
            it.setContent(content)

            it.setLeftText("直接返回") {
                it.dismiss()
                TrackHelper.onEvent("AV.VipCancel.Click")
            }
            it.setRightText("开通饲养员") {
                DonateActivity.start(requireActivity(), "UserAvatar")
                it.dismiss()
                TrackHelper.onEvent("AV.VipBuy.Click")
            }
        }
    }

    /**
     * Runs on the main thread and refreshes both balances after a donation event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        getGoldNum()
    }

    /**
     * Compares only typeDataItems with its snapshot. If nothing has loaded, or the serialization
     * is unchanged, back proceeds normally.
     */
    override fun onBackPressed() {
        //如果有数据变化 提示是否需要保存
        val curDataJson = NetHelper.ktJson.encodeToString(
            NetHelper.ktJson.serializersModule.serializer(), typeDataItems
        )

        if (typeDataJson.isNotEmpty() && curDataJson != typeDataJson) {
            showNotSaveDialog()
        } else {
            super.onBackPressed()
        }
    }
}
