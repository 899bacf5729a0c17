/*
 * Shows three tabs (my follows, dormitory friends and stroll) in a ViewPager2 with swiping turned
 * off. Only the indicator taps change the page, through checkedIndicator, which restyles the three
 * indicators, moves the pager and logs one tracking event. The screen opens on the stroll tab, and
 * opening it logs that tab as well. start runs the launch inside UserHelper.requireNotVisitLogin's
 * callback.
 */
package com.solnevik.sleep.pages.visit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityVisitListBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.pages.rank.like.LikeRankActivity
import com.solnevik.sleep.pages.visit.fragments.DormitoryFriendsFragment
import com.solnevik.sleep.pages.visit.fragments.MyFollowFragment
import com.solnevik.sleep.pages.visit.fragments.StrollFragment
import com.solnevik.sleep.widgets.textview.MWTextView
import me.simple.ktx.click

class VisitListActivity : ViewBindingActivity<ActivityVisitListBinding>() {

    companion object {

        /**
         * The entry source is logged under "Enter" only when track is non-empty, so the !! below
         * cannot throw because the check excludes null.
         */
        fun start(context: Context, track: String? = null) {
            UserHelper.requireNotVisitLogin {
                context.startActivity(Intent(context, VisitListActivity::class.java))
                if (track.isNullOrEmpty().not()) {
                    TrackHelper.onEvent("FL.FollowPage.Show", mapOf("Enter" to track!!))
                }
            }
        }
    }

    /**
     * List order must match the pager positions 0 to 2 that checkedIndicator uses. The list is
     * lazy so that binding exists before it is built.
     */
    private val indicatorViews: MutableList<MWTextView> by lazy {
        mutableListOf(
            binding.indicatorMyFollow,
            binding.indicatorFriend,
            binding.indicatorStroll
        )
    }

    override fun initViewBinding(): ActivityVisitListBinding {
        return ActivityVisitListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        // With swiping off, pages change only through checkedIndicator, so the highlighted
        // indicator cannot drift from the visible page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = VpAdapter(requireActivity())
        // Posted so it runs after the pager is laid out. Index 2 opens the stroll tab and logs its
        // Type event.
        binding.viewPager.post { checkedIndicator(2) }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.indicatorMyFollow.click { checkedIndicator(0) }
        binding.indicatorFriend.click { checkedIndicator(1) }
        binding.indicatorStroll.click { checkedIndicator(2) }
        binding.btnLikeRank.click {
            LikeRankActivity.start(requireActivity())
        }
    }

    /**
     * For an index outside 0 to 2, no indicator is highlighted and the event is logged as the
     * stroll type.
     */
    fun checkedIndicator(index: Int) {
        indicatorViews.forEachIndexed { i, view ->
            if (i == index) {
                view.setTextColor(Color.parseColor("#71594C"))
                view.setBackgroundResource(R.drawable.bg_visit_list_indicator_checked)
            } else {
                view.setTextColor(Color.parseColor("#D08C5B"))
                // Resource id 0 removes the background from unselected indicators.
                view.setBackgroundResource(0)
            }
        }
        binding.viewPager.setCurrentItem(index, false)
        val type = when (index) {
            0 -> "我的关注"
            1 -> "同寝好友"
            2 -> "逛一逛"
            else -> "逛一逛"
        }
        // Uses the same event name as start, but with the "Type" key, and fires on every tab
        // selection, including a repeat tap on the current tab.
        TrackHelper.onEvent("FL.FollowPage.Show", mapOf("Type" to type))
    }

    private class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Must equal the size of indicatorViews, or the indicators and the pages get out of step.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyFollowFragment()
                1 -> DormitoryFriendsFragment()
                // The else branch cannot be reached while getItemCount stays at 3.
                2 -> StrollFragment()
                else -> StrollFragment()
            }
        }

    }

}
