/*
 * Shows a paged list of follow relations for one user: the accounts they follow when type is
 * TYPE_MY_FOLLOW, otherwise their followers. getList reloads page 1 into the shared mItems list,
 * and loadMore appends the page that pageNum points to. mAdapter renders mItems, so every change
 * to that list is followed by a notify call. A tap on an item's follow button calls the follow or
 * unfollow endpoint and then posts a FollowEvent. onFollowEvent applies follow changes from
 * EventBus events flagged canRefresh.
 */
package com.solnevik.sleep.pages.community.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import com.solnevik.sleep.databinding.FragmentFollowBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowFragment : ViewBindingFragment<FragmentFollowBinding>() {

    companion object {

        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_TYPE = "extra_type"

        const val TYPE_MY_FOLLOW = 1 //我的关注

        const val TYPE_FOLLOW_ME = 2 //关注我的


        /**
         * userId may be null and is passed unchanged to the list requests.
         */
        fun newInstance(userId: String?, type: Int): FollowFragment {
            val args = Bundle().apply {
                putString(EXTRA_USER_ID, userId)
                putInt(EXTRA_TYPE, type)
            }
            return FollowFragment().apply {
                arguments = args
            }
        }
    }

    private val userId by lazy { arguments?.getString(EXTRA_USER_ID) }

    /**
     * This is null when there are no arguments. Every check compares against TYPE_MY_FOLLOW only,
     * so any other value, null included, is handled as the followers list.
     */
    private val type by lazy { arguments?.getInt(EXTRA_TYPE) }

    private val mItems = mutableListOf<CommunityFollowResult.DetailsData>()

    /**
     * mAdapter holds mItems itself rather than a copy of it, so adding to or clearing mItems
     * changes what the list shows once a notify call runs.
     */
    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * This is built on first use and reads binding, so the first access has to happen after the
     * view is inflated.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .registerEmpty(R.layout.layout_community_empty)
            .wrapContent(binding.refreshLayout)
    }

    /**
     * This is the page that the next loadMore requests. A successful getList leaves it at 2, and
     * each non-empty loadMore raises it by one. For example, after two more pages it is 4.
     */
    private var pageNum = 1

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFollowBinding {
        return FragmentFollowBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        if (type != TYPE_MY_FOLLOW) {
            TrackHelper.onEvent("CM.Fans.Show")
        } else {
            TrackHelper.onEvent("CM.Follow.Show")
        }
        // Registering here lets onFollowEvent receive follow changes posted from other screens.
        EventBus.getDefault().registerOnCreate(this)
        binding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads without the full-screen loading state, because the refresh
            // header already shows progress.
            getList(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        mAdapter.register(
            FollowItemBinder().apply {
                onFollowClick = { item, position ->
                    onFollowClick(item, position)
                    TrackHelper.onEvent(
                        "CM.Follow.Click",
                        map = mapOf("location" to "关注/粉丝列表")
                    )
                }
                onItemClick = { item, position ->
                    CommunityMineActivity.start(requireActivity(), item.id)
                }
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.divider(0, dp2px(4f).toInt())
    }

    override fun initData() {
        getList(true)
    }

    /**
     * Always requests page 1. On failure the existing items stay and a toast is shown. showLoading
     * decides whether the loading state is shown first and whether it is cleared again on failure.
     */
    private fun getList(showLoading: Boolean) {
        if (showLoading) {
            stateView.showLoading()
        }
        launchWithLoading(false) {
            val result =
                if (type == TYPE_MY_FOLLOW) ApiHelper.communityApi.getMyFollow(
                    userId = userId,
                    page = 1
                ) else ApiHelper.communityApi.getFollowMe(userId = userId, page = 1)
            // This runs before the result is checked, so the refresh header stops on success,
            // failure and empty results alike.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                if (showLoading) {
                    stateView.showContent()
                }
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val ds = result.data?.detailsData ?: emptyList()
            // An empty first page shows the empty layout but leaves mItems and pageNum unchanged.
            if (ds.isEmpty()) {
                showEmpty()
                return@launchWithLoading
            }
            stateView.showContent()
            // Resetting to 1 and then incrementing leaves pageNum at 2, which is the next page
            // loadMore asks for.
            pageNum = 1
            mItems.clear()
            mItems.addAll(ds)
            mAdapter.notifyDataSetChanged()
            pageNum++
        }
    }

    private fun showEmpty() {
        val emptyView = stateView.showEmpty()
        if (type != TYPE_MY_FOLLOW) {
            emptyView.setText(R.id.tvEmptyText, "现在还没有粉丝关注呢")
        } else {
            emptyView.setText(R.id.tvEmptyText, "还没有关注任何人~")
        }
    }

    /**
     * On failure pageNum is not advanced, so the next load-more retries the same page. An empty
     * page tells the refresh layout that there is no more data.
     */
    private fun loadMore() {
        launchWithLoading(false) {
            val result =
                if (type == TYPE_MY_FOLLOW) ApiHelper.communityApi.getMyFollow(
                    userId = userId,
                    page = pageNum
                ) else ApiHelper.communityApi.getFollowMe(
                    userId = userId,
                    page = pageNum
                )
            if (result.isFailure()) {
                binding.refreshLayout.finishLoadMore()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val ds = result.data?.detailsData ?: emptyList()
            if (ds.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            binding.refreshLayout.finishLoadMore()
            val oldSize = mItems.size
            mItems.addAll(ds)
            // For example, with 20 items and 10 new ones, this notifies an insert of 10 items
            // starting at position 20.
            mAdapter.notifyItemRangeInserted(oldSize, mItems.size - oldSize)
            pageNum++
        }
    }

    /**
     * The current isFocus picks between unfollow and follow. The local state is flipped only after
     * the server reports success, so a failed call leaves the button unchanged.
     */
    private fun onFollowClick(item: CommunityFollowResult.DetailsData, position: Int) {
        if (item.id.isEmpty()) {
            return
        }
        val body = UserIdBody(item.id)
        launchWithLoading {
            val r = withContext(Dispatchers.IO) {
                if (item.isFocus) {
                    ApiHelper.visitApi.unfollow(body)
                } else {
                    ApiHelper.visitApi.follow(body)
                }
            }
            if (r.respIsFail()) {
                showTopToast(r.msg)
                return@launchWithLoading
            }
            item.isFocus = !item.isFocus
            mAdapter.notifyItemChanged(position)
            // The event is posted with false as its last argument.
            EventBus.getDefault().post(FollowEvent(item.isFocus, item.id, false))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // Events without canRefresh are ignored. Otherwise every item with a matching userId is
        // updated, and the whole list is redrawn.
        if (!event.canRefresh) {
            return
        }
        mItems.forEach {
            if (it.id == event.userId) {
                it.isFocus = event.isFollow
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun initListener() {

    }
}
