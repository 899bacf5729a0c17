/*
 * Shows one dormitory's members in a three-column grid, starting from the data passed to
 * newInstance and refetching it from the server after a bed change. initView registers the
 * fragment with the default EventBus, so its three subscriber methods run on the main thread. A
 * bed change calls getData, which fetches the dormitory again and reruns initData to refill the
 * shared item list. A move-to-self event scrolls to the current user's cell, and an update event
 * of type 2 closes the hosting activity.
 */
package com.solnevik.sleep.pages.dormitory.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.MoveToSelfEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.databinding.FragmentNormalDormitoryBinding
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.soundClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.ChangeBedActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.binders.OurDormitoryNewUserItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.InviteJoinDormitoryDialog
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import me.simple.ktx.eventbus.registerOnCreate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NormalDormitoryFragment : ViewBindingFragment<FragmentNormalDormitoryBinding>() {

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_DATA = "extra_data"

        /**
         * Puts the id and the parcelable result into the arguments bundle, which the lazy id and
         * initView read back.
         */
        fun newInstance(
            dormitoryId: String,
            data: DormitoryMainResult,
        ): NormalDormitoryFragment {
            val args = Bundle()
            args.putString(EXTRA_ID, dormitoryId)
            args.putParcelable(EXTRA_DATA, data)
            val fragment = NormalDormitoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once on first access and null when there are no arguments or no id; every caller checks
     * isNullOrEmpty before using it.
     */
    private val dormitoryId by lazy {
        arguments?.getString(EXTRA_ID)
    }

    /**
     * Set from the arguments in initView and replaced after each successful getData; the invite
     * dialog reads its password from here.
     */
    private var data: DormitoryMainResult? = null

    /**
     * The adapter holds this same list, so initData changes it in place and must then call
     * notifyDataSetChanged.
     */
    private val mItems = mutableListOf<DormitoryMainResult.UserData>()
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNormalDormitoryBinding {
        return FragmentNormalDormitoryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)

        data = arguments?.getParcelable(EXTRA_DATA)

        mAdapter.register(DormitoryMainResult.UserData::class.java,
            OurDormitoryNewUserItemBinder().apply {
                onAddUserClick = {
                    showInviteDialog()

                    SoundPoolHelper.playButton()
                }

                onItemClick = { item, _ ->
                    showUserDialog(item)

                    SoundPoolHelper.playButton()
                }
            }
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        binding.ivDormitoryBuilding.soundClick {
            DormitoryBuildingActivity.start(requireActivity())
        }
    }

    /**
     * Replaces the whole list; null data or null userData leaves an empty grid.
     */
    override fun initData() {
        mItems.clear()
        mItems.addAll(data?.userData.orEmpty())
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToSelfEvent(event: MoveToSelfEvent) {
        moveToSelf()
    }

    private fun moveToSelf() {
        // Any exception from the lookup or the scroll is passed to NetHelper.reportError instead
        // of being thrown.
        kotlin.runCatching {
            val selfIndex = mItems.indexOfFirst { it.id == UserHelper.user?.id }
            // The user is not in this dormitory's list, so there is nowhere to scroll.
            if (selfIndex < 0) {
                return
            }

            val childView = binding.recyclerView.getChildAt(selfIndex) ?: return
            // Example: a child top of 900 px inside a 1200 px root gives 900 - 600 = 300, and the
            // scroll target is 300 plus 30 dp. A cell in the upper half of the root gives a
            // negative value and no scroll.
            val topOfTitle = childView.top - binding.root.height / 2
            if (topOfTitle < 0) {
                return
            }

            binding.scrollView.smoothScrollTo(0, topOfTitle + dp2px(30f).toInt())
        }.onFailure { NetHelper.reportError(it) }
    }

    private fun showInviteDialog() {
        // The !! in the setData call below relies on this check.
        if (dormitoryId.isNullOrEmpty()) {
            return
        }

        val dialog = InviteJoinDormitoryDialog(requireActivity())
        dialog.show()
        dialog.setData(dormitoryId!!, data?.password)
        dialog.onShareClick = {
            startShare(it)
        }
    }

    private fun startShare(bitmap: Bitmap) {
    }

    private fun showUserDialog(item: DormitoryMainResult.UserData) {
        if (item.id.isNullOrEmpty()) {
            return
        }

        // Tapping your own cell opens the bed-change screen. Any other cell opens the profile
        // dialog and records a tracking event.
        if (item.id == UserHelper.user?.id) {
            ChangeBedActivity.start(requireActivity())
            return
        }

        // 查看用户
        val dialog = UserDialog(requireActivity())
        dialog.show()
        dialog.setData(item)

        TrackHelper.onEvent("U.Information.Show", mapOf("Enter" to "寝室"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBedEvent(event: ChangeBedEvent) {
        getData()
    }

    private fun getData() {
        if (dormitoryId.isNullOrEmpty()) {
            return
        }

        // The request runs on the IO dispatcher, and the result is handled back in the launching
        // context, where the views are updated.
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryMain(dormitoryId!!)
            }

            // On failure the message is shown and the current data and grid are kept.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // Throws if a successful result has no data; the exception then leaves the launched
            // block.
            data = result.data!!

            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only type 2 closes the activity; other types are ignored.
        if (event.type == 2) {
            activity?.finish()
        }
    }

}
