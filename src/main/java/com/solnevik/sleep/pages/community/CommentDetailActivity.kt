/*
 * Shows one comment and its replies in a sliding panel, loads replies page by page from the
 * community API, and lets the user reply, like, delete and report. `commentItems` backs the
 * multi-type adapter: after a successful load, index 0 holds the `DetailsData` header and the
 * `SecondaryComment` rows follow. `getComments` rebuilds the list, `loadMore` appends to it,
 * `postComment` inserts at index 1 and `delComment` removes a row by id. `replyItem` holds the
 * reply target picked in the menu dialog, `onSendCommentClick` reads it, and `reset` clears it.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.event.CommentLikeEvent
import com.solnevik.sleep.databinding.ActivityCommentDetailBinding
import com.solnevik.sleep.databinding.ItemCommentDetailTopBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.onAnimationEnd
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.clearText
import me.simple.ktx.dp2px
import me.simple.ktx.setBackgroundColor
import me.simple.ktx.singleClick
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus

/**
 * 评论详情
 */
class CommentDetailActivity : ViewBindingActivity<ActivityCommentDetailBinding>() {

    companion object {
        /**
         * Shared by the enter and exit slides, in milliseconds.
         */
        private const val ANIM_DURATION = 500L
        private const val EXTRA_COMMENT_ID = "extra_comment_id"

        @JvmStatic
        fun start(context: Context, commentId: String?) {
            // The caller's loading state is finished before the id check, so it ends even when no
            // screen opens.
            if (context is BaseActivity) {
                context.finishLoading()
            }
            if (commentId.isNullOrEmpty()) return
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing, in which case every loading method returns early and the
     * list stays empty.
     */
    private val commentId by lazy { intent.getStringExtra(EXTRA_COMMENT_ID) }
    /**
     * When null, a reply goes to the top comment's id; otherwise it goes to this reply's id.
     */
    var replyItem: PostCommentResult.DetailsData.SecondaryComment? = null

    /**
     * The next page to request. getComments() asks for page 1 and sets it to 2 after success, so
     * loadMore() asks for the following page.
     */
    var pageNum = 1
    /**
     * Holds mixed types, and the adapter picks a binder by each item's class.
     */
    private val commentItems = mutableListOf<Any>()
    private val commentAdapter = MultiTypeAdapter(commentItems)

    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.layout_comment_detail_empty)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.refreshLayout)
    }

    override fun initViewBinding(): ActivityCommentDetailBinding {
        return ActivityCommentDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.contentLayout.updateLayoutParams {
            // Integer division happens before the multiply: a 2001 px screen gives 2001/5 = 400,
            // then 400*4 = 1600.
            height = ScreenUtils.getScreenHeight() / 5 * 4
        }

        binding.btnSendComment.singleClick {
            onSendCommentClick()
            // Tracked on every click, including when empty input makes `onSendCommentClick` return
            // without sending.
            TrackHelper.onEvent("CM.SendReply.Click",
                mapOf("enter" to "回复消息页面"))
        }

        binding.ivRefresh.singleClick {
            // Goes through the refresh listener below, so the reload is done by `getComments`.
            binding.refreshLayout.autoRefresh()
        }

        binding.ivClose.singleClick {
            onBackPressed()
        }

        val detailItemBinder = CommentDetailTopBinder().apply {
            onLikeClick = { item, pos, binding ->
                onDetailLikeClick(item, pos, binding)
                TrackHelper.onEvent("CM.Like.Click", "评论")
            }
        }
        commentAdapter.register(PostCommentResult.DetailsData::class.java, detailItemBinder)

        val itemBinder = CommentDetailItemBinder().apply {
            onItemClick = { item, pos ->
                onCommentItemClick(item, pos)
            }
        }
        commentAdapter.register(PostCommentResult.DetailsData.SecondaryComment::class.java,
            itemBinder)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = commentAdapter
            divider(Color.parseColor("#E8EBFF"), dp2px(1F).toInt(), dp2px(55F))
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                getComments()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }

        enterAnim()
    }

    override fun initListener() {
        // The bottom margin follows the keyboard height, which keeps the input bar above the
        // keyboard and drops it back to 0 when the keyboard hides. Reassigning `layoutParams`
        // makes the new margin take effect.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            (binding.bottomBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = it
                binding.bottomBar.layoutParams = this
            }
        }

        // A tap on the dim area first only closes the keyboard; a tap while the keyboard is hidden
        // runs the exit slide.
        binding.root.singleClick {
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.hideSoftInput(requireActivity())
            } else {
                onBackPressed()
            }
        }

        // This click handler takes taps inside the panel, so they reach only this handler and
        // never the dismissal on `root`.
        binding.contentLayout.singleClick {
            KeyboardUtils.hideSoftInput(requireActivity())
        }
    }


    override fun initData() {
        getComments()
    }

    private fun getComments() {
        // Always asks for page 1. On failure the current list is kept; if `detailsData` is null,
        // both the list and `pageNum` stay unchanged.
        if (commentId.isNullOrEmpty()) return
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getCommentDetail(commentId!!, 1)
            }
            // Called before the result check, so the refresh indicator stops on both success and
            // failure.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            result.data?.detailsData?.let { data ->
                commentItems.clear()
                commentItems.add(data)
                val secondaryComments = data.secondaryComments ?: emptyList()
                commentItems.addAll(secondaryComments)
                // A full notify is used because the whole list was replaced.
                commentAdapter.notifyDataSetChanged()
                pageNum = 2
            }
        }
    }

    /**
     * Every exit path ends the load-more indicator. An empty page marks the list as complete and
     * leaves `pageNum` unchanged.
     */
    private fun loadMore() {
        if (commentId.isNullOrEmpty()) return
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getCommentDetail(commentId!!, pageNum)
            }
            if (result.isFailure()) {
                binding.refreshLayout.finishLoadMore()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            result.data?.detailsData?.let { data ->
                val secondaryComments = data.secondaryComments ?: emptyList()
                if (secondaryComments.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    return@launchWithLoading
                }
                commentItems.addAll(secondaryComments)
                // With a header plus 20 replies loaded and 10 more arriving, the size becomes 31,
                // so the insert starts at 21 and covers 10 rows.
                commentAdapter.notifyItemRangeInserted(
                    commentItems.size - secondaryComments.size,
                    secondaryComments.size
                )
                binding.refreshLayout.finishLoadMore()
                pageNum++
            } ?: binding.refreshLayout.finishLoadMore()
        }
    }

    private fun onSendCommentClick() {
        val content = binding.etComment.text.toString()
        if (content.isEmpty()) return
        KeyboardUtils.hideSoftInput(requireActivity())
        // Picks the target id from `replyItem` as described on that field.
        postComment(if (replyItem == null) commentId else replyItem?.id, content)
    }

    private fun postComment(commentId: String?, content: String) {
        if (commentId.isNullOrEmpty()) return
        val body = ReplyCommentBody(commentId, content)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.replyComment(body)
            }
            KeyboardUtils.hideSoftInput(requireActivity())
            // Checked before `isFailure`, so this response opens the bind-phone dialog instead of
            // a toast.
            if (result.needBindPhone()) {
                BindPhoneTipDialog.showCommunity(supportFragmentManager)
                return@launchWithLoading
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            result.data?.let { data ->
                try {
                    // Index 1 places the new reply directly under the header. If the header was
                    // never loaded, `add(1)` throws on the empty list and the error is shown
                    // instead.
                    commentItems.add(1, data)
                    commentAdapter.notifyItemInserted(1)
                    binding.recyclerView.scrollToPosition(0)
                } catch (e: Throwable) {
                    NetHelper.showError(e)
                }
                // Runs whenever data came back, even if the insert threw, so the input and reply
                // target are cleared either way.
                reset()
            }
        }
    }

    private fun reset() {
        binding.etComment.clearText()
        binding.etComment.hint = "TA正在等你说点什么哦～"
        KeyboardUtils.hideSoftInput(binding.etComment)
        replyItem = null
    }

    private fun onDetailLikeClick(
        item: PostCommentResult.DetailsData,
        position: Int,
        viewBinding: ItemCommentDetailTopBinding
    ) {
        val commentID = item.id
        if (commentID.isNullOrEmpty()) return
        val body = PostLikeBody(commentID, false)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                // The request is chosen from the current `isZan`. Local state and the view flip
                // only after the server accepts the request.
                if (item.isZan) {
                    ApiHelper.communityApi.unLike(body)
                } else {
                    ApiHelper.communityApi.like(body)
                }
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            if (item.isZan) {
                item.unlike()
                viewBinding.unLike(item)
            } else {
                item.like()
                viewBinding.like(item)
            }
            // Posts the screen's top comment id with the new like state.
            EventBus.getDefault().post(CommentLikeEvent(commentId, item.isZan.orDefault(false)))
        }
    }

    private fun onCommentItemClick(
        item: PostCommentResult.DetailsData.SecondaryComment? = null,
        position: Int
    ) {
        KeyboardUtils.hideSoftInput(binding.etComment)
        showReplyDialog(item, position)
    }

    private fun showReplyDialog(
        item: PostCommentResult.DetailsData.SecondaryComment? = null,
        position: Int
    ) {
        // The callbacks are set after `show`, and `buildReply` and `buildItems` run last, after
        // every handler is in place.
        val dialog = PostMoreMenuDialog(requireActivity())
        dialog.show()
        dialog.onReplyClick = {
            binding.root.postDelayed({
                replyItem = item
                binding.etComment.hint =
                    if (item == null) "TA正在等你说点什么哦～" else "回复@%s：".format(item.nickName)
                KeyboardUtils.showSoftInput(binding.etComment)
            }, 100)
        }
        dialog.onDelClick = {
            showDelConfirmDialog {
                // The row is looked up again by id once the delete succeeds, since the list may
                // have changed since the menu opened.
                delComment(item?.id, position)
            }
        }
        dialog.onReportClick = {
            startToReport(item?.id, false)
        }
        dialog.buildReply()
        dialog.buildItems(item?.userId)
    }

    private fun showDelConfirmDialog(block: () -> Unit) {
        val delDialog = DelConfirmDialog(requireActivity())
        delDialog.show()
        // The confirm dialog is dismissed before the action runs.
        delDialog.onSure = {
            delDialog.dismiss()
            block()
        }
    }

    /**
     * Only `SecondaryComment` rows match the id, so the header row is never removed here. When no
     * row matches, only the toast appears.
     */
    fun delComment(commentID: String?, position: Int) {
        if (commentID.isNullOrEmpty()) return
        val body = IdBody(commentID)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.delComment(body)
            }

            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            showTopToast("删除成功")
            val index = commentItems.indexOfFirst {
                it is PostCommentResult.DetailsData.SecondaryComment && it.id == commentID
            }
            if (index < 0) return@launchWithLoading
            commentItems.removeAt(index)
            commentAdapter.notifyItemRemoved(index)
        }
    }

    /**
     * Defaults to a post report. The request is sent only after `ReportActivity` hands back a
     * report type.
     */
    private fun startToReport(id: String?, reportPost: Boolean = true) {
        if (id.isNullOrEmpty()) return
        ReportActivity.start(requireActivity()) { reportType ->
            val body = ReportStringBody(id, reportType)
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    if (reportPost) {
                        ApiHelper.communityApi.reportPost(body)
                    } else {
                        ApiHelper.communityApi.reportComments(body)
                    }
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                showTopToast("举报成功")
            }
        }
    }

    private fun enterAnim() {
        binding.root.setBackgroundColor("#B3000000")
        // The Y offset goes from 1 to 0 of the panel's own height, so the panel starts one full
        // height below its place and slides up into it.
        val inAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F,
            Animation.RELATIVE_TO_SELF,
            0F
        )
        inAnim.duration = ANIM_DURATION
        binding.contentLayout.startAnimation(inAnim)
    }

    private fun exitAnim() {
        KeyboardUtils.hideSoftInput(this)
        // The mirror of the enter slide. `fillAfter` keeps the panel at its end offset until
        // `finish` runs, so it does not snap back.
        val outAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F
        )
        outAnim.duration = ANIM_DURATION
        outAnim.fillAfter = true
        // The dim background is cleared and the activity finishes only when the slide ends.
        outAnim.onAnimationEnd {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            finish()
        }
        binding.contentLayout.startAnimation(outAnim)
    }

    /**
     * `super` is not called, so this activity closes only through the end of `exitAnim`.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(binding.etComment)
        exitAnim()
    }
}
