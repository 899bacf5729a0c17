package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.databinding.ActivityCommunityMainBinding
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity
import com.solnevik.sleep.pages.community.like.CommunityLikeActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

/**
 * 社区首页: one page of posts per post tag, with the publish button and, once a list is scrolled
 * down, a back-to-top button in its place; the own page and the messages open from the top.
 */
class CommunityMainActivity : ViewBindingActivity<ActivityCommunityMainBinding>() {

    companion object {
        /**
         * The guide is shown until it has been seen once; it opens this page itself.
         */
        @JvmStatic
        fun start(context: Context) {
            if (!SpConfig.communityIsGuide) {
                CommunityGuideActivity.start(context)
                return
            }
            context.startActivity(Intent(context, CommunityMainActivity::class.java))
        }
    }

    private val tagItems = mutableListOf<PostTagResult.DetailsData>()

    /**
     * Pages by position, so the back-to-top button reaches the list on screen.
     */
    private val fragmentMap = hashMapOf<Int, PostsFragment>()

    override fun initViewBinding() = ActivityCommunityMainBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        // The content starts below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInset ->
            view.setPadding(0, windowInset.systemWindowInsetTop, 0, 0)
            windowInset
        }
        toggleMainBtn(false)
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.ivMine.singleClick {
            // A null user id opens the own page.
            CommunityMineActivity.start(requireActivity(), null)
        }
        binding.btnPublish.singleClick {
            PublishPostActivity.start(requireActivity())
        }
        // The messages: replies to the user's posts and comments, and likes of them.
        binding.btnReplyMsg.singleClick {
            CommunityCommentsActivity.start(requireActivity())
        }
        binding.btnLikeMsg.singleClick {
            CommunityLikeActivity.start(requireActivity())
        }
        binding.btnBackTop.singleClick {
            fragmentMap[binding.viewPager.currentItem]?.backToTop()
            toggleMainBtn(false)
        }
    }

    override fun initData() {
        getTags()
    }

    /**
     * Swaps the publish button for the back-to-top one while the list on screen is scrolled
     * down.
     */
    fun toggleMainBtn(show: Boolean) {
        binding.btnBackTop.isVisible = show
        binding.btnPublish.isVisible = !show
    }

    private fun getTags() {
        launchWithLoading {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostTag()
            }
            if (resp.isFailure()) {
                showTopToast(resp.msg)
                return@launchWithLoading
            }
            tagItems.clear()
            tagItems.addAll(resp.data?.detailsData ?: emptyList())
            fragmentMap.clear()
            binding.viewPager.adapter = VpAdapter(requireActivity())
            IndicatorHelper.applyPostIndicator(
                requireActivity(),
                tagItems.map { it.name },
                binding.indicator,
                binding.viewPager
            ) { position ->
                // Each list keeps its own scroll, so the buttons follow the page now shown.
                // A page not built yet starts at the top.
                val fragment = fragmentMap[position]
                toggleMainBtn(runCatching { fragment?.canShowBackTop() == true }.getOrDefault(false))
            }
        }
    }

    private inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount() = tagItems.size

        override fun createFragment(position: Int): Fragment =
            PostsFragment.newInstance(tagItems[position].id).also { fragmentMap[position] = it }
    }
}
