/*
 * Shows the user's system messages as a paged list that supports pull-to-refresh and load-more.
 * initData shows the loading placeholder and calls getData, which fetches page 1 on the IO
 * dispatcher, replaces the list and sets mPageNum to 2. loadMore then requests mPageNum, appends
 * the results and advances the page. mItems is the same list the adapter reads, so each change to
 * it is followed by a notify call. Tapping a row opens VisitHallActivity for that message's
 * userId.
 */
package com.solnevik.sleep.pages.msg

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.databinding.ActivityMsgBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.visit.VisitHallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.nsv.NiceStateView

/**
 * 系统消息
 */
class SystemMsgActivity : ViewBindingActivity<ActivityMsgBinding>() {

    companion object {
        fun start(context: Context) {
            // The intent is started only inside the UserHelper.requireNotVisitLogin block, so
            // whether the screen opens depends on that helper.
            UserHelper.requireNotVisitLogin {
                val intent = Intent(context, SystemMsgActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * The adapter is built on this same list, so it must be changed only together with a matching
     * notify call.
     */
    private val mItems = mutableListOf<Any>()

    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * The next page loadMore will request; getData sets it to 2 after loading page 1.
     */
    private var mPageNum = 1

    /**
     * Built lazily on first use, so binding.refreshLayout is read only after the view binding
     * exists.
     */
    private val stateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .registerEmpty(R.layout.empty_view_visit_my_follow)
            .wrapContent(binding.refreshLayout)
    }

    override fun initViewBinding() = ActivityMsgBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        TrackHelper.onEvent("SM.Message.Show")
        val itemBinder = SystemMsgItemBinder()
        itemBinder.onItemClick = { item, _ ->
            VisitHallActivity.start(requireActivity(), item.userId, "系统消息")
        }
        mAdapter.register(itemBinder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mAdapter
        // Pull-to-refresh always reloads from page 1 through getData.
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    override fun initListener() = binding.ivBack click {
        finish()
    }

    override fun initData() {
        // The full-screen loading placeholder is shown only for the first load; later refreshes
        // rely on the refresh header instead.
        stateView.showLoading()
        getData()
    }

    private fun getData() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getMsgList(1)
            }
            // The refresh indicator is stopped before the result is checked, so it also stops on
            // failure.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                // On failure the loading placeholder is swapped for the content, so the existing
                // items stay visible.
                stateView.showContent()
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val detailsData = result.data!!.detailsData
            if (detailsData.isEmpty()) {
                mPageNum = 1
                showEmpty()
                return@launchWithLoading
            }

            stateView.showContent()
            mItems.clear()
            mItems.addAll(detailsData)
            mAdapter.notifyDataSetChanged()

            // After a refresh, load-more asks for page 2, then 3, and so on.
            mPageNum = 2
        }
    }

    private fun loadMore() {
        launchWithLoading(showLoading = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getMsgList(mPageNum)
            }
            // Load-more is stopped before the result check, so it also stops on failure.
            binding.refreshLayout.finishLoadMore()
            // A failed request leaves mPageNum unchanged, so the next load-more asks for the same
            // page again.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            val detailsData = result.data!!.detailsData
            if (detailsData.isEmpty()) {
                // An empty page tells the refresh layout that there is no more data.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }

            // The old size is the first inserted position: with 20 items and 10 new ones,
            // positions 20 to 29 are notified.
            val lastIndex = mItems.size
            mItems.addAll(detailsData)
            mAdapter.notifyItemRangeInserted(lastIndex, detailsData.size)
            mPageNum += 1
        }
    }

    /**
     * 列表为空时显示
     */
    private fun showEmpty() {
        // The null checks keep this from failing if the empty layout lacks tvEmpty or btnEmpty.
        stateView.showEmpty().apply {
            getView(R.id.tvEmpty)?.let {
                (it as TextView).text = getString(R.string.now_empty_msg)
            }
            getView(R.id.btnEmpty)?.let {
                it.gone()
            }
        }
    }

}
