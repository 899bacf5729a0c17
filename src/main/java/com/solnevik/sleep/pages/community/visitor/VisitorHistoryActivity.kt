/*
 * Shows who has visited the current user, loaded from the community API into one flat list that a
 * MultiTypeAdapter renders by element class: String section headers, Float spacer heights, visitor
 * rows and a Boolean end marker. getData builds the list in display order, and the VIP check
 * decides whether it stops after the recent section. A DonateEvent hides the paywall mask and
 * reloads. Follow taps call the follow or unfollow API and, on success, flip the row's flag and
 * redraw only that row.
 */
package com.solnevik.sleep.pages.community.visitor

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.resp.VisitorsListResult
import com.solnevik.sleep.databinding.ActivityVisitorHistoryBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.gone
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitorHistoryActivity : ViewBindingActivity<ActivityVisitorHistoryBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VisitorHistoryActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Built lazily so that binding exists when the empty state is first shown; it wraps
     * contentLayout.
     */
    private val stateView: LayoutStateView by lazy {
        NiceStateView
            .newBuilder()
            .registerEmpty(R.layout.layout_community_empty)
            .wrapContent(binding.contentLayout)
    }

    private val mItems = mutableListOf<Any>()
    /**
     * The adapter is built over mItems, so edits to mItems reach the screen only after a notify
     * call.
     */
    val mAdapter = MultiTypeAdapter(mItems)

    override fun initViewBinding(): ActivityVisitorHistoryBinding {
        return ActivityVisitorHistoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("CM.VisitPage.Show")

        EventBus.getDefault().registerOnCreate(this)

        adaptBar()

        mAdapter.register(String::class.java, VisitorHistoryTextBinder())
        // The list holds boxed values, so Float and Boolean are registered by their object
        // classes; the primitive classes would not match the runtime class of the elements.
        mAdapter.register(Float::class.javaObjectType, VisitorHistoryDividerBinder())
        mAdapter.register(VisitorsListResult.Item::class.java, VisitorHistoryItemBinder().apply {
            onAvatarClick = {
                CommunityMineActivity.start(requireActivity(), it.id)
            }
            // The binder passes the adapter position, which onFollowClick uses to redraw just that
            // row.
            onFollowClick = { item, position ->
                onFollowClick(item, position)
            }
        })
        mAdapter.register(Boolean::class.javaObjectType, VisitorHistoryMaxBinder())

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
    }

    override fun initData() {
        getData()
    }

    private fun showEmpty() {
        stateView.showEmpty().setText(R.id.tvEmptyText, "还没有任何人访\n问过你哦～")
    }

    private fun getData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { ApiHelper.communityApi.getVisitorList() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A null section counts as empty, so the empty check below also covers missing lists.
            val sevenDays = result.data!!.sevenDays ?: emptyList()
            val veryEarlyDays = result.data!!.veryEarlyDays ?: emptyList()

            mItems.clear()

            // Empty state shows only when both sections are empty.
            if (sevenDays.isEmpty() && veryEarlyDays.isEmpty()) {
                showEmpty()
                return@launchWithLoading
            }

            mItems.add("近7日")
            mItems.add(dp2px(1F))

            // Each row is followed by a 4dp spacer, and the last one by a 10dp spacer. For two
            // visitors the list becomes header, 1dp, row, 4dp, row, 10dp.
            sevenDays.forEachIndexed { index, item ->
                mItems.add(item)

                if (index != sevenDays.lastIndex) {
                    mItems.add(dp2px(4F))
                } else {
                    mItems.add(dp2px(10F))
                }
            }

            // Non-VIP users see only the recent section. The earlier section and the end marker
            // are never added, and the mask covers the rest.
            if (!UserHelper.isVip()) {
                // 未开通VIP
                binding.maskLayout.visible()
                binding.tvMask.text = Spanny()
                    .append("开通饲养员VIP,即可\n解锁", ForegroundColorSpan(Color.parseColor("#71594C")))
                    .append("全部访客记录", ForegroundColorSpan(Color.parseColor("#F88282")))
                binding.btnOpen.singleClick {
                    DonateActivity.start(requireActivity(), "visit")
                }

                // This branch returns early, so it must notify the adapter itself.
                mAdapter.notifyDataSetChanged()
                return@launchWithLoading
            }
            if (veryEarlyDays.isNotEmpty()) {
                mItems.add("更早")
                mItems.add(dp2px(1F))

                // No spacer follows the last earlier row.
                veryEarlyDays.forEachIndexed { index, item ->
                    mItems.add(item)

                    if (index != veryEarlyDays.lastIndex) {
                        mItems.add(dp2px(4F))
                    }
                }
            }

            // The Boolean marker is added only when the combined count reaches 50. For example, 30
            // recent plus 20 earlier adds it, but 30 plus 19 does not.
            if (sevenDays.size + veryEarlyDays.size >= 50) {
                mItems.add(true)
            }

            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread, so it can hide the mask directly. The reload rebuilds the list, now
     * including the earlier section for a VIP user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: DonateEvent) {
        binding.maskLayout.gone()
        getData()
    }

    private fun onFollowClick(item: VisitorsListResult.Item, position: Int) {
        val body = UserIdBody(item.id)
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                // The current flag picks the call: a followed user is unfollowed, anyone else is
                // followed.
                if (item.isFocus) {
                    ApiHelper.visitApi.unfollow(body)
                } else {
                    ApiHelper.visitApi.follow(body)
                }
            }
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The flag is flipped only after the server accepts the change, so a failed request
            // leaves the row as it was.
            item.isFocus = !item.isFocus
            mAdapter.notifyItemChanged(position)
        }
    }

}
