/*
 * Shows a bottom dialog with one comment's details and its paged list of replies. setCommentId
 * stores the id and fetches page 1. That fetch fills the header through bindCommentView and
 * replaces the reply list, and the load-more listener then fetches later pages by pageNum and
 * appends them. Sending text posts a reply and puts it at the top of the list, while the like
 * control toggles the comment's like state and rebinds the header. Each request is a
 * Main-dispatcher coroutine under requestJob that makes its network call on IO and reports
 * exceptions through NetHelper.showError; all of them are cancelled when the dialog detaches.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.DialogCommentDetailBinding
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.clearText
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick

class CommentDetailDialog(context: Context) :
    ViewBindingBottomDialog<DialogCommentDetailBinding>(context) {

    /**
     * Set only by setCommentId. Every fetch and reply returns early while it is null or empty.
     */
    var mCommentId: String? = null
    /**
     * The page that loadMore asks for next.
     */
    var pageNum: Int = 1
    /**
     * The last fetched top-level comment. It feeds the header and decides whether the like control
     * sends like or unLike.
     */
    var commentDetail: PostCommentResult.DetailsData? = null

    /**
     * Holds only the most recently launched request.
     */
    private var job: Job? = null

    /** Parent of every request launched here, so detaching cancels all of them. */
    private val requestJob = SupervisorJob()

    /**
     * The adapter wraps this same list, so each change here must be followed by the matching
     * notify call.
     */
    private val commentItems = mutableListOf<Any>()
    private val commentAdapter = MultiTypeAdapter(commentItems)

    private var inputDialog: CommentInputDialog? = null

    override fun initViewBinding(): DialogCommentDetailBinding {
        return DialogCommentDetailBinding.inflate(layoutInflater)
    }

    override fun setHeight(): Int {
        // Integer division runs before the multiply. A 2340 px screen gives 2340 / 4 = 585, then
        // 585 * 3 = 1755 px.
        return ScreenUtils.getScreenHeight() / 4 * 3
    }

    override fun initView() {
        binding.etComment.singleClick {
            onCommentItemClick()
        }
        binding.btnSendComment.singleClick {
            postComment()
        }
        binding.ivRefresh.singleClick { getComments() }
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.viewLikeNum.singleClick {
            onDetailLikeClick()
        }



        val itemBinder = CommentDetailItemBinder()
        // Tapping a reply opens the input dialog with a hint that names that reply's author.
        itemBinder.onItemClick = { item, position ->
            onCommentItemClick(item)
        }
        // Only SecondaryComment items have a registered binder here.
        commentAdapter.register(PostCommentResult.DetailsData.SecondaryComment::class.java, itemBinder)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = commentAdapter

        // Draws a divider between rows in this colour, 1 dp thick, with the 55 dp value passed as
        // the third argument.
        binding.recyclerView.divider(Color.parseColor("#E8EBFF"),dp2px(this, 1f).toInt(), dp2px(this, 55f))

        // 不需要刷新，打开时去刷新一次即可
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    fun setCommentId(commentId: String?) {
        // A null or empty id shows a toast and is not stored, so no fetch starts.
        if (commentId.isNullOrEmpty()) {
            showTopToast("评论id不能为空")
            return
        }
        this.mCommentId = commentId
        // Opening with an id triggers the single full fetch, since pull-to-refresh is disabled.
        getComments()
    }
    private fun getComments() {
        if (mCommentId.isNullOrEmpty()) return
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        // Every full fetch asks for page 1; after it succeeds the counter is 2, so loadMore
        // asks for the following page.
        binding.refreshLayout.setNoMoreData(false)
        // Each launch uses a fresh scope whose parent is requestJob, so one failing request does
        // not cancel the others.
        job = CoroutineScope(requestJob + exceptionHandler).launch(Dispatchers.Main) {

            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getCommentDetail(
                    mCommentId!!,
                    1
                )
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launch
            }
            // A success with no data or no details ends quietly, leaving the header, the list and
            // pageNum unchanged.
            val resp = result.data ?: return@launch
            val details = resp.detailsData ?: return@launch

            this@CommentDetailDialog.commentDetail = details
            bindCommentView()
            val list = details.secondaryComments ?: emptyList()
            // Clearing before adding makes a repeated full fetch replace the list instead of
            // duplicating it.
            commentItems.clear()
            commentItems.addAll(list)
            commentAdapter.notifyDataSetChanged()
            // The counter is set only after a successful response, so a failed request leaves the
            // page loadMore asks for next unchanged.
            pageNum = 2
        }
    }
    private fun loadMore() {
        if (mCommentId.isNullOrEmpty()) return
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
            // The handler also closes the load-more footer as failed, so a thrown exception does
            // not leave it spinning.
            binding.refreshLayout.finishLoadMore(false)
        }
        job = CoroutineScope(requestJob + exceptionHandler).launch(Dispatchers.Main) {

            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getCommentDetail(
                    mCommentId!!,
                    pageNum
                )
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                binding.refreshLayout.finishLoadMore(false)
                return@launch
            }
            val details = result.data?.detailsData
            if (details == null) {
                binding.refreshLayout.finishLoadMore(false)
                return@launch
            }
            val list = details.secondaryComments ?: emptyList()
            // An empty page marks the list as complete and does not advance pageNum.
            if (list.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launch
            }
            commentItems.addAll(list)
            // The start index is the old size. With 10 items and 5 new ones the size becomes 15,
            // so the range starts at 10 and counts 5.
            commentAdapter.notifyItemRangeInserted(commentItems.size - list.size, list.size)
            binding.refreshLayout.finishLoadMore()
            ++pageNum
        }
    }

    private fun bindCommentView() {
        // Does nothing until a fetch has stored a detail.
        val commentDetail = commentDetail ?: return
        binding.avatarView.loadAvatar(commentDetail.headimgurl)
        binding.avatarView.loadBorder(commentDetail.pictureFrame)
        binding.tvName.text = commentDetail.nickName
        binding.tvTime.text = commentDetail.fmtTime()
        binding.tvIP.text = String.format("IP:%s", commentDetail.ipName)

        binding.tvLikeNum.text = commentDetail.zanNum.toString()
        binding.tvLevel.text = String.format("Lv%s", commentDetail.level)
        // VIP authors get a different name colour from other authors.
        val nameColor = if (commentDetail.isVip) "#EF7E7E" else "#71594C"
        binding.tvName.setTextColor(Color.parseColor(nameColor))

        binding.tvContent.text = commentDetail.content
    }

    private fun postComment() {
        val content = binding.etComment.text.toString()
        // Only exactly empty text is skipped; whitespace-only text is still sent.
        if (content.isEmpty()) {
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }

        if (mCommentId.isNullOrEmpty()) return
        val commentId = mCommentId!!

        val postBody = ReplyCommentBody(commentId, content)
        job = CoroutineScope(requestJob + exceptionHandler).launch(Dispatchers.Main) {

            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.replyComment(postBody)
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launch
            }
            val data = result.data ?: return@launch

            // The posted reply goes in at index 0, so it appears first without a reload.
            commentItems.add(0, data)
            commentAdapter.notifyItemInserted(0)
            // The input is cleared and the keyboard hidden only after a successful reply, so
            // failed text stays editable.
            binding.etComment.clearText()
            KeyboardUtils.hideSoftInput(binding.etComment)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling requestJob's children also covers requests launched before the latest job.
        job?.cancel()
        requestJob.cancelChildren()
    }
    private fun onCommentItemClick(item: PostCommentResult.DetailsData.SecondaryComment? = null) {

        // With no item the hint is a general prompt; with a reply it addresses that reply's author
        // by name.
        val hint = if (item == null) "TA正在等你说点什么哦～" else String.format("回复@%s：", item.nickName)
        showInputDialog(hint)
    }

    private fun showInputDialog(hint: String) {
        // One input dialog is created lazily and reused on later taps.
        if (inputDialog == null) {
            inputDialog = CommentInputDialog(context)
        }
        inputDialog?.show()
        inputDialog?.setHint(hint)
        inputDialog?.onSendClick = {

        }
    }
    private fun onLikeClick(item: PostCommentResult.DetailsData.SecondaryComment, position: Int) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        job = CoroutineScope(requestJob + exceptionHandler).launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
            }
        }
    }
    /**
     * Toggles the like on the top-level comment shown in the header.
     */
    private fun onDetailLikeClick() {
        // 二级评论详情
        val id = commentDetail?.id
        if (id.isNullOrEmpty()) {
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        val postBody = PostLikeBody(id, false)
        job = CoroutineScope(requestJob + exceptionHandler).launch(Dispatchers.Main) {


            val result = withContext(Dispatchers.IO) {
                // isZan is read when the request runs: a liked comment sends unLike, any other
                // sends like, and both use the same body.
                if (commentDetail?.isZan == true) {
                    ApiHelper.communityApi.unLike(postBody)
                } else {
                    ApiHelper.communityApi.like(postBody)
                }
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launch
            }

            val detailsData = commentDetail
            // After success the local state is flipped through unlike() or like(), and the header
            // is then rebound from it.
            if (detailsData?.isZan == true) {
                detailsData.unlike()
            } else {
                detailsData?.like()
            }

            bindCommentView()
        }
    }

}
