/*
 * Shows a paged list of the users the current user follows, backed by a MultiTypeAdapter over
 * mItems. The first load and pull-to-refresh go through getData, which replaces the list with page
 * one. Load-more requests the page held in pageNum and appends it. Row callbacks from
 * VisitItemBinder open a user dialog, open that user's hall, or toggle follow state through the
 * API, and a successful unfollow removes the row. A FollowEvent received over EventBus reloads the
 * whole list, and stateView switches the wrapped refresh layout between loading, empty and
 * content.
 */
package com.solnevik.sleep.pages.visit.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.databinding.FragmentMyFollowBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitItemBinder
import com.solnevik.sleep.pages.visit.VisitListActivity
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFollowFragment : ViewBindingFragment<FragmentMyFollowBinding>() {


    private var pageNum = 1
    /**
     * Backing list shared with mAdapter; every change to it is followed by the matching notify
     * call so the RecyclerView stays in step.
     */
    private val mItems = arrayListOf<DormitoryMainResult.UserData>()
    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * Lazy because binding exists only after the view is inflated; the first use is in initData.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.empty_view_visit_my_follow)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.refreshLayout)
    }


    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyFollowBinding {
        return FragmentMyFollowBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        // Registration is what lets onFollowEvent receive FollowEvent posts.
        EventBus.getDefault().registerOnCreate(this)

        // The binder reports clicks back here, and all list state changes happen in this fragment.
        mAdapter.register(VisitItemBinder().apply {
            onItemClick = { item, _ -> showUserDialog(item) }
            onVisitClick = { item ->
                visitClick(item)
            }
            onFollowClick = { item, position ->
                followClick(item, position)
            }
        })

        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter

            refreshLayout.setOnRefreshListener {
                getData()
            }

            refreshLayout.setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        stateView.showLoading()
        getData()
    }

    private fun getData() {
        // A refresh always asks for the first page; pageNum is set only on success, so it always
        // holds the next page to request.
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getMyFollow(1)
            }
            // Stopped before the result is checked, so the refresh indicator also ends on failure.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                showTopToast(result.msg)
                // On failure the loading view is swapped for content, so the user is not left on a
                // spinner, and the existing items stay.
                stateView.showContent()
                return@launchWithLoading
            }

            val follow = result.data!!
            if (follow.userData.isEmpty()) { // 没有我的关注
                pageNum = 1
                showEmpty()
                return@launchWithLoading
            }

            // 显示新的列表
            mItems.clear()
            mItems.addAll(follow.userData)
            mAdapter.notifyDataSetChanged()
            stateView.showContent()
            // Page one is now shown, so the next load-more asks for page 2.
            pageNum = 2
        }
    }


    private fun showEmpty() {
        stateView.showEmpty()
            .setOnViewClickListener(R.id.btnEmpty) {
                (requireActivity() as VisitListActivity).checkedIndicator(2)
            }
    }

    private fun loadMore() {

        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getMyFollow(pageNum)
            }
            // Ended before the result check, so the footer also stops on failure.
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val follow = result.data!!
            if (follow.userData.isEmpty()) { // 没有更多了
                // An empty page means the server has nothing further, so the footer switches to
                // its no-more-data state.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }

            // 有更多我的关注数据
            mItems.addAll(follow.userData)
            // The range starts where the new rows begin: with 20 rows and a page of 10 added, size
            // is 30, so the insert starts at 20 and covers 10 rows.
            mAdapter.notifyItemRangeInserted(mItems.size - follow.userData.size, follow.userData.size)
            // Advanced only after a non-empty success, so a failed or empty page is requested
            // again next time.
            pageNum++
        }
    }

    private fun followClick(item: DormitoryMainResult.UserData, position: Int) {

        // Rows without an id are ignored because the request body needs one.
        if (item.id.isNullOrEmpty()) {
            return
        }
        val body = UserIdBody(item.id)

        if (item.isFocus) {
            // 取消关注
            launchWithLoading(false) {

                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.unfollow(body)
                }
                if (result.respIsFail()) { // 取消失败
                    showTopToast(result.msg)
                    return@launchWithLoading
                }

                item.isFocus = false // 取消成功
                // The row is looked up again rather than using the click position, because the
                // list may have changed while the request ran.
                val index = mItems.indexOf(item)
                if (index >= 0) {
                    mItems.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                }

            }

        } else { // 加关注
            launchWithLoading(false) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.follow(body)
                }

                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }

                // 关注成功
                item.isFocus = true
                // Uses the position captured at click time to redraw the row with its new follow
                // state.
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Delivered on the main thread, where getData starts its coroutine and touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // 关注状态变化后重新加载列表
        getData()
    }

    private fun visitClick(item: DormitoryMainResult.UserData) {

        // Clicking your own entry does nothing; it is compared with the logged-in user's id.
        if (item.id == UserHelper.getUser()?.id) {
            return
        }

        VisitHallActivity.start(requireActivity(), item.id, "我的关注")
    }

    private fun showUserDialog(item: DormitoryMainResult.UserData) {
        val dialog = UserDialog(requireActivity())
        dialog.show()
        // Records that the user dialog was opened from the follow list.
        TrackHelper.onEvent("U.Information.Show", mapOf("Enter" to "关注列表"))
        dialog.setData(item)
    }

}
