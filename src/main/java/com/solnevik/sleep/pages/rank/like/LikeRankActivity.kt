/*
 * Shows a two-page like ranking screen. initView wires the back button, links tab selection to the
 * pager and pads the title bar for the status bar. initData then loads the ranking on the IO
 * dispatcher while a loading indicator shows. bindViews fills `_items` with the total and month
 * entries, and each entry carries the user's own data. The adapter is attached only after `_items`
 * holds both entries, because its page count is fixed at 2 and it reads `_items` by position.
 */
package com.solnevik.sleep.pages.rank.like

import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.databinding.ActivityLikeRankBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick

class LikeRankActivity : ViewBindingActivity<ActivityLikeRankBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LikeRankActivity::class.java))
        }
    }

    /**
     * Per-tab data, with index 0 for the total ranking and index 1 for the month ranking; only
     * bindViews fills it.
     */
    private val _items = ArrayList<LikeRankResult.Data>()

    override fun initViewBinding(): ActivityLikeRankBinding {
        return ActivityLikeRankBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        TrackHelper.onEvent("R.LikeList.Show")

        binding.apply {
            ivBack.singleClick { finish() }
            // Swiping is off, so only the tab callback below changes pages.
            viewPager.isUserInputEnabled = false
            tabLayout.configTabLayoutConfig {
                // Uses the first selected index, so picking the second tab shows page 1, the month
                // ranking.
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    val i = selectIndexList.first()
                    viewPager.setCurrentItem(i, true)
                }
            }
            // Push the title bar below the status bar
            ViewCompat.setOnApplyWindowInsetsListener(titleBar) { v, insets ->
                val top = insets.systemWindowInsetTop
                // Adds 5dp of spacing on top of the status-bar inset.
                val px = this@LikeRankActivity.dp2px(5F).toInt()
                v.setPadding(v.paddingLeft, top + px, v.paddingRight, v.paddingBottom)
                insets
            }
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.challengeApi.getLikeRank()
            }

            // On failure the message is shown and no adapter is attached, so the pager stays
            // empty.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A successful result is assumed to carry data; `!!` throws if it does not.
            bindViews(result.data!!)
        }
    }

    private fun bindViews(data: LikeRankResult) {
        _items.clear()
        // A missing total or month entry becomes an empty Data, so both pages always exist. The
        // user's data is copied onto each entry so every page can show the user's own row.
        _items.add(data.totalData ?: LikeRankResult.Data())
        _items[0].userData = data.userData

        _items.add(data.monthData ?: LikeRankResult.Data())
        _items[1].userData = data.userData

        // Attached after `_items` is complete, because createFragment reads from it.
        binding.viewPager.adapter = VpAdapter(this)
    }

    override fun initListener() {

    }

    private inner class VpAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            // Fixed at 2 to match the two entries bindViews adds.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val item = _items[position]
            return LikeRankFragment.newInstance(item)
        }
    }

}
