/*
 * Shows one user's community posts in a paged list, with actions to like, delete, report and save
 * images. initView connects the item binder's callbacks to this fragment's handlers and registers
 * it with the MultiTypeAdapter. That adapter is wrapped in a StateAdapter, which supplies the
 * empty and loading views. initData fetches the first page, and each later load-more request uses
 * the last loaded post's createTimestamp as its cursor. All changes to the shared postItems list,
 * whether from paging, deletion or DelPostEvent broadcasts, are followed by a matching notify call
 * on postAdapter.
 */
package com.solnevik.sleep.pages.community.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.DelPostEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.databinding.FragmentMinePostBinding
import com.solnevik.sleep.databinding.ItemMinePostBinding
import com.solnevik.sleep.helpers.ImageViewer
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.DelConfirmDialog
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.dialogs.SaveImageDialog
import com.solnevik.sleep.pages.dormitory.ReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.state_adapter.StateAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MinePostFragment : ViewBindingFragment<FragmentMinePostBinding>() {

    companion object {

        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * A null userId is stored as-is, and isMine later treats null as the signed-in user's own
         * list.
         */
        fun newInstance(userId: String?): MinePostFragment {
            return MinePostFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_USER_ID, userId)
                }
            }
        }

    }

    /**
     * This is lazy, so the arguments are read on first use. It is null when newInstance got null
     * or no arguments were set.
     */
    private val userId: String? by lazy { arguments?.getString(EXTRA_USER_ID) }

    /**
     * This is the backing list for postAdapter. Any add or remove must be followed by a
     * postAdapter notify call that matches the changed range, or the RecyclerView will go out of
     * sync.
     */
    private val postItems = arrayListOf<PostResult.DetailsData>()
    private val postAdapter = MultiTypeAdapter(postItems)
    /**
     * This is built on first access, which is the adapter assignment in initView. By then the
     * arguments are available for isMine, which picks which empty layout to show.
     */
    private val stateAdapter: StateAdapter<RecyclerView.ViewHolder> by lazy {
        val emptyRes = if (isMine()) {
            R.layout.layout_community_mine_empty
        } else {
            R.layout.layout_community_other_empty
        }
        StateAdapter.newBuilder()
            .registerEmpty(emptyRes)
            .registerLoading(R.layout.layout_loading)
            .wrap(postAdapter)
    }


    /**
     * Returns true when no userId was passed or it equals the current user's id. If getUser()
     * returns null and userId is non-null, the result is false.
     */
    fun isMine():Boolean{
        return userId==null || userId==UserHelper.getUser()?.id
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMinePostBinding {
        return FragmentMinePostBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        // This registration lets onDelPostEvent receive DelPostEvent broadcasts on the main
        // thread.
        EventBus.getDefault().registerOnCreate(this)

        binding.apply {
            val postItemBinder = MinePostItemBinder()
            postItemBinder.onItemClick = { item, position ->
                PostDetailActivity.start(requireActivity(),item.id, trackEvent = "个人中心")
            }
            postItemBinder.onLikeClick = { item, position, binding ->
                onLikeClick(item, position, binding)
            }
            postItemBinder.onMoreMenuClick = { item, position ->
                onMoreMenuClick(item, position)
            }
            postItemBinder.onSaveImageClick = { url ->
                val saveImageDialog = SaveImageDialog(requireActivity())
                saveImageDialog.show()
                saveImageDialog.onSaveImage = {
                    ImageViewer.downloadImageToAlbum(requireActivity(), url)
                }
            }
            postAdapter.register(PostResult.DetailsData::class.java, postItemBinder)

            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = stateAdapter

            // Draws a separator between rows, 6dp high in the given colour.
            recyclerView.divider(Color.parseColor("#F1F3FF"), dp2px(6f).toInt())

            // Pull-to-refresh is turned off, so only load-more gestures reach this layout. The
            // finishRefresh call in getPosts is harmless.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        getPosts()
    }

    /**
     * A null timestamp requests the first page. On success the whole list is replaced. On failure
     * a toast is shown and existing rows are kept. An empty first page switches to the empty state
     * instead of filling the list.
     */
    private fun getPosts() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getUserPosts(userId,null)
            }
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val posts = result.data?.detailsData ?: emptyList()
            if (posts.isEmpty()) {
                showEmptyView()
                return@launchWithLoading
            }

            postItems.clear()
            postItems.addAll(posts)

            postAdapter.notifyDataSetChanged()
        }
    }

    private fun loadMore() {
        // The cursor is read before the coroutine starts. If the list is empty it is null, which
        // repeats the first-page request.
        val timestamp = postItems.lastOrNull()?.createTimestamp
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getUserPosts(userId,timestamp)
            }
            if (result.isFailure()) {
                binding.refreshLayout.finishLoadMore(false)
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val posts = result.data?.detailsData ?: emptyList()
            if (posts.isEmpty()) {
                // An empty page means there are no older posts, so the footer stops offering more
                // loads.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            binding.refreshLayout.finishLoadMore()

            postItems.addAll(posts)
            // The new rows sit at the end of the list. For example, with 10 old rows and 5 new
            // ones, size is 15, so the range starts at 10 with a count of 5.
            postAdapter.notifyItemRangeInserted(
                postItems.size - posts.size,
                posts.size
            )
        }
    }

    private fun showEmptyView() {
        // btnEmpty lives in the empty layout chosen by stateAdapter, and tapping it opens the
        // publish screen.
        stateAdapter.setOnItemViewClickListener(R.id.btnEmpty) {
            PublishPostActivity.start(requireActivity())
        }
        stateAdapter.showEmpty()
        // Load-more is disabled because with no posts there is no cursor to page from.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Sends unlike or like depending on the item's current isZan. Only after the request succeeds
     * does it flip the item's state and update the row through its binding directly, without an
     * adapter notify. Posts with a missing id are ignored.
     */
    private fun onLikeClick(
        item: PostResult.DetailsData,
        position: Int,
        binding: ItemMinePostBinding
    ) {
        if (item.id.isNullOrEmpty()) return
        val body = PostLikeBody(item.id, isPost = true)
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                if (item.isZan) ApiHelper.communityApi.unLike(body) else ApiHelper.communityApi.like(
                    body
                )
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            if (item.isZan) {
                item.unlike()
                binding.unLike(item)
            } else {
                item.like()
                binding.like(item)
            }
        }
    }

    /**
     * 删除帖子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelPostEvent(event: DelPostEvent) {
        // Matching is by id, so the position stays correct even after earlier removals or inserts.
        // Events for posts not in this list are ignored.
        val position = postItems.indexOfFirst { it.id == event.id }
        if (position < 0) return
        postItems.removeAt(position)
        postAdapter.notifyItemRemoved(position)
    }

    private fun onMoreMenuClick(item: PostResult.DetailsData, position: Int) {
        val moreMenuDialog = PostMoreMenuDialog(requireActivity())
        moreMenuDialog.show()
        // The menu items are built for the viewed user's id, falling back to the signed-in user's
        // id when none was passed.
        moreMenuDialog.buildItems(userId ?:UserHelper.getUser()?.id)
        moreMenuDialog.onDelClick = {
            showDelConfirmDialog(item.id, position)
        }
        moreMenuDialog.onReportClick = {
            startToReport(item.id)
        }
    }

    private fun showDelConfirmDialog(id: String?, position: Int) {
        DelConfirmDialog(requireActivity()).apply {
            show()
            // The dialog is dismissed before deleting. The position is passed on, but delPost
            // finds the row again by id.
            onSure = {
                dismiss()
                delPost(id, position)
            }
        }
    }

    /**
     * Deletes on the server first and changes the list only after success. A failed delete leaves
     * the row in place and shows the server's message.
     */
    fun delPost(id: String?, position: Int) {
        if (id.isNullOrEmpty()) return
        val body = IdBody(id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.delPost(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The row is looked up by id, as onDelPostEvent does, since the list may have changed
            // since the menu was opened.
            val index = postItems.indexOfFirst { it.id == id }
            if (index < 0) return@launchWithLoading
            postItems.removeAt(index)
            postAdapter.notifyItemRemoved(index)
        }
    }

    private fun startToReport(id: String?) {
        if (id.isNullOrEmpty()) return
        // The lambda runs with the message entered on the report screen. It sends the report and
        // shows a success toast only when the response is not a failure.
        ReportActivity.start(requireActivity()) { message ->
            val body = ReportStringBody(id, message)
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.communityApi.reportPost(body)
                }

                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                showTopToast("举报成功")
            }
        }
    }

}
