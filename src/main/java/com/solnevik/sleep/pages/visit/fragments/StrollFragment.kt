/*
 * Shows a paged list of other users from the visit API, with follow toggling, a keyword search,
 * and shortcuts that open a random or chosen user's hall. initView wires the row callbacks and the
 * refresh layout, and initData loads page 1 through getData. loadMore appends to the same mItems
 * list the adapter reads. Follow changes post a FollowEvent on the default EventBus, which this
 * fragment also subscribes to so it can update matching rows. A search replaces mItems with its
 * results, and clearing the search box after a search reloads the normal list.
 */
package com.solnevik.sleep.pages.visit.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult.UserData
import com.solnevik.sleep.databinding.FragmentStrollBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitItemBinder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.clearText
import me.simple.ktx.gone
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StrollFragment : ViewBindingFragment<FragmentStrollBinding>() {

    private val mItems = arrayListOf<UserData>()
    /**
     * The adapter reads mItems directly, so every clear or add on mItems has to be followed by a
     * notify call.
     */
    val mAdapter = MultiTypeAdapter(mItems)

    /**
     * Lazy because it wraps binding.refreshLayout, which can only be reached once the view binding
     * exists. It is first used by getData during initData.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.empty_view_visit_my_follow)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.refreshLayout)
    }

    var isSearch = false
    var pageSize = 40
    /**
     * This is the next page to request. getData asks for page 1 and then sets this to 2.
     */
    var pageNum = 1
    /**
     * Set when a search request starts. It is cleared right after the response and again in onEnd,
     * so it is also reset when the block returns early.
     */
    private val isSearching = AtomicBoolean(false)

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStrollBinding {
        return FragmentStrollBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mAdapter.register(
            UserData::class.java,
            VisitItemBinder().apply {
                onItemClick = { item, _ ->
                    showUserDialog(item)
                }
                onFollowClick = { item, position ->
                    followClick(item, position)
                }
                onVisitClick = {
                    visitClick(it)
                }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // Both pull gestures start disabled. The listeners below route them to getData and
        // loadMore.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // Swaps the search button and the search icon as the box fills or empties. After a search,
        // deleting the last character calls getData. getData resets isSearch, so later empty-text
        // events do not reload again.
        binding.etSearch.doOnTextChanged { text, start, before, count ->
            binding.btnSearch.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ivSearch.visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
            if ((text.isNullOrEmpty()) && isSearch) {
                getData()
            }
        }
    }

    override fun initListener() {
        binding.btnStroll.click {
            randomStroll()
        }

        binding.btnNext.click {
            nextItems()
        }

        binding.btnSearch.click {
            searchBtnClick()
        }
    }

    override fun initData() {
        getData()
    }

    fun getData() {
        isSearch = false
        pageNum = 1
        stateView.showLoading()
        var settled = false
        // onEnd uses settled so it does not replace the empty view with content. After a failed
        // request settled stays false, so the loading view gives way to content once the toast is
        // shown.
        launchWithLoading(showLoading = false, onEnd = { if (!settled) stateView.showContent() }) {
            val data = withContext(Dispatchers.IO) { ApiHelper.visitApi.getStroll(pageNum, pageSize) }
            if (data.isFailure()) {
                data.msg.showTopToast()
                return@launchWithLoading
            }
            binding.refreshLayout.finishRefresh()
            val result = data.data!!
            if (result.userData.isEmpty()) {
                settled = true
                stateView.showEmpty()
                return@launchWithLoading
            }
            // The list is replaced rather than appended because getData always requests page 1.
            mItems.clear()
            mItems.addAll(result.userData)
            mAdapter.notifyDataSetChanged()
            stateView.showContent()
            pageNum++
        }
    }

    private fun loadMore() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) { ApiHelper.visitApi.getStroll(pageNum) }
            if (result.isFailure()) {
                result.msg.showTopToast()
                return@launchWithLoading
            }
            val data = result.data!!
            if (data.userData.isEmpty()) {
                // An empty page marks the end of the list, so load-more stops offering further
                // pages.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            mItems.addAll(data.userData)
            // The start index is the new size minus the batch size. For example, 40 existing rows
            // plus 40 new rows gives an insert at 40 with a count of 40.
            mAdapter.notifyItemRangeInserted(mItems.size - data.userData.size, data.userData.size)
        }
    }

    /**
     * 随机逛一逛
     */
    private fun randomStroll() {
        // Guarding the empty list matters because random() on the empty range 0 until 0 throws.
        if (mItems.isEmpty()) return
        val index = (0 until mItems.size).random()
        val data = mItems[index]
        VisitHallActivity.start(requireActivity(), data.id, "逛一逛")
        TrackHelper.onEvent("FL.Stroll.Click")
    }

    /**
     * 换一换
     */
    private fun nextItems() {
        binding.etSearch.clearText()
        getData()
        TrackHelper.onEvent("FL.Refresh.Click")
    }

    private fun followClick(item: UserData, position: Int) {
        val id = item.id
        // Rows without an id are ignored, so no request is sent.
        if (id.isNullOrEmpty()) return
        val body = UserIdBody(item.id)
        // The request is chosen by the current state: a followed row sends unfollow and any other
        // row sends follow. The row is only changed after the server accepts the request.
        if (item.isFocus) {
            TrackHelper.onEvent("FL.CancelFollow.Click")
            launchWithLoading(showLoading = false) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.unfollow(body)
                }
                if (result.respIsFail()) {
                    result.msg.showTopToast()
                    return@launchWithLoading
                }
                item.isFocus = false
                // position comes from the binder callback, so only that row is redrawn.
                mAdapter.notifyItemChanged(position)
                // This fragment is subscribed too, so it receives this event in onFollowEvent.
                EventBus.getDefault().post(FollowEvent())
            }
        } else {
            TrackHelper.onEvent("FL.Follow.Click")
            launchWithLoading(showLoading = false) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.follow(body)
                }
                if (result.respIsFail()) {
                    result.msg.showTopToast()
                    return@launchWithLoading
                }
                item.isFocus = true
                mAdapter.notifyItemChanged(position)
                EventBus.getDefault().post(FollowEvent())
            }
        }
    }

    private fun searchBtnClick() {
        // isSearch is set before the text is checked, so it stays true even when an empty box
        // makes startSearch return without a request.
        isSearch = true
        startSearch()
        KeyboardUtils.hideSoftInput(binding.etSearch)
        TrackHelper.onEvent("FL.Search.Click")
    }

    private fun startSearch() {
        val text = binding.etSearch.text.toString()
        if (text.isEmpty()) return
        isSearching.set(true)
        launchWithLoading(showLoading = false, onEnd = { isSearching.set(false) }) {
            // A search always fetches page 1 filtered by the entered text, and it does not change
            // pageNum.
            val result = withContext(Dispatchers.IO) { ApiHelper.visitApi.getStroll(1, pageSize, text) }
            isSearching.set(false)
            if (result.isFailure()) {
                result.msg.showTopToast()
                return@launchWithLoading
            }
            val data = result.data!!
            mItems.clear()
            mItems.addAll(data.userData)
            // No results shows the search-specific empty view instead of the list.
            if (mItems.isEmpty()) {
                showEmpty()
            } else {
                mAdapter.notifyDataSetChanged()
                stateView.showContent()
            }
        }
    }

    private fun showEmpty() {
        // Adapts the shared empty layout for a search. It sets the message on tvEmpty and hides
        // btnEmpty, but only if the layout contains those views.
        stateView.showEmpty().apply {
            getView(R.id.tvEmpty)?.let {
                (it as TextView).text = "没有搜索到结果，换个名字试试呢"
            }
            getView(R.id.btnEmpty)?.gone()
        }
    }

    private fun visitClick(item: UserData) {
        // Visiting is skipped when the row's id equals the logged-in user's id.
        if (item.id == UserHelper.user?.id) return
        VisitHallActivity.start(requireActivity(), item.id, "逛一逛")
        TrackHelper.onEvent("FL.Drop.Click")
    }

    /**
     * Delivered on the main thread, which the adapter update needs. Every row whose id matches
     * event.userId takes the event's follow state, and then the whole list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        mItems.filter { it.id == event.userId }.forEach {
            it.isFocus = event.isFollow
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun showUserDialog(item: UserData) {
        // The dialog is shown first and filled with the row's data afterwards.
        val dialog = UserDialog(requireActivity()).apply { show() }
        TrackHelper.onEvent("U.Information.Show", mapOf("Enter" to "关注列表"))
        dialog.setData(item)
    }

}
