/*
 * Lists dormitories the user can join, lets them filter and search that list, and handles joining,
 * reporting and creating a dormitory. getItems builds a request from the two filter indexes kept
 * in fields and the trimmed search text, runs it on the IO dispatcher, saves the response in
 * dormitoryData and refills the items list that backs the MultiTypeAdapter. Tapping a card, or its
 * join button, opens a join dialog, which asks for a password or joins directly; a successful join
 * opens the dormitory page and closes this screen. Creating first asks the server for a status,
 * and the fallback case checks VIP status or level against dormitoryData, so it needs an earlier
 * list load to have succeeded.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.item.DormitoryHeaderItem
import com.solnevik.sleep.beans.req.GetDormitoryListBody
import com.solnevik.sleep.beans.req.JoinDormitoryBody
import com.solnevik.sleep.beans.req.StringReportBody
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityDormitoryBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.DormitoryBuildingItemBinder
import com.solnevik.sleep.pages.dormitory.binders.DormitoryHeaderItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryFilterDialog
import com.solnevik.sleep.pages.dormitory.dialogs.InputCommandDialog
import com.solnevik.sleep.pages.dormitory.dialogs.JoinDormitoryDialog
import com.solnevik.sleep.pages.award.DonateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 宿舍楼页面
 */
class DormitoryBuildingActivity : ViewBindingActivity<ActivityDormitoryBinding>() {

    /**
     * Sleep-time filter chosen in the filter dialog; 0 means no filter, because getItems then
     * sends null instead of a one-element list.
     */
    private var sleepTimeIndex = 0

    /**
     * Status filter from the filter dialog, sent to the server unchanged, including 0.
     */
    private var userStatusIndex = 0

    /**
     * Backing list shared with the adapter; getItems clears and refills it and then calls
     * notifyDataSetChanged, so any other change to it needs a matching notify.
     */
    private val items = mutableListOf<Any>()

    private val adapter = MultiTypeAdapter(items)

    /**
     * Built on the first showLoading call; it wraps refreshLayout so the loading and empty layouts
     * take the place of the list area.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.sample_loading_view)
            .registerEmpty(R.layout.sample_empty_view)
            .wrapContent(binding.refreshLayout)
    }

    /**
     * Created once and reused on every filter tap.
     */
    private val dormitoryFilterDialog by lazy { DormitoryFilterDialog(this) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DormitoryBuildingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): ActivityDormitoryBinding {
        return ActivityDormitoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()

        // Pads the header by the status bar inset so it sits below the status bar, and returns the
        // insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topLayout) { view, insets ->
            view.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }

        //禁用下拉刷新和上拉加载
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        adapter.register(DormitoryHeaderItem::class.java, DormitoryHeaderItemBinder())

        val dormitoryBuildingItemBinder = DormitoryBuildingItemBinder()

        // Both binder callbacks open the same join dialog and differ only in the tracked event
        // name.
        dormitoryBuildingItemBinder.onJoinClick = { it, position ->
            TrackHelper.onEvent("ClickJoinBedroom")
            showJoinDialog(it, position)
        }

        dormitoryBuildingItemBinder.onItemClick = { it, position ->
            TrackHelper.onEvent("ClickBedroomCard")
            showJoinDialog(it, position)
        }

