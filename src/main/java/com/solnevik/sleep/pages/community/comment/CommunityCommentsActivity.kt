/*
 * Shows a paged list of comment messages from the community API and lets the user reply to each
 * one, open its post or its author's profile, report it, or delete it. initData calls
 * getList(true), which fetches page 1, replaces mItems and sets pageNum to 2. Pull-to-load then
 * calls loadMore, which appends page pageNum and advances it. mItems is the adapter's own backing
 * list, so every change to it is followed by a notify call. The item binder's callbacks lead to
 * the reply, more-menu, confirm and report flows, and each of these ends in an ApiHelper call made
 * on Dispatchers.IO.
 */
package com.solnevik.sleep.pages.community.comment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.CommunityCommentsResult
import com.solnevik.sleep.databinding.ActivityCommunityCommentsBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.CommentInputDialog
import com.solnevik.sleep.pages.community.DelConfirmDialog
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView

class CommunityCommentsActivity :
    ViewBindingActivity<ActivityCommunityCommentsBinding>() {

    /**
     * Built lazily because it wraps binding.refreshLayout, which must already exist. The first use
     * is the showLoading call in initData, which runs after the view is set up. The loading and
     * empty layouts then take the place of the list until showContent is called.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.layout_community_empty)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.refreshLayout)
    }
    /**
     * The next page loadMore will request. getList sets it to 2 after filling page 1 and back to 1
     * when the first page is empty.
     */
    var pageNum = 1

    private val mItems = mutableListOf<Any>()
    /**
     * The adapter reads mItems directly, so adding or removing items without a matching notify
     * call leaves the RecyclerView out of sync.
     */
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun initViewBinding(): ActivityCommunityCommentsBinding {
        return ActivityCommunityCommentsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("CM.ReplyMessage.Show")
        adaptBar()
        binding.ivBack.singleClick { finish() }
        // Pads the toolbar by the status-bar height and returns the insets unconsumed, so other
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { v, windowInsets ->
            val statusBar = windowInsets.systemWindowInsetTop
            v.setPadding(0, statusBar, 0, 0)
            windowInsets
        }
        // Pull-to-refresh passes false, so the full-screen loading layout is not shown over the
        // list.
        binding.refreshLayout.setOnRefreshListener {
            getList(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        val binder = CommentsItemBinder()
        binder.onReplyClick = {
            showReplyDialog(it)
            TrackHelper.onEvent("CM.SendReply.Click","回复消息页面")
        }
        binder.onAvatarClick = {
            CommunityMineActivity.start(requireActivity(), it.userId)
        }

        // The last argument is true when the item is not a comment on a post, as isCommentPost
        // decides.
        binder.onItemClick = { item, _ ->
            PostDetailActivity.start(
                requireActivity(),
                item.postData?.id,
                item.commentsId,
                !item.isCommentPost()
            )
        }
        binder.onMoreClick = { item, position -> onMoreMenuClick(item, position) }
        // Only DetailsData items have a binder, so mItems must hold nothing else.
        mAdapter.register(CommunityCommentsResult.DetailsData::class.java, binder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.divider(Color.parseColor("#F1F3FF"), dp2px(6f).toInt())
    }

    override fun initListener() {
    }

    override fun initData() {
        getList(true)
    }

    /**
     * Reloads from the first page. When showLoading is false the current list stays visible until
     * the new data replaces it.
     */
    private fun getList(showLoading: Boolean) {
        if (showLoading) {
            stateView.showLoading()
        }
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                // Always asks for page 1, whatever pageNum holds.
                ApiHelper.communityApi.getCommentsList(1)
            }
            // Stops the refresh spinner before the result is checked, so it also stops on failure.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                // Leaves the loading layout only for the initial load; a refresh never entered it.
                if (showLoading) stateView.showContent()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A null detailsData counts as an empty page.
            val datas = result.data!!.detailsData ?: emptyList()
            if (datas.isEmpty()) {
                pageNum = 1
                showEmptyView()
            } else {
                stateView.showContent()
                mItems.clear()
                mItems.addAll(datas)
                mAdapter.notifyDataSetChanged()
                pageNum = 2
            }
        }
    }

    /**
     * Appends the next page. An empty page marks the footer as having no more data, and pageNum is
     * left unchanged.
     */
    private fun loadMore() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getCommentsList(pageNum)
            }
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val datas = result.data!!.detailsData ?: emptyList()
            if (datas.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mItems.addAll(datas)
                // The new rows start at the old size, for example 10 items plus 5 new gives size
                // 15, start 10 and count 5.
                mAdapter.notifyItemRangeInserted(mItems.size - datas.size, datas.size)
                pageNum++
            }
        }
    }

    private fun showReplyDialog(item: CommunityCommentsResult.DetailsData) {
        val dialog = CommentInputDialog(requireActivity())
        dialog.show()
        val tip = String.format("回复@%s:", item.nickName)
        dialog.setHint(tip)
        // The dialog stays open until the reply succeeds, so a failed send keeps the typed text.
        dialog.onSendClick = {
            replayComment(item, it) { dialog.dismiss() }
        }
    }

    private fun replayComment(
        item: CommunityCommentsResult.DetailsData,
        content: String,
        block: () -> Unit
    ) {
        // Hides the keyboard before the request so the loading indicator and toast are not
        // covered.
        KeyboardUtils.hideSoftInput(this)
        val body = ReplyCommentBody(item.id, content)
        launchWithLoading() {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.replyComment(body)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("回复成功")
            // Runs only after a successful reply; here it dismisses the input dialog.
            block()
        }
    }

    private fun showEmptyView() {
        val emptyView = stateView.showEmpty()
        emptyView.setText(R.id.tvEmptyText, "当前还没有新消息，快去\n星空营地发布动态，与大家互动吧~")
        val btnEmpty = emptyView.getView<View>(R.id.btnEmpty)
        btnEmpty?.apply {
            visible()
            singleClick {
                PublishPostActivity.start(requireActivity())
            }
        }
    }

    /**
     * Opens the more menu built from the item's author id. Delete goes through a confirm dialog
     * before any request is sent.
     */
    private fun onMoreMenuClick(
        item: CommunityCommentsResult.DetailsData,
        position: Int
    ) {
        val dialog = PostMoreMenuDialog(requireActivity())
        dialog.show()
        dialog.buildItems(item.userId)
        dialog.onReportClick = {
            startToReport(item.id)
        }
        dialog.onDelClick = {
            showDelConfirmDialog {
                delComment(item.id, position)
            }
        }
    }

    private fun showDelConfirmDialog(block: () -> Unit) {
        val confirmDialog = DelConfirmDialog(requireActivity())
        confirmDialog.show()
        // Dismisses the confirm dialog before running the action, so it closes even while the
        // request is still in flight.
        confirmDialog.onSure = {
            confirmDialog.dismiss()
            block()
        }
    }


    private fun delComment(id: String?, position: Int) {
        // A null or empty id sends no request and shows no toast.
        if (id.isNullOrEmpty()) return
        val body = IdBody(id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.delComment(body)
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("删除成功")
            // Looks the row up by id again after the request rather than trusting the passed
            // position, because the list may have changed meanwhile; if the id is gone nothing is
            // removed.
            val index = mItems.indexOfFirst { it is CommunityCommentsResult.DetailsData && it.id == id }
            if (index < 0) return@launchWithLoading
            mItems.removeAt(index)
            mAdapter.notifyItemRemoved(index)
        }
    }

    private fun startToReport(id: String?) {
        if (id.isNullOrEmpty()) return
        // The callback receives the value ReportActivity passes back, and that value is sent with
        // the comment id in the report body.
        ReportActivity.start(requireActivity()) {
            val body = ReportStringBody(id, it)
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.communityApi.reportComments(body)
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                showTopToast("举报成功")
            }
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; all its data is loaded in initData.
            context.startActivity(Intent(context, CommunityCommentsActivity::class.java))
        }
    }
}
