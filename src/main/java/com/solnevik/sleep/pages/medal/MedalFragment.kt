/*
 * Shows the medals of one achievement category in a three-column grid, filled from the category
 * passed in the fragment arguments. Tapping a medal marks it read on the server and opens a
 * MedalDialog at that position over the same category, and paging through the dialog marks each
 * shown medal read too. The dialog's wear button calls the wear or take-down endpoint, updates the
 * shared medal objects in place, redraws the dialog and then refreshes the user. The grid and
 * dialog show the same DetailsData objects, so a flag changed through one is seen by the other.
 */
package com.solnevik.sleep.pages.medal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.databinding.FragmentMedalBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MedalFragment : ViewBindingFragment<FragmentMedalBinding>() {

    /**
     * Null when the fragment was made without arguments or without this key; initView and
     * showMedalDialog then do nothing.
     */
    private val extraItem by lazy {
        arguments?.getParcelable<MedalListResult.AchievementType>(EXTRA_ITEM)
    }
    private val items = mutableListOf<MedalListResult.DetailsData>()
    /**
     * The adapter reads the items list directly, so changes to items only appear after a notify
     * call.
     */
    val adapter = MultiTypeAdapter(items)

    companion object {
        private const val EXTRA_ITEM = "extra_item"

        // Stores the category under EXTRA_ITEM, which extraItem later reads back.
        fun newInstance(item: MedalListResult.AchievementType): MedalFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_ITEM, item)
            val fragment = MedalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMedalBinding {
        return FragmentMedalBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Without a category, no binder is registered and the grid stays empty.
        if (extraItem == null) {
            return
        }
        // Clearing first keeps a repeated initView from listing the medals twice.
        items.clear()
        extraItem?.detailsData?.let { items.addAll(it) }
        adapter.register(MedalListResult.DetailsData::class.java, MedalItemBinder().apply {
            onItemClick = { item, position ->
                setRead(item, position)

                //打开徽章详情弹窗
                showMedalDialog(position)

                //埋点
                TrackHelper.onEvent("MedalDetail")
            }
        })

        // Three medals per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
    }

    private fun showMedalDialog(position: Int) {
        if (extraItem == null) {
            return
        }

        MedalDialog(requireActivity())
            .apply { show() }
            .also {
                it.setData(extraItem!!, position)
                it.notifyDataSetChanged()
                // A null isWear falls to the else branch, so a medal with no wear state is sent to
                // take-down rather than wear.
                it.onWearClick = { item ->
                    when (item.isWear) {
                        false -> wearMedal(item) {
                            //当徽章佩戴状态发生改变时，刷新dialog的ui
                            it.notifyDataSetChanged()
                        }
                        else -> takeDownMedal(item) {
                            it.notifyDataSetChanged()
                        }
                    }
                }
                // The dialog's page index is used directly on items, which relies on items holding
                // detailsData in the same order.
                it.onPageSelected = { pos ->
                    setRead(items[pos], pos)
                }
            }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * 佩戴徽章
     * @param data 佩戴的徽章
     * @param onStatusChange 当佩戴状态改变时，该回调刷新ui
     */
    private fun wearMedal(data: MedalListResult.DetailsData, onStatusChange: () -> Unit) {

        //埋点
        TrackHelper.onEvent("WearMedal")

        // A medal with no id returns before any request, though the tracking event has already
        // fired.
        val body = LongIdBody(data.id ?: return)
        launchWithLoading(false) {
            val response = withContext(Dispatchers.IO) { ApiHelper.medalApi.wear(body) }
            if (response.respIsFail()) {
                showTopToast(response.msg)
                return@launchWithLoading
            }

            //将当前徽章设置为佩戴状态，其余的设为非佩戴状态
            items.forEach {
                it.isWear = false
            }
            data.isWear = true
            // Runs after the flags change, so the dialog redraws with the new state.
            onStatusChange.invoke()

            updateUser()
        }
    }

    /**
     * 取消佩戴徽章
     * @param data 取消佩戴的徽章
     * @param onStatusChange 当佩戴状态改变时，该回调刷新ui
     */
    private fun takeDownMedal(data: MedalListResult.DetailsData, onStatusChange: () -> Unit) {

        //埋点
        TrackHelper.onEvent("RemoveMedal")

        // Same id guard as wearMedal: no id, no request.
        val body = LongIdBody(data.id ?: return)
        launchWithLoading(false) {
            val response = withContext(Dispatchers.IO) { ApiHelper.medalApi.takeDown(body) }
            if (response.respIsFail()) {
                showTopToast(response.msg)
                return@launchWithLoading
            }

            //当前徽章设为非佩戴状态
            data.isWear = false
            onStatusChange.invoke()

            updateUser()
        }
    }

    /**
     * 更新用户数据
     */
    private fun updateUser() {
        // Called only after a wear or take-down request succeeds.
        Repo.refreshUser()
    }

    /**
     * 设徽章已读
     */
    private fun setRead(item: MedalListResult.DetailsData, position: Int) {
        // Skipping medals that are already read or have no id stops repeated taps and page swipes
        // from sending the request again.
        if (item.id == null || item.isRead == true) {
            return
        }
        launchWithLoading {
            val body = LongIdBody(item.id!!)
            val response = withContext(Dispatchers.IO) { ApiHelper.medalApi.setRead(body) }
            if (response.respIsFail()) {
                showTopToast(response.msg)
                return@launchWithLoading
            }
            item.isRead = true
            // Only the grid cell is redrawn here, and the dialog is not notified.
            adapter.notifyItemChanged(position)
        }
    }
}