        adapter.register(DormitoryListResult.DetailsData::class.java, dormitoryBuildingItemBinder)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        with(binding) {
            click(ivBack) {
                finish()
            }

            click(btnCreateDormitory) {
                checkCreateStatus()
                TrackHelper.onEvent("CreateBedroom")
            }

            click(ivFilter) {
                showFilterDialog()
            }

            // A search keeps the current filter indexes and adds the trimmed text from etSearch.
            click(btnSearch) {
                TrackHelper.onEvent("BedroomSearch")
                KeyboardUtils.hideSoftInput(this@DormitoryBuildingActivity)
                getItems()
            }

            click(tvJoinNum) {
                showJoinNumPop()
            }

            // The request carries no page or offset, so the body is the same as the last one
            // unless the filters or search text changed.
            click(btnNextList) {
                TrackHelper.onEvent("BedroomRefresh")
                getItems()
            }
        }
    }

    override fun initData() {
        getItems()
    }

    /**
     * Last successful list response; createDormitory reads createLevel from it, so it is null
     * until a load succeeds, and a failed reload keeps the previous value.
     */
    private var dormitoryData: DormitoryListResult? = null

    private fun getItems() {
        stateView.showLoading()

        launchWithLoading(false) {
            // For example, index 3 is sent as [3] and index 0 as null.
            val sleepTimeIndex = if (sleepTimeIndex == 0) null else mutableListOf(sleepTimeIndex)
            val body = GetDormitoryListBody(
                sleepTimeIndex,
                userStatusIndex,
                binding.etSearch.text?.toString()?.trim(),
                10
            )

            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getList(body) }
            // On failure the content view is restored, so any rows already loaded stay visible.
            if (result.isFailure()) {
                showTopToast(result.msg)
                stateView.showContent()
                return@launchWithLoading
            }

            val data = result.data!!
            dormitoryData = data

            // A null details list is handled the same way as an empty one.
            val details = data.detailsData ?: emptyList()

            binding.tvJoinNum.text = (data.dormitoryStampsNum ?: 0).toString()
            // The create button shows only when the response has no myDormitoryId.
            binding.btnCreateDormitory.isVisible = data.myDormitoryId.isNullOrEmpty()

            val systemConfig = KVConfig.systemConfig
            // The tip appears only when createDormitoryType is 1 and the user has no dormitory; a
            // missing system config hides it.
            if (systemConfig != null && systemConfig.createDormitoryType == 1) {
                binding.tvCreateTip.visible()
                binding.tvCreateTip.isVisible = data.myDormitoryId.isNullOrEmpty()
            } else {
                binding.tvCreateTip.gone()
            }

            // An empty result shows the empty layout without clearing items, so the earlier rows
            // remain in the adapter.
            if (details.isEmpty()) {
                stateView.showEmpty()
            } else {
                items.clear()
                items.addAll(details)
                adapter.notifyDataSetChanged()
                stateView.showContent()

                // Posted so the scroll runs after the adapter change has been laid out, which
                // brings a refreshed list back to its top.
                binding.recyclerView.post {
                    binding.recyclerView.scrollToPosition(0)
                }

                binding.btnNextList.visible()
            }
        }
    }

    /**
     * The callback is assigned again on each open; confirming stores both indexes and reloads with
     * them.
     */
    private fun showFilterDialog() {
        dormitoryFilterDialog.show()
        dormitoryFilterDialog.onSureClick = { timeIndex, statusIndex ->
            this.sleepTimeIndex = timeIndex
            this.userStatusIndex = statusIndex
            getItems()
        }
    }

    /**
     * The text entered in the dialog is sent as the password together with the item's id.
     */
    private fun showInputCommandDialog(item: DormitoryListResult.DetailsData) {
        val inputCommandDialog = InputCommandDialog(this)
        inputCommandDialog.show()
        inputCommandDialog.onJoinClick = {
            join(item.id, it)
        }
    }

    /**
     * Join goes through joinItemClick; report opens ReportActivity, whose callback passes the
     * chosen type to reportDormitory and then dismisses this dialog.
     */
    private fun showJoinDialog(item: DormitoryListResult.DetailsData, pos: Int) {
        val dialog = JoinDormitoryDialog(this)
        dialog.show()
        dialog.setData(item)
        dialog.onJoinClick = {
            joinItemClick(item, pos)
        }
        dialog.onReportClick = {
            ReportActivity.start(this) { type ->
                reportDormitory(item.id, type)
                dialog.dismiss()
            }
        }
    }

    /**
     * isPassword true asks for a password first; false or null joins without one.
     */
    private fun joinItemClick(item: DormitoryListResult.DetailsData, pos: Int) {
        if (item.isPassword == true) {
            showInputCommandDialog(item)
        } else {
            join(item.id)
        }
    }

    /**
     * A null or empty id returns before any request. On success the count shown in tvJoinNum drops
     * by one, so 3 becomes 2, then the dormitory page opens, an update event is posted and this
     * screen finishes.
     */
    private fun join(id: String?, password: String? = null) {
        if (id.isNullOrEmpty()) {
            return
        }

        val body = JoinDormitoryBody(id, password)

        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.join(body) }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            showTopToast("加入成功")
            val join = binding.tvJoinNum.text.toString().toInt() - 1
            binding.tvJoinNum.text = join.toString()
            if (id.isNullOrEmpty()) {
                return@launchWithLoading
            }

            OurDormitoryNewActivity.start(this@DormitoryBuildingActivity, id)
            // Posted before finish so subscribers to UpdateDormitoryEvent hear of the join while
            // this screen is closing.
            postEvent(UpdateDormitoryEvent())
            finish()
        }
    }

    /**
     * Sends a report of the given type for a dormitory; an empty id sends nothing, a failure
     * toasts the server message and a success toasts a confirmation.
     */
    fun reportDormitory(dormitoryId: String?, type: Int) {
        if (dormitoryId.isNullOrEmpty()) {
            return
        }
        val body = StringReportBody(dormitoryId, type)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.report(body) }

            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            showTopToast("举报成功")
        }
    }

    /**
     * Shows a tip popup anchored to tvJoinNum, placed at bottom center with a transparent
     * background.
     */
    private fun showJoinNumPop() {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.pop_join_dormitory_num_tip)
            .config(
                QuickPopupConfig()
                    .backgroundColor(Color.TRANSPARENT)
                    .gravity(Gravity.BOTTOM or Gravity.CENTER)
            )
            .show(binding.tvJoinNum)
    }

    /**
     * Status -1 shows the server's message, 2 opens DonateActivity tagged "CreateDorm", 1 goes
     * straight to choosing a dormitory type, and any other value runs the local checks in
     * createDormitory.
     */
    private fun checkCreateStatus() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.checkCreateStatus() }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            when (result.data!!.status) {
                -1 -> {
                    showTopToast(result.data?.msg)
                }

                2 -> {
                    DonateActivity.start(this@DormitoryBuildingActivity, "CreateDorm")
                }

                1 -> {
                    ChoiceDormitoryTypeActivity.start(this@DormitoryBuildingActivity.requireActivity())
                }

                else -> createDormitory()
            }
        }
    }

    /**
     * VIP users skip the level check. Others need dormitoryData from a loaded list and a user
     * level at least createLevel; for example, if createLevel is null the requirement is 3, so
     * level 2 is refused, and a null user counts as level 0.
     */
    private fun createDormitory() {
        if (UserHelper.user?.isVip == true) {
            ChoiceDormitoryTypeActivity.start(requireActivity())
            return
        }

        //非vip需要校验用户等级
        val data = dormitoryData
        if (data == null) {
            showTopToast("寝室数据为空，请重新进入")
            return
        }

        //服务器没传值，默认三级
        val isCreatedNeedLevel = data.createLevel ?: 3

        if ((UserHelper.user?.level ?: 0) < isCreatedNeedLevel) {
            showTopToast("旅店需要达到${isCreatedNeedLevel}级才可以创建寝室哦")
            return
        }

        ChoiceDormitoryTypeActivity.start(requireActivity())
    }
}
