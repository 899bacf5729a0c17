/*
 * Shows a two-page ranking screen. One ranking request runs on the IO dispatcher, and its result
 * is split into a total page and a monthly page. Each page is a RankFragment inside a ViewPager2
 * that only the tab layout can switch. Both pages get the same user and dormitory entries, copied
 * from the top level of the result. The adapter is attached only after a successful response, so
 * the pager stays empty until then.
 */
package com.solnevik.sleep.pages.rank.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.databinding.ActivityRankBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick

class RankActivity : ViewBindingActivity<ActivityRankBinding>() {

    /**
     * Filled by bindViews with the total entry first and the month entry second, so adapter
     * position 0 is total and position 1 is month.
     */
    private val _items = arrayListOf<RankResult.Data>()

    override fun initViewBinding() = ActivityRankBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        binding.ivBack.singleClick { finish() }

        // Swiping is turned off, so pages change only through the tab selection handler below.
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.configTabLayoutConfig {
            // Only the first selected index is used, and it moves the pager with a smooth scroll.
            setOnSelectIndexChange { _, selectIndexList, _, _ ->
                binding.viewPager.setCurrentItem(selectIndexList.first(), true)
            }

        }

        // Pads the title bar by the top system inset plus 5 dp. The insets are returned unchanged
        // so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { v, insets ->
            v.updatePadding(top = insets.systemWindowInsetTop + dp2px(5f).toInt())
            insets
        }
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {
    }

    private fun getData() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.challengeApi.getRank()
            }
            // On failure the message is shown and the existing pager content is left untouched. On
            // success, data is assumed non-null.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            bindViews(result.data!!)

        }
    }

    private fun bindViews(data: RankResult) {
        _items.clear()

        // A missing section is replaced by an empty Data, so both pages always exist. The
        // top-level user and dormitory entries are written into each section object.
        _items.add((data.totalData ?: RankResult.Data()).apply {
            userData = data.userData
            dormitoryData = data.dormitoryData
        })
        _items.add((data.monthData ?: RankResult.Data()).apply {
            userData = data.userData
            dormitoryData = data.dormitoryData
        })

        // A new adapter is set on every bind, which recreates both fragments from the current
        // _items.
        binding.viewPager.adapter = VpAdapter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally does not save instance state.
    }

    private inner class VpAdapter : FragmentStateAdapter(this) {

        override fun createFragment(position: Int): Fragment {
            val data = _items[position]
            return RankFragment.newInstance(data)
        }

        /**
         * Fixed at 2 to match the two entries that bindViews always adds.
         */
        override fun getItemCount() = 2

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RankActivity::class.java)
            context.startActivity(intent)
        }
    }

}
