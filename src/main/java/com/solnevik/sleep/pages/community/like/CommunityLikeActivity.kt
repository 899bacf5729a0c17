/*
 * Shows like messages from communityApi.getLikeList as a paged list with pull-to-refresh and
 * load-more. initData calls getList(true), which fetches page 1 and replaces the items. loadMore
 * appends later pages, and both share pageNum to know which page comes next. stateView switches
 * between the loading, empty and content layouts. Tapping an avatar opens CommunityMineActivity,
 * and tapping an item opens PostDetailActivity.
 */
package com.solnevik.sleep.pages.community.like

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.CommunityLikeResult
import com.solnevik.sleep.databinding.ActivityCommunityLikeBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView

class CommunityLikeActivity : ViewBindingActivity<ActivityCommunityLikeBinding>() {

    /**
     * Lazy, so binding.refreshLayout exists by the time it is first used. The loading and empty
     * layouts are shown in place of the refresh layout.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.layout_community_empty)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.refreshLayout)
    }
    /**
     * This is the page loadMore will request next. getList sets it to 2 after filling page 1, and
     * loadMore advances it only after a non-empty page.
     */
    private var pageNum = 1
    private val mItems = mutableListOf<Any>()
    /**
     * The adapter holds mItems itself, so every change to mItems needs a matching notify call.
     */
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun initViewBinding(): ActivityCommunityLikeBinding {
        return ActivityCommunityLikeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("CM.LikeMessage.Show")
        adaptBar()
        binding.ivBack.singleClick { finish() }
        // Pads the toolbar's top by the status-bar inset and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { v, windowInset ->
            v.setPadding(0, windowInset.systemWindowInsetTop, 0, 0)
            windowInset
        }
        // Pull-to-refresh passes false because the refresh header already shows progress, so the
        // full loading layout is not needed.
        binding.refreshLayout.setOnRefreshListener { getList(false) }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
        val binder = CommunityLikesBinder()
        binder.onAvatarClick = {
            // 点击头像
            CommunityMineActivity.start(requireActivity(), it.userId)
        }
        binder.onItemClick = { item, _ ->
            PostDetailActivity.start(requireActivity(), item.postData?.id, item.commentsId)
        }
        mAdapter.register(CommunityLikeResult.DetailsData::class.java, binder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.divider(Color.parseColor("#F1F3FF"), dp2px(6f).toInt())
    }

    override fun initData() {
        getList(true)
    }

    override fun initListener() {
    }

    private fun getList(showLoading: Boolean) {
        if (showLoading) stateView.showLoading()
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                // Always requests page 1, whatever pageNum is, so a refresh restarts paging.
                ApiHelper.communityApi.getLikeList(1)
            }
            // The indicator is stopped before any branch, so it ends on failure, empty and success
            // alike.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                // On failure the content is shown so the loading layout doesn't stay up; earlier
                // items are kept.
                stateView.showContent()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val list = result.data!!.detailsData ?: listOf()
            if (list.isEmpty()) {
                // Old items are not cleared here; the empty view simply covers them.
                pageNum = 1
                showEmptyView()
                return@launchWithLoading
            }
            stateView.showContent()
            mItems.clear()
            mItems.addAll(list)
            mAdapter.notifyDataSetChanged()
            pageNum = 2
        }
    }

    private fun loadMore() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getLikeList(pageNum)
            }
            // Stops the load-more indicator whatever the result.
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val list = result.data!!.detailsData ?: listOf()
            if (list.isEmpty()) {
                // An empty page ends paging and leaves pageNum unchanged.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            mItems.addAll(list)
            // For example, with 10 items and 5 new ones, the size becomes 15, so the insert starts
            // at 10 with a count of 5.
            mAdapter.notifyItemRangeInserted(mItems.size - list.size, list.size)
            pageNum++
        }
    }

    private fun showEmptyView() {
        // The empty layout gets its message, and its button is made visible to open
        // PublishPostActivity.
        stateView.showEmpty().apply {
            setText(R.id.tvEmptyText, "当前还没有获得过点赞呢，快去\n星空营地发布动态，与大家互动吧~")
            getView<View>(R.id.btnEmpty)?.apply {
                visible()
                singleClick { PublishPostActivity.start(requireActivity()) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CommunityLikeActivity::class.java))
        }
    }
}
