/*
 * Shows one user's follow relationships as two swipeable pages in a ViewPager2: the accounts the
 * user follows and the accounts that follow them. The user id and the starting tab come from the
 * launching Intent. Two TextView tabs sit above the pager. Tapping a tab and swiping a page both
 * go through checkedMyFollow or checkedFollowMe, which restyle both tabs and move the pager, so
 * tabs and pages stay in step. initListener picks the starting tab by simulating a click, which
 * only moves the pager once initView has attached the adapter.
 */
package com.solnevik.sleep.pages.community.follow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityCommunityFollowBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.adaptBar
import me.simple.ktx.click
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick

/**
 * 关注列表
 * 我的关注、关注我的
 */
class CommunityFollowActivity : ViewBindingActivity<ActivityCommunityFollowBinding>() {

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun start(context: Context, userId: String?, type: Int) {
            val intent = Intent(context, CommunityFollowActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the caller passed no id; isMine treats that as the logged-in user's own lists.
     */
    private val userId by lazy {
        intent.getStringExtra(EXTRA_USER_ID)
    }

    /**
     * Defaults to 1, the following tab. Any other value, not only 2, opens the followers tab (see
     * initListener).
     */
    private val type by lazy {
        intent.getIntExtra(EXTRA_TYPE, 1)
    }

    override fun initViewBinding(): ActivityCommunityFollowBinding {
        return ActivityCommunityFollowBinding.inflate(layoutInflater)
    }

    /**
     * 是否为自己的信息
     */
    private fun isMine(): Boolean {
        // If nobody is logged in, UserHelper.user?.id is null, so any non-null userId counts as
        // someone else's.
        return userId == null || userId == UserHelper.user?.id
    }

    override fun initView() {
        adaptBar()
        binding.ivBack.singleClick {
            finish()
        }

        // The adapter builds exactly two pages, and only then can currentItem be changed.
        binding.viewPager.adapter = VpAdapter(requireActivity())
        if (isMine()) {
            binding.tvMyFollow.text = "我的关注"
            binding.tvFollowMe.text = "关注我的"
        } else {
            binding.tvMyFollow.text = "TA的关注"
            binding.tvFollowMe.text = "关注TA的"
        }

        // Keeps the tabs in step with swipes: position 0 selects the following tab, and any other
        // position selects the followers tab.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) checkedMyFollow() else checkedFollowMe()
            }
        })
    }

    override fun initListener() {
        binding.tvMyFollow.click {
            checkedMyFollow()
        }

        binding.tvFollowMe.click {
            checkedFollowMe()
        }

        // For example, type 2 clicks tvFollowMe, which runs checkedFollowMe and moves the pager to
        // page 1.
        if (type == 1) {
            binding.tvMyFollow.performClick()
        } else {
            binding.tvFollowMe.performClick()
        }
    }

    /**
     * When this runs from onPageSelected, the pager is already on page 0, so setting currentItem
     * again changes nothing and the callback does not fire again.
     */
    private fun checkedMyFollow() {
        checked(binding.tvMyFollow)
        unchecked(binding.tvFollowMe)
        binding.viewPager.currentItem = 0
    }

    private fun checkedFollowMe() {
        checked(binding.tvFollowMe)
        unchecked(binding.tvMyFollow)
        binding.viewPager.currentItem = 1
    }

    /**
     * 选中样式
     */
    private fun checked(textView: TextView) {
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundResource(R.drawable.bg_community_my_follow)
    }

    /**
     * 未选中样式
     */
    private fun unchecked(textView: TextView) {
        // The unselected tab text uses a blue hex colour, and the selected tab uses white.
        textView.setTextColor("#77A8FF")
        textView.setBackgroundResource(R.drawable.bg_community_follow_me)
    }

    override fun initData() {
    }

    /**
     * Inner so that createFragment can read the activity's userId.
     */
    private inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount() = 2

        /**
         * Page 0 asks FollowFragment for list kind 1 and page 1 for kind 2. These match the tab
         * positions that type selects.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                FollowFragment.newInstance(userId, 1)
            } else {
                FollowFragment.newInstance(userId, 2)
            }
        }
    }

}
