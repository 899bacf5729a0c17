/*
 * Shows a paged list of the user's dormitory friends, with pull-to-refresh, load-more,
 * follow/unfollow and visit actions on each row. getData always reloads page 1 and replaces
 * mItems, while loadMore appends the page held in pageNum. Both share mItems, mAdapter and
 * pageNum, so load-more only asks for the right page after a successful getData. Follow changes
 * post a FollowEvent that this fragment also receives, which triggers a full reload, as dormitory
 * updates do.
 */
package com.solnevik.sleep.pages.visit.fragments

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.VisitResult
import com.solnevik.sleep.databinding.FragmentMyFollowBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DormitoryFriendsFragment : ViewBindingFragment<FragmentMyFollowBinding>() {

    /**
     * Next page loadMore will request. getData sets it to 2 after a non-empty first page, and
     * loadMore increments it only after a non-empty page, so a failed load-more retries the same
     * page.
     */
    var pageNum = 1
    /**
     * Shared by reference with mAdapter, so every change here needs a matching notify call.
     */
    private val mItems: MutableList<DormitoryMainResult.UserData> = mutableListOf()
    val mAdapter = MultiTypeAdapter(mItems)
    /**
     * Created lazily on first use in initData, because it wraps binding.refreshLayout and the
     * binding must be inflated first.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerEmpty(R.layout.empty_view_visit_my_follow)
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.refreshLayout)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyFollowBinding {
        return FragmentMyFollowBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registering here lets the two @Subscribe handlers below receive dormitory and follow
        // events.
        EventBus.getDefault().registerOnCreate(this)
        mAdapter.register(VisitItemBinder().apply {
            onItemClick = { item, position ->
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
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        stateView.showLoading()
        getData()
    }

    private fun getData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getFriends(1)
            }
            // Stopping the refresh indicator before the result checks ends it on failure and empty
            // results too.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                // On failure the loading placeholder is replaced with content so the screen is not
                // stuck loading, and the current items stay.
                stateView.showContent()
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val visitResult = result.data as VisitResult
            // An empty first page shows the join-dormitory empty view and sets pageNum to 1.
            if (visitResult.userData.isEmpty()) {
                pageNum = 1
                showEmpty()
                return@launchWithLoading
            }
            mItems.clear()
            mItems.addAll(visitResult.userData)
            mAdapter.notifyDataSetChanged()
            stateView.showContent()
            // Page 1 is now loaded, so the next load-more asks for page 2.
            pageNum = 2
        }
    }

    private fun showEmpty() {
        val view = stateView.showEmpty()
        val tvEmpty = view.getView<TextView>(R.id.tvEmpty)
        // The prompt is two colored spans in one text view, and the button below opens the
        // dormitory building screen and logs a tracking event.
        tvEmpty?.text = Spanny()
            .append("加入寝室", ForegroundColorSpan(Color.parseColor("#F88282")))
            .append("即可查看同寝好友,还可以\n和室友聊天,一起自律哦~", ForegroundColorSpan(Color.parseColor("#71594C")))
        view.getView<TextView>(R.id.btnEmpty)?.apply {
            text = "前往加入"
            click {
                DormitoryBuildingActivity.start(requireActivity())
                TrackHelper.onEvent("FL.JoinDorm.Click")
            }
        }
    }

    private fun loadMore() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getFriends(pageNum)
            }
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            val visitResult = result.data as VisitResult
            if (visitResult.userData.isEmpty()) {
                // An empty page marks the end of the list, so the footer stops asking for more.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoading
            }
            mItems.addAll(visitResult.userData)
            // The start index is the size before adding: 10 existing items plus 5 new gives a size
            // of 15, so the insert is reported at 10 with a count of 5.
            mAdapter.notifyItemRangeInserted(mItems.size - visitResult.userData.size, visitResult.userData.size)
            pageNum++
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDormitoryEvent(event: UpdateDormitoryEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // followClick posts FollowEvent itself, so any follow or unfollow in this list also lands
        // here and reloads page 1.
        getData()
    }

    private fun visitClick(item: DormitoryMainResult.UserData) {
        // A visit is skipped for the logged-in user's own row. If no user is stored, the
        // comparison is against null and any row with an id opens.
        if (item.id != UserHelper.getUser()?.id) {
            VisitHallActivity.start(requireActivity(), item.id, "同寝好友")
        }
    }

    private fun followClick(item: DormitoryMainResult.UserData, position: Int) {
        // A row without an id cannot be followed, since the request body needs one.
        if (item.id.isNullOrEmpty()) return
        val userIdBody = UserIdBody(item.id)
        // isFocus picks the request: true unfollows and false follows. On a failed response the
        // item keeps its old state and only a toast appears.
        if (item.isFocus) {//取消关注
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.unfollow(userIdBody)
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                item.isFocus = false
                mAdapter.notifyItemChanged(position)
                EventBus.getDefault().post(FollowEvent())
            }
        } else {
            launchWithLoading {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.visitApi.follow(userIdBody)
                }
                if (result.respIsFail()) {
                    showTopToast(result.msg)
                    return@launchWithLoading
                }
                item.isFocus = true
                mAdapter.notifyItemChanged(position)
                EventBus.getDefault().post(FollowEvent())
            }
        }
    }

    private fun showUserDialog(item: DormitoryMainResult.UserData) {
        val userDialog = UserDialog(requireActivity())
        // The dialog is filled after it is shown, and the show is logged with this list as the
        // entry source.
        userDialog.show()
        TrackHelper.onEvent("U.Information.Show", mapOf("Enter" to "关注列表"))
        userDialog.setData(item)
    }
}
