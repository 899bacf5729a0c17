/*
 * Shows the user's bed decorations by category, lets them pick one item per category, previews the
 * choice and saves it through the dormitory API. initData loads the bed data and the currency
 * counts. bindViews stores the response, keeps a JSON snapshot of it, draws the in-use items and
 * fills the tabs and the grid. The grid holds the same detail objects that mData holds, so a tap
 * changes mData directly. Saving may go through a purchase dialog before the activity finishes.
 * The snapshot drives both reset and the unsaved-change check on back.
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
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.databinding.ActivityChangeBedBinding
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.soundClick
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

/**
 * 换床
 */

class ChangeBedActivity : ViewBindingActivity<ActivityChangeBedBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeBedActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivityChangeBedBinding {
        return ActivityChangeBedBinding.inflate(layoutInflater)
    }

    /**
     * The latest bed data. Grid selections mutate its detail objects in place, so serialising it
     * reflects unsaved edits.
     */
    private var mData: BedResult? = null

    private val mItems = mutableListOf<MyClothesResult.TypeData.DetailsData>()
    private val mAdapter = MultiTypeAdapter(mItems)
    /**
     * A serialised copy of the data as last bound. It stays empty until the first load, which
     * makes reset a no-op and lets back exit without prompting.
     */
    private var mDataJson = ""
    private var currentTypeName = ""

    override fun initView() {
        adaptBar()
        EventBus.getDefault().registerOnCreate(this)
        TrackHelper.onEvent("DR.ChangeBed.Show")

        // The padding is recomputed from the current top inset on every insets pass, so repeated
        // passes replace the padding rather than add to it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar) { _, insets ->
            binding.topBar.setPadding(0, insets.systemWindowInsetTop + dp2px(5f).toInt(), 0, 0)
            insets
        }
        // Grid taps first update the selection and preview, then play the sound and log the event.
        mAdapter.register(MyClothesResult.TypeData.DetailsData::class.java, DressUpItemBinder().apply {
            onItemClick = { item, _ ->
                itemClick(item)
                SoundPoolHelper.playButton()
                TrackHelper.onEvent("DR.Bed.Click")
            }
        })
        // The grid has three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        binding.ivBack.soundClick { onBackPressed() }
        //保存
        binding.btnSave.soundClick {
            saveBed()
            TrackHelper.onEvent("DR.BedSave.Click")
        }
        //重置
        binding.btnReset.soundClick { reset() }
        binding.goldTextView.soundClick {
            CurrencyHintDialog.showGold(requireActivity(), "人物装扮")
        }
        binding.catPawTextView.soundClick {
            CurrencyHintDialog.showCatPaw(requireActivity(), "人物装扮")
        }
    }

    override fun initData() {
        getBed()
        getGoldNum()
    }

    private fun getBed() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getBed() }
            // A failed request only shows a toast, and the screen stays without data. A successful
            // result is assumed to carry non-null data.
            if (result.isFailure()) return@launchWithLoading showTopToast(result.msg)
            val data = result.data!!
            bindViews(data)
        }
    }

    /**
     * Also called by reset with a freshly decoded copy. The snapshot is re-encoded from that copy,
     * and the tabs return to the first category.
     */
    private fun bindViews(data: BedResult) {
        mData = data
        mDataJson = NetHelper.ktJson.encodeToString(mData)
        binding.bedView.canvasWidth = 98
        binding.bedView.canvasHeight = 156
        val items = data.typeData
        // The initial preview draws every in-use item across all categories, not only the first
        // tab.
        binding.bedView.applyDetails(items.flatMap { it.detailsData }
            .filter { it.isUse })
        checkedIndicator(items, 0)
        val titles = items.map { it.name ?: "" }
        with(binding.tabIndicator) {
            checkedPosition = 0
            setTitles(titles)
            onItemClick = { position ->
                checkedIndicator(items, position)
                SoundPoolHelper.playButton()
            }
        }
    }

    /**
     * Fills the grid with the selected category's detail objects themselves, not copies. Edits
     * made in itemClick therefore land in mData.
     */
    private fun checkedIndicator(items: List<MyClothesResult.TypeData>, position: Int) {
        val data = items[position]
        mItems.clear()
        mItems.addAll(data.detailsData ?: emptyList())
        mAdapter.notifyDataSetChanged()
        currentTypeName = data.name ?: ""
    }

    private fun getGoldNum() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.hostelApi.getGoldNum() }
            if (result.isFailure()) return@launchWithLoading showTopToast(result.msg)
            with(result.data!!) {
                binding.goldTextView.text = this.tipNum.toString()
                binding.catPawTextView.text = this.goldNum.toString()
            }
        }
    }

    /**
     * Does nothing until data has loaded. The first request sends every in-use id as an update
     * with no buy list, and the server's reply says whether any of them must be bought.
     */
    private fun saveBed() {
        val data = mData ?: return
        val items = data.typeData.flatMap { it.detailsData }.filter { it.isUse }
        val bedIds = items.map { it.id }
        launchWithLoading {
            val body = BuyDressUpBody(buyIds = null, updateIds = bedIds)
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.buyBed(body) }
            if (result.respIsFail()) return@launchWithLoading showTopToast(result.msg)
            val dress = result.data!!
            if (dress.hasBuy()) {
                val buyIds = dress.ids ?: emptyList()
                showCashierDeskDialog(buyIds, bedIds)
            } else saveSuccess()
        }
    }

    /**
     * The cashier lists only the details whose ids the server marked for purchase. For example,
     * with shouldBuyIds [3,7], updateIds [1,3,7] and the user choosing [3], allowIds is [7],
     * newUpdateIds is [1,3] and buyIds is [3].
     */
    private fun showCashierDeskDialog(shouldBuyIds: List<Int>, updateIds: List<Int>) {
        val data = mData?.typeData
        if (data.isNullOrEmpty()) return
        CashierDeskDialog(requireActivity()).apply {
            show()
            onItemClick = { _, _ -> }
            setOnSaveClick { ids ->
                // 未选中购买的装扮不参与本次更新
                val allowIds = shouldBuyIds.filter { it !in ids }
                val newUpdateIds = updateIds.filter { it !in allowIds }
                postBuyOrSave(newUpdateIds, ids)
            }
            setData(data.flatMap { it.detailsData }.filter { it.id in shouldBuyIds })
        }
    }

    /**
     * The outcome is checked in order: VIP requirement, not enough coins, generic failure, then
     * success. A success whose data still reports items to buy only shows a toast and keeps the
     * screen open.
     */
    fun postBuyOrSave(updateIds: List<Int>, buyIds: List<Int>? = null) {
        launchWithLoading {
            val body = BuyDressUpBody(buyIds = buyIds, updateIds = updateIds)
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.buyBed(body) }
            when {
                result.needOpenVip() -> {
                    TrackHelper.onEvent("AV.Vip.Show")
                    showHasVipItemDialog()
                }
                result.coinNotEnough() -> {
                    DialogHelper.showCoinNotEnoughDialog(requireActivity(), result, "人物装扮")
                }
                result.isFailure() -> showTopToast(result.msg)
                else -> {
                    val data = result.data!!
                    if (data.hasBuy()) {
                        showTopToast("还是有需要购买的装扮")
                    } else saveSuccess()
                }
            }
        }
    }

    /**
     * Other screens learn of the new bed through ChangeBedEvent, and the activity then closes.
     */
    private fun saveSuccess() {
        showTopToast("保存成功")
        EventBus.getDefault().post(ChangeBedEvent())
        TrackHelper.onEvent("DR.BedSave.Success")
        finish()
    }

    /**
     * The left button only closes the dialog. The right one opens DonateActivity with the source
     * "ChangeBed" and then closes the dialog.
     */
    private fun showHasVipItemDialog() {
        CommonAlertDialog().apply {
            showNowAllowingStateLoss(supportFragmentManager)
            setTitle("温馨提示")
            val content = Spanny()
                .append(
                    "当前装扮中有饲养员专属装扮呢,需要开通饲养员才可以免费保存哦～",
                    ForegroundColorSpan(Color.parseColor("#6F594C")),
                )
                .append(
                    "如果要购买其他装扮,需要先取消选择饲养员专属装扮~",
                    ForegroundColorSpan(Color.parseColor("#F88282")),
                )
            setContent(content)
            setLeftText("直接返回") {
                dismiss()
            }
            setRightText("开通饲养员") {
                DonateActivity.start(this@ChangeBedActivity.requireActivity(), "ChangeBed")
                dismiss()
            }
        }
    }

    /**
     * Tapping the item already in use changes nothing. Clearing isUse touches only the current
     * category's list, so choices made in other categories stay as they are. The preview is given
     * just the tapped item.
     */
    private fun itemClick(item: MyClothesResult.TypeData.DetailsData) {
        if (item.isUse) return
        val items = mItems
        items.forEach { it.isUse = false }
        item.isUse = true
        binding.bedView.applyDetails(mutableListOf(item))
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the data from the snapshot as new objects, which discards every in-memory selection
     * change.
     */
    private fun reset() {
        if (mDataJson.isEmpty()) return
        bindViews(NetHelper.ktJson.decodeFromString(mDataJson))
    }

    /**
     * Any difference between the current serialisation and the snapshot, such as a changed isUse
     * flag, prompts the user instead of leaving.
     */
    override fun onBackPressed() {
        if (mData != null && NetHelper.ktJson.encodeToString(mData) != mDataJson) {
            showNotSaveDialog()
        } else super.onBackPressed()
    }

    /**
     * "Back" restores the snapshot and finishes. "Save" runs saveBed, which finishes the activity
     * only after a successful save.
     */
    private fun showNotSaveDialog() {
        DecorNotSaveDialog().apply {
            showNowAllowingStateLoss(supportFragmentManager)
            onBackClick = {
                reset()
                dismiss()
                finish()
            }
            onSaveClick = {
                saveBed()
                dismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
    }
}
