/*
 * Shows a paged feed of community posts for the id given to newInstance, with pull-to-refresh,
 * load-more and actions on each post. getPosts replaces the list with the first page, while
 * loadMore appends the page that follows the last loaded post's createTimestamp. Both fill mItems,
 * the list the MultiTypeAdapter renders, so every change to mItems is paired with a matching
 * adapter notify call. Clicks from PostItemBinder call back here for follow, like, delete, report
 * and navigation; each request runs on Dispatchers.IO inside launchWithLoading. EventBus events
 * from other screens update the same list, and when scrolling stops, a CommunityMainActivity host
 * is told whether to show its back-to-top button.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.DelPostEvent
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.event.PostRefreshEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.beans.resp.PostResult.DetailsData
import com.solnevik.sleep.databinding.FragmentPostsBinding
import com.solnevik.sleep.databinding.ItemPostBinding
import com.solnevik.sleep.helpers.ImageViewer
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.dialogs.SaveImageDialog
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostsFragment : ViewBindingFragment<FragmentPostsBinding>() {

    companion object {

        private const val EXTRA_ID = "extra_id"

        /**
         * The id is stored in the arguments Bundle so it survives fragment re-creation, and mId
         * reads it back.
         */
        fun newInstance(id: Long): PostsFragment {
            val args = Bundle().apply {
                putLong(EXTRA_ID, id)
            }
            return PostsFragment().apply {
                arguments = args
            }
        }

    }

    /**
     * This is null only when the fragment has no arguments at all, because getLong returns 0 for a
     * missing key. getPosts and loadMore both stop early when it is null.
     */
    private val mId by lazy {
        arguments?.getLong(EXTRA_ID)
    }

    private val mItems = ArrayList<DetailsData>()

    /**
     * The adapter holds this same mItems list and does not copy it. A change to mItems without a
     * notify call would leave the RecyclerView out of step with the data.
     */
    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * The state view is lazy because it wraps binding.refreshLayout, which only exists once the
     * view is inflated. Its first use is the loading state shown by getPosts(true) in initData.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .registerEmpty(R.layout.layout_community_empty)
            .wrapContent(binding.refreshLayout)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostsBinding {
        return FragmentPostsBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registering with the default EventBus lets the three @Subscribe methods below receive
        // post, follow and delete events on the main thread.
        EventBus.getDefault().registerOnCreate(this)

        binding.run {
            mAdapter.run {
                register(DetailsData::class.java, PostItemBinder().apply {
                    onAvatarClick = {
                        CommunityMineActivity.start(requireActivity(), it.userId)
                    }
                    onMoreMenuClick = { item, index ->
                        onMoreMenuClick(item, index)
                    }
                    onFollowClick = { item, index ->
                        onFollowClick(item, index)
                        TrackHelper.onEvent("CM.Follow.Click", mapOf(
                            "location" to "社区首页"
                        ))
                    }
                    onItemClick = { item, _ ->
                        PostDetailActivity.start(requireActivity(), item.id, trackEvent = "社区主页")
                        TrackHelper.onEvent("CM.Invitation.Click")
                    }
                    onLikeClick = { item, index, binding ->
                        onLikeClick(item, index, binding)
                        TrackHelper.onEvent("CM.Like.Click", "动态")
                    }
                    onSaveImageClick = {
                        val saveDialog = SaveImageDialog(requireActivity())
                        saveDialog.show()
                        saveDialog.onSaveImage = {
                            ImageViewer.downloadImageToAlbum(requireActivity(), it)
                        }
                    }
                })
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            recyclerView.divider(Color.parseColor("#F1F3FF"), dp2px(6f).toInt())

            // Change animations are turned off so that the notifyItemChanged calls after follow or
            // refresh events rebind the row in place, without the default cross-fade. The cast
            // relies on the RecyclerView's default animator being a SimpleItemAnimator.
            val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
            itemAnimator.supportsChangeAnimations = false

            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads the first page without the full-screen loading state;
                // the refresh header is the progress indicator.
                getPosts(false)
            }
            refreshLayout.setOnLoadMoreListener {
                loadMore()
            }

            // The host is updated only when scrolling settles (SCROLL_STATE_IDLE), not on every
            // scroll frame.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        toggleMainBtn()
                    }
                }
            })
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        getPosts(true)
    }

    /**
     * With showLoading true, the loading layout covers the list until a result arrives.
     * finishRefresh is called before the result is checked, so the refresh header closes on
     * success, failure and empty results alike.
     */
    fun getPosts(showLoading: Boolean) {
        if (showLoading) {
            stateView.showLoading()
        }

        val id = mId ?: return
        launchWithLoading(false) {
            val respResult = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostList(id, null)
            }
            binding.refreshLayout.finishRefresh()

            if (respResult.isFailure()) {
                // A failure only swaps loading back to content, so any previously loaded posts
                // stay on screen.
                if (showLoading) stateView.showContent()
                return@launchWithLoading
            }
            val postResult = respResult.data!!
            val posts = postResult.detailsData ?: emptyList()
            if (posts.isEmpty()) {
                showEmpty()
                return@launchWithLoading
            }
            stateView.showContent()
            // A successful first page replaces everything, so posts loaded earlier by loadMore are
            // dropped and paging starts over.
            mItems.clear()
            mItems.addAll(posts)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showEmpty() {
        stateView.showEmpty().setText(R.id.tvEmptyText, "还没有动态哦，快发布动态抢第一吧！")
    }

    private fun loadMore() {
        val id = mId ?: return
        // The last item is read before the coroutine starts. When mItems is empty, the cursor is
        // null and the request is the same as the first-page request.
        val lastItem = mItems.lastOrNull()
        launchWithLoading(false) {
            val last = lastItem?.createTimestamp
            val respResult = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostList(id, last)
            }

            if (respResult.isFailure()) {
                binding.refreshLayout.finishLoadMore()
                return@launchWithLoading
            }
            val postResult = respResult.data!!
            val posts = postResult.detailsData ?: emptyList()
            if (posts.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            binding.refreshLayout.finishLoadMore()
            mItems.addAll(posts)
            // The new rows start where the old list ended. For example, 20 loaded posts plus a
            // page of 10 gives a size of 30, so the insert starts at 30 - 10 = 20 with a count of
            // 10.
            mAdapter.notifyItemRangeInserted(mItems.size - posts.size, posts.size)
        }
    }

    /**
     * The request is chosen from the current isFocus, which is flipped only after the server
     * reports success. A failure shows the server message and leaves the row unchanged.
     */
    private fun onFollowClick(item: PostResult.DetailsData, index: Int) {
        val userId = item.userId
        if (userId.isNullOrEmpty()) return
        val userIdBody = UserIdBody(userId)
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) {
                if (item.isFocus) {
                    ApiHelper.visitApi.unfollow(userIdBody)
                } else {
                    ApiHelper.visitApi.follow(userIdBody)
                }
            }

            if (respResult.respIsFail()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
            item.isFocus = !item.isFocus
            mAdapter.notifyItemChanged(index)
        }
    }

    private fun onLikeClick(item: DetailsData, index: Int, binding: ItemPostBinding) {
        val id = item.id
        if (id.isNullOrEmpty()) return

        // the item is toggled first, the request then follows its new state
        if (item.isZan) {
            item.unlike()
            binding.unLike(item)
        } else {
            item.like()
            binding.like(item)
        }

        // The body is built once. Whether unLike or like is sent is decided inside the coroutine
        // from the already toggled isZan.
        val postLikeBody = PostLikeBody(id, true)
        launchWithLoading(false) {
            val respResult = withContext(Dispatchers.IO) {
                if (item.isZan.not()) {
                    ApiHelper.communityApi.unLike(postLikeBody)
                } else {
                    ApiHelper.communityApi.like(postLikeBody)
                }
            }

            if (respResult.respIsFail()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRefreshEvent(event: PostRefreshEvent) {
        // Every post with the same id is updated from the event's detail, keeping counts, like
        // state and follow state in line with the screen that posted the event.
        val detail = event.detail ?: return

        mItems.filter {
            it.id == detail.id
        }.forEach {
            it.run {
                viewsNum = detail.viewsNum
                commentNum = detail.commentNum
                zanNum = detail.zanNum
                isZan = detail.isZan
                isFocus = detail.isFocus
            }
            // The position is looked up again with indexOf because filter returns a separate list
            // that carries no indexes.
            mAdapter.notifyItemChanged(mItems.indexOf(it))
        }
    }

    private fun onMoreMenuClick(item: DetailsData, index: Int) {
        val moreMenuDialog = PostMoreMenuDialog(requireActivity()).apply {
            show()
        }
        // The menu entries are built from the post author's userId after the dialog is shown. The
        // delete and report callbacks capture this post's id and row index.
        moreMenuDialog.buildItems(item.userId)
        moreMenuDialog.onDelClick = {
            showDelConfirmDialog(item.id, index)
        }
        moreMenuDialog.onReportClick = {
            startToReport(item.id)
        }
    }

    private fun showDelConfirmDialog(id: String?, index: Int) {
        val sureDialog = DelConfirmDialog(requireActivity()).apply {
            show()
        }
        // The confirm dialog is dismissed before the delete request starts, so the loading shown
        // by launchWithLoading is not hidden behind it.
        sureDialog.onSure = {
            sureDialog.dismiss()
            delPost(id, index)
        }
    }

    private fun delPost(id: String?, index: Int) {
        if (id.isNullOrEmpty()) return
        val idBody = IdBody(id)
        launchWithLoading {
            val respResult = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.delPost(idBody)
            }

            if (respResult.respIsFail()) {
                showTopToast(respResult.msg)
                return@launchWithLoading
            }
            // The row is found again by id instead of trusting the index captured when the menu
            // opened. Refreshes, load-more pages or delete events may have moved or removed it in
            // the meantime.
            val position = mItems.indexOfFirst { it.id == id }
            if (position < 0) return@launchWithLoading
            mItems.removeAt(position)
            mAdapter.notifyItemRemoved(position)
        }
    }

    private fun startToReport(id: String?) {
        if (id.isNullOrEmpty()) return
        // The report screen hands a value back through this callback, and that value is sent with
        // the post id in ReportStringBody.
        ReportActivity.start(requireActivity()) {
            launchWithLoading {
                val respResult = withContext(Dispatchers.IO) {
                    ApiHelper.communityApi.reportPost(ReportStringBody(id, it))
                }

                if (respResult.respIsFail()) {
                    showTopToast(respResult.msg)
                    return@launchWithLoading
                }
                showTopToast("举报成功")
            }
        }
    }

    /**
     * Every post by the user gets the new follow state, and these posts may sit at several
     * positions, so the whole list is rebound instead of single rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        mItems.forEach {
            if (it.userId == event.userId) {
                it.isFocus = event.isFollow
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelPostEvent(event: DelPostEvent) {
        val index = mItems.indexOfFirst {
            it.id == event.id
        }
        // If the post is not in this list, for example because it was already removed here, the
        // event is ignored.
        if (index < 0) return
        mItems.removeAt(index)
        mAdapter.notifyItemRemoved(index)
    }

    /**
     * This is true only once the first visible row is at position 2 or later. A first visible
     * position of 1 gives false and 2 gives true. An empty list reports -1, which also gives
     * false.
     */
    fun canShowBackTop(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        return firstVisibleItemPosition > 1
    }

    private fun toggleMainBtn() {
        // requireActivity throws when the fragment is detached, and runCatching swallows that so a
        // late scroll callback cannot crash. Hosts other than CommunityMainActivity are ignored.
        runCatching {
            val activity = requireActivity()
            if (activity is CommunityMainActivity) {
                activity.toggleMainBtn(canShowBackTop())
            }
        }
    }

    fun backToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

}
