/*
 * Lets the user choose bed decorations from a server-supplied catalogue grouped into tabs, preview
 * them on a canvas view and save the choice. getBed loads a BedResult; bindViews keeps it in
 * mData, stores a JSON snapshot of it, and fills the tab bar and a three-column grid whose items
 * are the same objects held in mData. Tapping an item changes its isUse flag in place. Saving
 * sends the ids of all items in use; if the server says some must be bought, a cashier dialog
 * gathers the purchases and postBuyOrSave sends the request again. The snapshot drives both reset
 * and the unsaved-changes prompt shown on back.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ActivityLoversChangeBedBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.CashierDeskDialog
import com.solnevik.sleep.pages.dressup.binders.DressUpItemBinder
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import me.simple.ktx.dp2px
import me.simple.ktx.eventbus.registerOnCreate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoversChangeBedActivity : ViewBindingActivity<ActivityLoversChangeBedBinding>() {

    private val data: DormitoryMainResult? by lazy { intent.getParcelableExtra(EXTRA_DATA) }
    /**
     * Current editable state; the grid rows are the same DetailsData references, so isUse changes
     * made in the grid show up here directly.
     */
    private var mData: BedResult? = null

    /**
     * Backing list of mAdapter; it is always refilled in place with clear and addAll so the
     * adapter keeps the same list reference.
     */
    private val mItems: MutableList<MyClothesResult.TypeData.DetailsData> = mutableListOf()
    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * JSON snapshot of mData taken in bindViews; it stays empty until the first load succeeds.
     */
    private var mDataJson: String = ""
    private var currentTypeName: String = ""

    override fun initViewBinding(): ActivityLoversChangeBedBinding {
        return ActivityLoversChangeBedBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        EventBus.getDefault().registerOnCreate(this)
        TrackHelper.onEvent("DR.ChangeBed.Show")
        binding.apply {
            // Pads the top bar by the status bar inset plus 5dp and returns the insets unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(topBar) { _, insets ->
                topBar.setPadding(
                    0, insets.systemWindowInsetTop + dp2px(5f).toInt(), 0, 0
                )
                insets
            }
            // A grid click first updates the selection, then plays the button sound and records
            // the click event.
            mAdapter.register(MyClothesResult.TypeData.DetailsData::class.java, DressUpItemBinder().apply {
                onItemClick = { item, _ ->
                    itemClick(item)
                    SoundPoolHelper.playButton()
                    TrackHelper.onEvent("DR.Bed.Click")
                }
            })
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            recyclerView.adapter = mAdapter
            tvSleepDays.text = data?.sleepTogetherDays.toString()
        }

    }

    override fun initListener() {
        binding.apply {
            ivBack.soundClick { onBackPressed() }
            btnSave.soundClick {
                saveBed()
                TrackHelper.onEvent("DR.BedSave.Click")
            }
            btnReset.soundClick { reset() }
            goldTextView.soundClick { CurrencyHintDialog.showGold(requireActivity(), "人物装扮") }
            catPawTextView.soundClick { CurrencyHintDialog.showCatPaw(requireActivity(), "人物装扮") }
        }
    }

    override fun initData() {
        getBed()
        getGoldNum()
    }

    private fun getBed() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getBed()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // On success the response data is assumed non-null; the !! throws otherwise.
            bindViews(result.data!!)
        }
    }

    /**
     * The parameter shadows the field, so it is assigned first and then serialized, which makes
     * the snapshot match the freshly bound state before any edits.
     */
    private fun bindViews(mData: BedResult) {
        this.mData = mData
        mDataJson = NetHelper.ktJson.encodeToString(this.mData)
        binding.apply {
            bedView.canvasWidth = 278
            bedView.canvasHeight = 393
            // The preview starts with every in-use item across all types, not only those of the
            // first tab.
            bedView.applyDetails(mData.typeData.flatMap { it.detailsData }.filter { it.isUse })
            val typeData = mData.typeData
            // Opens on the first tab, so typeData must hold at least one entry; otherwise
            // typeData[0] throws.
            checkedIndicator(typeData, 0)
            typeData.map { it.name.orEmpty() }.also { names ->
                tabIndicator.checkedPosition = 0
                tabIndicator.setTitles(names)
                tabIndicator.onItemClick = {
                    checkedIndicator(typeData, it)
                    SoundPoolHelper.playButton()
                }
            }
        }
    }

    /**
     * Replaces the grid contents with the chosen type's details; null details give an empty grid.
     */
    private fun checkedIndicator(typeData: List<MyClothesResult.TypeData>, position: Int) {
        val typeData1 = typeData[position]
        mItems.clear()
        mItems.addAll(typeData1.detailsData.orEmpty())
        mAdapter.notifyDataSetChanged()

        currentTypeName = typeData1.name.orEmpty()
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
            binding.apply {
                goldTextView.text = data.tipNum.toString()
                catPawTextView.text = data.goldNum.toString()
            }
        }
    }

    private fun saveBed() {
        val mData = mData ?: return
        // Collects selections from every tab, because itemClick only clears flags within the tab
        // that is shown.
        val detailsData = mData.typeData.orEmpty().flatMap { it.detailsData }.filter { it.isUse }
        val updateIds = detailsData.map { it.id }
        // The first request sends no buyIds; the server's reply decides whether a purchase step is
        // needed.
        val body = BuyDressUpBody(buyIds = null, updateIds = updateIds)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.buyBed(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val data = result.data!!
            if (data.hasBuy()) {
                showCashierDeskDialog(data.ids ?: listOf(), updateIds)
                return@launchWithLoading
            }
            saveSuccess()
        }
    }

    private fun showCashierDeskDialog(shouldBuyIds: List<Int>, updateIds: List<Int>) {
        // Does nothing if no types are loaded, so no dialog appears.
        val mData = mData?.typeData.orEmpty()
        if (mData.isEmpty()) {
            return
        }
        CashierDeskDialog(requireActivity()).apply {
            show()
            onItemClick = { _, _ ->

            }
            // Ids that must be bought but that the user left unchecked are removed from the update
            // list. For example, updateIds [1,2,3], shouldBuyIds [2,3] and buyIds [2] give params
            // [3], then postBuyOrSave([1,2], [2]).
            setOnSaveClick { buyIds ->
                val params = shouldBuyIds.filter { !buyIds.contains(it) }
                postBuyOrSave(updateIds.filter { !params.contains(it) }, buyIds)
            }

            val mData = mData.flatMap { it.detailsData }
            // Lists only the catalogue items whose ids the server reported as still to be bought.
            setData(mData.filter { shouldBuyIds.contains(it.id) })
        }
    }

    /**
     * Checks the result in order: a VIP requirement, then too few coins, then any other failure,
     * then items still unpaid. Each case shows its own prompt and stops before saveSuccess.
     */
    fun postBuyOrSave(updateIds: List<Int>, buyIds: List<Int>? = null) {
        val body = BuyDressUpBody(buyIds = buyIds, updateIds = updateIds)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.buyBed(body)
            }
            if (result.needOpenVip()) {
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
            if (data.hasBuy()) {
                // The server still reports items to buy even after the purchase step, so the user
                // stays on the screen.
                showTopToast("还是有需要购买的装扮")
                return@launchWithLoading
            }
            saveSuccess()
        }
    }

    /**
     * Posts ChangeBedEvent on the default bus and closes the screen; it is reached only after a
     * save with nothing left to buy.
     */
    private fun saveSuccess() {
        showTopToast("保存成功")
        EventBus.getDefault().post(ChangeBedEvent())
        TrackHelper.onEvent("DR.BedSave.Success")
        finish()
    }

    /**
     * Two-colour message; the right button opens DonateActivity with the source tag "ChangeBed"
     * and closes the dialog.
     */
    private fun showHasVipItemDialog() {
        CommonAlertDialog().apply {
            showNowAllowingStateLoss(supportFragmentManager)
            setTitle("温馨提示")
            val spanny = Spanny().apply {
                append("当前装扮中有饲养员专属装扮呢,需要开通饲养员才可以免费保存哦～", ForegroundColorSpan(Color.parseColor(("#6F594C"))))
                append("如果要购买其他装扮,需要先取消选择饲养员专属装扮~", ForegroundColorSpan(Color.parseColor("#F88282")))
            }
            setContent(spanny)
            setLeftText("直接返回") {
                dismiss()
            }
            setRightText("开通饲养员") {
                DonateActivity.start(this@LoversChangeBedActivity.requireActivity(), "ChangeBed")
                dismiss()
            }
        }
    }

    /**
     * Tapping an item that is already in use does nothing. Otherwise only the items of the current
     * tab are cleared, so other tabs keep their selections, and the preview is given just the
     * clicked item.
     */
    private fun itemClick(item: MyClothesResult.TypeData.DetailsData) {
        if (item.isUse) {
            return
        }
        mItems.map {
            it.isUse = false
        }
        item.isUse = true
        binding.bedView.applyDetails(mutableListOf(item))
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing before the first load. Otherwise it decodes the snapshot into new objects and
     * rebinds, which also takes a fresh snapshot and returns to the first tab.
     */
    private fun reset() {
        if (mDataJson.isEmpty()) {
            return
        }
        bindViews(NetHelper.ktJson.decodeFromString(mDataJson))
    }

    override fun onBackPressed() {
        // Changes are detected by comparing serializations, so picking an item and then picking
        // the original again counts as unchanged.
        if (mData != null && NetHelper.ktJson.encodeToString(mData) != mDataJson) {
            showNotSaveDialog()
            return
        }
        super.onBackPressed()
    }

    private fun showNotSaveDialog() {
        DecorNotSaveDialog().apply {
            showNowAllowingStateLoss(supportFragmentManager)
            // Discarding restores the snapshot before closing, so the in-memory state is never
            // left edited.
            onBackClick = {
                reset()
                dismiss()
                finish()
            }
            // Saving leaves the activity open; it closes only when saveBed reaches saveSuccess.
            onSaveClick = {
                saveBed()
                this.dismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {

    }

    companion object {

        private const val EXTRA_DATA: String = "extra_data"

        /**
         * The result is stored under EXTRA_DATA and read lazily by data, which here is used only
         * for the sleep-together day count.
         */
        @JvmStatic
        fun start(context: Context, result: DormitoryMainResult?) {
            context.startActivity(Intent(context, LoversChangeBedActivity::class.java).apply {
                putExtra(EXTRA_DATA, result)
            })
        }

    }
}
