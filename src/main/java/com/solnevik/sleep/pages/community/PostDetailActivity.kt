/*
 * Shows one community post, loaded by the id given to start, with its author header, images,
 * counters and a paged comment list, and lets the user comment, reply, like, follow, delete or
 * report. initView wires the comment row callbacks and the refresh layout, initListener wires the
 * buttons, collapsing toolbar and keyboard, and initData starts the detail and first comment page
 * requests. postDetail, commentItems, commentPageNum and replyComment are shared state: request
 * results update them inside launched coroutines and the bind methods redraw the views from them.
 * Comment like changes posted through EventBus are applied to the matching row by id.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.CommentLikeEvent
import com.solnevik.sleep.beans.event.PostRefreshEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.databinding.ActivityPostDetailBinding
import com.solnevik.sleep.databinding.ItemPostCommentBinding
import com.solnevik.sleep.helpers.ImageViewer
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.glideLoadCenter
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.onAnimEnd
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.divider
import me.simple.ktx.clearText
import me.simple.ktx.dp2px
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nsv.NiceStateView
import me.simple.state_adapter.StateAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class PostDetailActivity : ViewBindingActivity<ActivityPostDetailBinding>() {

    /**
     * Read lazily from the intent and asserted non-null. start never launches with a null or empty
     * id, so this throws only if the activity is opened some other way without EXTRA_ID.
     */
    internal val postId by lazy { intent.getStringExtra(EXTRA_ID)!! }
    /**
     * Comment id from the intent. getComments opens its detail screen after the first successful
     * non-empty page and then sets this to null, so a later refresh does not open it again.
     */
    internal var topId: String? = null
    /**
     * Null until getDetail succeeds. The bind methods and click handlers check it and do nothing
     * while it is null.
     */
    internal var postDetail: PostDetailResult.DetailsData? = null
    /**
     * The same list instance is handed to commentAdapter, so every change to it must be followed
     * by the matching notify call.
     */
    private val commentItems: MutableList<PostCommentResult.DetailsData> = mutableListOf()
    private val commentAdapter = MultiTypeAdapter(commentItems)
    /**
     * getComments resets it to 1 and a successful first page makes it 2. Each non-empty loadMore
     * page adds one, so after two more pages it is 4. Empty or failed pages leave it as it was.
     */
    internal var commentPageNum = 1

    private val showCommentDetail by lazy { intent.getBooleanExtra(EXTRA_SHOW_COMMENT_DETAIL, false) }

    private val trackEvent by lazy { intent.getStringExtra(EXTRA_TRACK_EVENT) }

    /**
     * Wraps commentAdapter so the recycler can show an empty or loading layout in place of the
     * rows; showEmpty and showContent switch between them.
     */
    private val stateAdapter by lazy {
        StateAdapter.newBuilder()
            .registerEmpty(R.layout.layout_post_comment_empty)
            .registerLoading(R.layout.layout_loading)
            .wrap(commentAdapter)
    }

    /**
     * Wraps the whole coordinator layout and is only used when the post itself fails to load.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.layout_community_empty)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.coordinatorLayout)
    }

    private var commentDialog: CommentDetailDialog? = null
    /**
     * When non-null, the send button replies to this comment instead of commenting on the post. It
     * is set from the reply menu and cleared by reset.
     */
    internal var replyComment: PostCommentResult.DetailsData? = null

    override fun initViewBinding(): ActivityPostDetailBinding {
        return ActivityPostDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Reports the entry source passed through start, or an empty string when none was given.
        TrackHelper.onEvent("CM.InvitationDetail.Show", mapOf("enter" to trackEvent.orEmpty()))
        // Without this registration onCommentLikeEvent would receive no events.
        EventBus.getDefault().registerOnCreate(this)
        adaptBar()
        topId = intent.getStringExtra(EXTRA_TOP_ID)
        binding.ivBack.singleClick { finish() }
        // The toolbar's top padding follows the status bar inset so its content sits below the
        // status bar; the insets are returned unchanged for other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, windowInset ->
            view.setPadding(0, windowInset.systemWindowInsetTop, 0, 0)
            windowInset
        }

        // One binder draws every comment row; its callbacks route likes, taps, the more button and
        // avatar taps back into this activity.
        val binder = PostCommentItemBinder()
        binder.onLikeClick = { itemData, position, itemBinding ->
            onCommentLike(itemData, position, itemBinding)
            TrackHelper.onEvent("CM.Like.Click", "评论")
        }
        binder.onItemClick = { itemData, position ->
            onCommentItemClick(itemData, position)
        }
        binder.onMoreItemClick = {
            showCommentDetailDialog(it)
        }
        binder.onAvatarClick = { itemData ->
            CommunityMineActivity.start(requireActivity(), itemData.userId)
        }
        // Rows are matched to the binder by the DetailsData class, the only type registered here.
        commentAdapter.register(PostCommentResult.DetailsData::class.java, binder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = stateAdapter
        binding.recyclerView.divider(Color.parseColor("#F1F3FF"), dp2px(1f).toInt())
        // Pull-to-refresh restarts from page 1, while load-more appends the next page.
        binding.refreshLayout.setOnRefreshListener { getComments() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    override fun initListener() {
        binding.btnSendComment.singleClick {
            sendCommentClick()
            TrackHelper.onEvent("CM.SendReply.Click", mapOf("enter" to "动态详情"))
        }

        binding.btnFollow.singleClick { onFollowClick() }
        binding.toolbarFollow.singleClick { onFollowClick() }
        binding.viewLikeNum.singleClick {
            onLikeClick()
            TrackHelper.onEvent("CM.Like.Click", "动态")
        }
        binding.avatarView.singleClick {
            CommunityMineActivity.start(requireActivity(), postDetail?.userId)
        }
        binding.btnMenu.singleClick { showMoreMenuDialog() }

        // Integer threshold: with a totalScrollRange of 300 the switch happens once the bar has
        // scrolled 100 px, e.g. at offset -100, and the compact author header replaces the title.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange / 3) {
                binding.toolbarAvatarView.visible()
                binding.toolbarNickName.visible()
                // The compact follow button stays hidden on the user's own post.
                if (!isMine()) {
                    binding.toolbarFollow.visible()
                }
                binding.toolbarTitle.gone()
            } else {
                binding.toolbarAvatarView.gone()
                binding.toolbarNickName.gone()
                binding.toolbarFollow.gone()
                binding.toolbarTitle.visible()
            }
        }

        // The bottom bar's bottom margin is set to the reported keyboard height so the input stays
        // above the keyboard; a height of 0 when it closes puts the bar back. Nothing changes
        // while commentDialog is showing.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (commentDialog?.isShowing == true) return@registerSoftInputChangedListener

            val bottomMargin = binding.bottomBar.layoutParams as ViewGroup.MarginLayoutParams
            bottomMargin.bottomMargin = it
            // Assigning the params again is what makes the view lay itself out with the new
            // margin.
            binding.bottomBar.layoutParams = bottomMargin
        }
    }

    override fun initData() {
        // Both requests start independently, so either can finish first.
        getDetail()
        getComments()
    }

    /**
     * 查看帖子详情
     */
    private fun getDetail() {
        launchWithLoading {
            // The request runs on the IO dispatcher; the result is handled after returning to the
            // coroutine's caller context.
            val result = withContext(Dispatchers.IO) { fetchDetail() }
            if (result.isFailure()) {
                // A failed load replaces the whole page with the empty layout on a white
                // background showing the server message, and hides the bottom bar so nothing can
                // be sent.
                val emptyView = stateView.showEmpty()
                emptyView.getView<View>(R.id.emptyRoot)?.setBackgroundColor(Color.WHITE)
                emptyView.setText(R.id.tvEmptyText, result.msg.orEmpty())
                binding.bottomBar.gone()
                return@launchWithLoading
            }
            // A success without detailsData leaves postDetail null and nothing is bound.
            result.data?.detailsData?.let {
                postDetail = it
                bindDetailView(it)
            }
        }
    }

    /**
     * 是否是自己
     */
    private fun isMine(): Boolean {
        // Compares two nullable ids, so with no post loaded and no logged-in user both sides are
        // null and the result is true.
        return postDetail?.userId == UserHelper.user?.id
    }

    private fun bindDetailView(detail: PostDetailResult.DetailsData) {
        binding.avatarView.loadAvatar(detail.headimgurl)
        binding.avatarView.loadBorder(detail.pictureFrame)
        binding.avatarView.avatarPaddingEnable = false
        binding.toolbarAvatarView.loadAvatar(detail.headimgurl, dp2px(1f).toInt(), Color.WHITE)
        binding.toolbarAvatarView.loadBorder(detail.pictureFrame)
        binding.tvName.text = detail.nickName
        binding.toolbarNickName.text = detail.nickName
        binding.btnFollow.isVisible = !isMine()
        binding.toolbarFollow.isVisible = !isMine()
        // A level of 5 is shown as "Lv5".
        binding.tvLevel.text = "Lv%s".format(detail.level)
        binding.tvTime.text = detail.fmtTime()
        binding.tvIP.text = "IP:%s".format(detail.ipName)
        binding.tvContent.text = detail.content
        // 图片
        val imageItems = detail.picture ?: emptyList()
        // Tapping an image opens the viewer on the same list, starting at the tapped position.
        binding.nineGridView.adapter = PostImageAdapter(imageItems) { imageView, item, _ ->
            imageView.glideLoadCenter(item, dp2px(10f).toInt())
        }.apply {
            this.setOnItemViewClick { _, position ->
                ImageViewer.view(requireActivity(), imageItems, position, ShowSaveImageDialog(this@PostDetailActivity))
            }
        }
        // tag
        binding.viewPostTag.isVisible = detail.plateName?.isNotEmpty() == true
        binding.tvPostTag.text = detail.plateName

        binding.tvViewsNum.text = detail.viewsNum.toString()
        // These three bind calls redraw from postDetail and are reused after comments, likes and
        // follows change it.
        bindCommentView()
        bindLikeView()
        bindFollowView()
    }

    /**
     * 查看评论
     */
    private fun getComments() {
        // The page is reset before the request starts, so a pull-to-refresh always restarts from
        // the first page; a failed refresh puts the previous page back.
        val previousPage = commentPageNum
        commentPageNum = 1
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) { fetchComments() }
            // The refresh spinner is stopped before the failure check so it ends in both cases.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                commentPageNum = previousPage
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val detailsData = result.data?.detailsData ?: emptyList()
            // An empty first page shows the empty layout but leaves the old rows in commentItems
            // and the page counter at 1.
            if (detailsData.isEmpty()) {
                stateAdapter.showEmpty()
                return@launchWithLoading
            }
            stateAdapter.showContent()
            // A successful first page replaces the whole list.
            commentItems.clear()
            commentItems.addAll(detailsData)
            commentAdapter.notifyDataSetChanged()
            commentPageNum++

            // 有顶部评论id时打开评论详情，只执行一次
            if (showCommentDetail && topId != null) {
                CommentDetailActivity.start(requireActivity(), topId)
                topId = null
            }
        }
    }

    private fun loadMore() {
        launchWithLoading(false) {
            // Unlike getComments, the page counter is not reset here.
            val result = withContext(Dispatchers.IO) { fetchMoreComments() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                binding.refreshLayout.finishLoadMore()
                return@launchWithLoading
            }
            val detailsData = result.data?.detailsData ?: emptyList()
            // An empty page marks the list as fully loaded and does not advance the page counter.
            if (detailsData.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            binding.refreshLayout.finishLoadMore()
            commentItems.addAll(detailsData)
            // With 20 rows already shown and 10 new ones, this notifies an insert of 10 starting
            // at position 20.
            commentAdapter.notifyItemRangeInserted(commentItems.size - detailsData.size, detailsData.size)
            commentPageNum++
        }
    }

    /**
     * 发送按钮Click事件
     */
    private fun sendCommentClick() {
        val content = binding.etComment.text.toString()
        // Only an empty field is ignored; whitespace-only text is still sent.
        if (content.isEmpty()) return

        // replyComment decides whether the text becomes a reply or a new top-level comment.
        if (replyComment == null) {
            postComment(content)
        } else {
            replyComment(content)
        }

    }

    /**
     * 评论动态
     */
    private fun postComment(content: String) {
        val body = PostCommentBody(postId, content)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { postCommentResult(body) }
            // The bind-phone prompt is checked before the general failure, so that case shows the
            // dialog instead of a toast.
            if (result.needBindPhone()) {
                BindPhoneTipDialog.showCommunity(supportFragmentManager)
                return@launchWithLoading
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // A success without data ends here and leaves the typed text in place.
            val resultData = result.data ?: return@launchWithLoading

            //收起键盘
            KeyboardUtils.hideSoftInput(binding.etComment)
            // New comments go to the top; when the list was empty before, a full refresh is used
            // instead of a single insert.
            commentItems.add(0, resultData)
            if (commentItems.size == 1) {
                commentAdapter.notifyDataSetChanged()
            } else {
                commentAdapter.notifyItemInserted(0)
            }
            // reset clears the field and any reply target, then the list scrolls to show the new
            // comment and the local count is increased by one.
            reset()
            binding.recyclerView.scrollToPosition(0)
            postDetail?.addCommentNum()
            bindCommentView()

            // Posts the updated postDetail so other screens can refresh their copy of the post.
            notifyPostRefreshEvent()
        }
    }

    private fun bindCommentView() {
        postDetail?.let {
            binding.tvCommentNum.text = it.commentNum.toString()
        }
    }

    /**
     * 动态点赞 - 动态详情
     */
    private fun onLikeClick() {
        // Returns without a request while no post is loaded or it has no id.
        postDetail ?: return
        val itemPostId = postDetail?.id
        if (itemPostId.isNullOrEmpty()) return
        val body = PostLikeBody(postDetail!!.id, true)
        launchWithLoading(false) {
            likeClick(postDetail!!, this@PostDetailActivity, body)
        }
    }

    internal fun bindLikeView() {
        binding.tvLikeNum.text = postDetail?.zanNum.toString()
        if (postDetail?.isZan == true) {
            binding.ivLike.setImageResource(R.drawable.ic_liked_num)
            binding.tvLikeNum.setTextColor("#F69547")
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_like_num)
            binding.tvLikeNum.setTextColor("#999999")
        }
    }

    /**
     * 关注 取消关注 - 动态详情
     */
    private fun onFollowClick() {
        // The tracking event fires before the checks, so it is counted even when no post is
        // loaded.
        TrackHelper.onEvent("CM.Follow.Click", mapOf("location" to "动态详情"))
        postDetail ?: return
        val itemUserId = postDetail?.userId
        if (itemUserId.isNullOrEmpty()) return
        val body = UserIdBody(postDetail!!.userId)
        launchWithLoading {
            followClick(postDetail!!, this@PostDetailActivity, body)
        }
    }

    internal fun bindFollowView() {
        postDetail?.let {
            // isFocus true shows the unfollow drawables and the followed label on the compact
            // button.
            if (it.isFocus) {
                binding.btnFollow.setImageResource(R.drawable.btn_post_unfollow)
                binding.toolbarFollow.setBackgroundResource(R.drawable.bg_post_toolbar_unfollow)
                binding.toolbarFollow.text = "已关注"
            } else {
                binding.btnFollow.setImageResource(R.drawable.btn_post_follow)
                binding.toolbarFollow.setBackgroundResource(R.drawable.bg_post_toolbar_follow)
                binding.toolbarFollow.text = "关注+"
            }
        }
    }


    /**
     * 评论点赞
     */
    private fun onCommentLike(itemData: PostCommentResult.DetailsData, position: Int, itemBinding: ItemPostCommentBinding) {
        // Comments without an id are ignored.
        if (itemData.id.isNullOrEmpty()) return
        val body = PostLikeBody(itemData.id, false)
        launchWithLoading(false) {
            commentLike(itemData, itemBinding, body)
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter are changed directly. Events for ids
     * not in the list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentLikeEvent(event: CommentLikeEvent) {
        val index = commentItems.indexOfFirst { it.id == event.id }
        if (index < 0) return
        val item = commentItems[index]
        if (event.isLike) {
            item.like()
        } else {
            item.unlike()
        }
        commentAdapter.notifyItemChanged(index)
    }

    private fun showCommentDetailDialog(item: PostCommentResult.DetailsData) {
        // Any running loading state is finished and the keyboard hidden before the comment detail
        // screen opens.
        finishLoading()
        //收起键盘
        KeyboardUtils.hideSoftInput(binding.etComment)
        CommentDetailActivity.start(requireActivity(), item.id)
    }

    internal fun notifyPostRefreshEvent() {
        EventBus.getDefault().post(PostRefreshEvent(postDetail))
    }

    /**
     * 评论点击
     */
    private fun onCommentItemClick(item: PostCommentResult.DetailsData, position: Int) {
        showReplyDialog(item, position)
    }

    /**
     * 回复评论、删除评论
     */
    private fun showReplyDialog(item: PostCommentResult.DetailsData, position: Int) {
        // The menu is shown first and its callbacks are set right after, before the user can tap
        // an item.
        val dialog = PostMoreMenuDialog(requireActivity())
        dialog.show()
        // Focus, keyboard, reply target and hint are set together after a 100 ms delay posted on
        // the root view.
        dialog.onReplyClick = {
            binding.root.postDelayed({
                // 获取焦点
                binding.etComment.requestFocus()
                // 弹出键盘
                KeyboardUtils.showSoftInput(binding.etComment)
                // 赋值，是回复评论
                replyComment = item
                // 设置提示语
                binding.etComment.hint = "回复 %s".format(item.nickName)

            }, 100)
        }

        // Deletion runs only after the confirmation dialog's sure button.
        dialog.onDelClick = {
            showDelConfirmDialog {
                delComment(item.id, position)
            }
        }

        // Reports the comment, so isPost is false.
        dialog.onReportClick = {
            startToReport(item.id, false)
        }
        // 构建“回复”item
        dialog.buildReply()
        // 构建更多Item
        dialog.buildItems(item.userId)
    }

    /**
     * 回复评论
     */
    private fun replyComment(content: String) {
        // Without a reply target nothing is sent.
        val commentId = replyComment?.id ?: return
        val body = ReplyCommentBody(commentId, content)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { replyCommentResult(body) }
            if (result.needBindPhone()) {
                BindPhoneTipDialog.showCommunity(supportFragmentManager)
                return@launchWithLoading
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            //收起键盘
            KeyboardUtils.hideSoftInput(binding.etComment)

            // The row is found by equality with the stored target; if it is no longer in the list
            // the method returns before reset, so the text and target stay.
            val index = commentItems.indexOf(replyComment!!)
            if (index < 0) return@launchWithLoading

            val comment = result.data!!
            // The reply is added to the front of the parent's secondary comments and only that row
            // is redrawn.
            replyComment?.secondaryComments?.add(0, comment)
            commentAdapter.notifyItemChanged(index)
            reset()
        }
    }

    /**
     * Puts the input back into new-comment mode.
     */
    private fun reset() {
        binding.etComment.clearText()
        binding.etComment.hint = "TA正在等你说点什么哦～"
        replyComment = null
    }

    /**
     * 显示右上角更多菜单
     */
    private fun showMoreMenuDialog() {
        val dialog = PostMoreMenuDialog(requireActivity())
        dialog.show()
        // Menu items are built from the post owner's id.
        dialog.buildItems(postDetail?.userId)
        dialog.onReportClick = {
            startToReport(postDetail?.id)
        }
        dialog.onDelClick = {
            showDelConfirmDialog { delPost(postDetail?.id) }
        }
    }

    /**
     * The dialog is dismissed before block runs, and block runs only when the user confirms.
     */
    private fun showDelConfirmDialog(block: () -> Unit) {
        val dialog = DelConfirmDialog(requireActivity())
        dialog.show()
        dialog.onSure = {
            dialog.dismiss()
            block()
        }
    }

    /**
     * 删除 帖子
     */
    internal fun delPost(id: String?) {
        // Null or empty ids are ignored.
        if (id.isNullOrEmpty()) return
        val body = IdBody(id)
        launchWithLoading {
            delPostRequest(id, body)
        }

    }

    /**
     * 删除 评论
     */
    internal fun delComment(id: String?, position: Int) {
        if (id.isNullOrEmpty()) return
        val body = IdBody(id)
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { delCommentRequest(body) }
            // On failure the server message is shown and the list is left unchanged.
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            showTopToast("删除成功")
            // The row is looked up by id, since the list may have changed since the menu opened.
            val index = commentItems.indexOfFirst { it.id == id }
            if (index < 0) return@launchWithLoading
            commentItems.removeAt(index)
            commentAdapter.notifyItemRemoved(index)
        }
    }

    /**
     * 跳转举报
     * @param id
     * @param isPost 是否跳过去【举报动态】，默认true
     */
    private fun startToReport(id: String?, isPost: Boolean = true) {
        // Null or empty ids are ignored; otherwise the report screen is opened and the chosen
        // reason is passed to a ReportAction for this id.
        if (id.isNullOrEmpty()) return
        ReportActivity.start(requireActivity()) { reason ->
            ReportAction(id, this@PostDetailActivity, isPost)(reason)
        }
    }

    /**
     * 动态 点赞
     */
    fun like() {
        // Hides the static icon and plays the animated view; when the animation ends the static
        // liked icon returns.
        binding.ivLike.invisible()
        binding.svgLikeView.visible()
        binding.svgLikeView.startAnimation()
        binding.svgLikeView.onAnimEnd {
            binding.svgLikeView.gone()
            binding.ivLike.visible()
            binding.ivLike.setImageResource(R.drawable.ic_liked_num)
            binding.tvLikeNum.setTextColor("#F69547")
        }

        // The liked icon, colour and count are set at once too, so the counter updates without
        // waiting for the animation.
        binding.ivLike.setImageResource(R.drawable.ic_liked_num)
        binding.tvLikeNum.setTextColor("#F69547")
        binding.tvLikeNum.text = postDetail?.zanNum.toString()
    }

    /**
     * 动态 取消【点赞】
     */
    fun unLike() {
        // Unliking shows no animation: the animated view is hidden and the unliked state is drawn
        // at once.
        binding.ivLike.visible()
        binding.svgLikeView.gone()
        binding.ivLike.setImageResource(R.drawable.ic_like_num)
        binding.tvLikeNum.setTextColor("#999999")
        binding.tvLikeNum.text = postDetail?.zanNum.toString()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-downs while the keyboard is open are checked; every event is still passed on
        // to super.
        if (ev.action == MotionEvent.ACTION_DOWN) { // 把操作放在用户点击的时候
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                if (isShouldHideKeyboard(currentFocus, ev)) {
                    KeyboardUtils.hideSoftInput(binding.etComment)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is an EditText and the touch is above its top edge in window
     * coordinates. With the field's top at y 1800, a tap at y 1200 hides the keyboard, while a tap
     * at y 1850 on the bottom bar does not.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val top: Int = l[1]
            if (event.y < top) {
                // 点击位置在输入框上方
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Intent extra keys shared by start and the lazy readers above.
         */
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TOP_ID = "extra_top_id"
        private const val EXTRA_SHOW_COMMENT_DETAIL = "extra_show_comment_detail"
        private const val EXTRA_TRACK_EVENT = "extra_track_event"

        /**
         * @param id        动态id
         * @param topId     顶部评论id，用于评论通知跳转展示
         * @param showDetail 直接显示评论详情
         */
        @JvmStatic
        fun start(context: Context, id: String?, topId: String? = null, showDetail: Boolean = false, trackEvent: String? = null) {
            // A null or empty id shows a toast and nothing is started.
            if (id.isNullOrEmpty()) {
                showTopToast("动态id不存在")
                return
            }
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_TOP_ID, topId)
            intent.putExtra(EXTRA_SHOW_COMMENT_DETAIL, showDetail)
            intent.putExtra(EXTRA_TRACK_EVENT, trackEvent)
            context.startActivity(intent)
        }
    }
}
