/*
 * Fetches award categories from the dormitory API and shows them as an indicator row kept in step
 * with a ViewPager2. Each page is a DormitoryAwardsFragment for one category. initData runs
 * getData, which loads on the IO dispatcher and passes a successful response to bindViews.
 * bindViews fills indicatorItems and only then attaches the pager adapter, which is sized from
 * that same list. The companion field selectedTypeName holds the current category's typeName. The
 * initial bind, indicator taps and page swipes all update it, and each update is followed by a
 * full indicator refresh.
 */
package com.solnevik.sleep.pages.dormitory.awards

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.databinding.ActivityAwardsBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.AwardsIndicatorItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.click
import me.simple.ktx.dp2px

class DormitoryAwardsActivity : ViewBindingActivity<ActivityAwardsBinding>() {

    companion object {

        /**
         * Because it sits in the companion object, the value outlives any single activity instance
         * and other classes can read it. It stays an empty string until categories load.
         */
        var selectedTypeName: String? = ""

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DormitoryAwardsActivity::class.java)
            context.startActivity(intent)
        }

    }

    private val indicatorItems = mutableListOf<DormitoryAwardsResult.RewardData>()
    private val indicatorAdapter = MultiTypeAdapter(indicatorItems)

    override fun initViewBinding(): ActivityAwardsBinding {
        return ActivityAwardsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.ivBack.click { finish() }

        indicatorAdapter.register(
            DormitoryAwardsResult.RewardData::class.java,
            AwardsIndicatorItemBinder().apply {
                onItemClick = { item, position ->
                    onIndicatorItemClick(item, position)
                }
            }
        )
        binding.rvIndicator.adapter = indicatorAdapter
        binding.rvIndicator.addItemDecoration(
            GridItemDecor().apply {
                marginEnd = dp2px(12f).toInt()
            }
        )

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Ignores callbacks that fire before bindViews fills the list. The position can
                // index indicatorItems directly because both the pager and the indicator take
                // their size from that list.
                if (indicatorItems.isEmpty()) return
                selectedTypeName = indicatorItems[position].typeName
                indicatorAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {

    }

    private fun getData() {
        launchWithLoading {
            // The request runs off the main thread, and the code after withContext resumes in the
            // coroutine's original context.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getAwards()
            }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            bindViews(result.data!!)
        }
    }

    private fun bindViews(data: DormitoryAwardsResult) {
        val rewardData = data.rewardData ?: emptyList()
        // A missing or empty category list leaves both the indicator and the pager empty, with no
        // pager adapter set.
        if (rewardData.isEmpty()) return
        // The first category starts as selected, which matches pager page 0.
        selectedTypeName = rewardData.first().typeName
        indicatorItems.clear()
        indicatorItems.addAll(rewardData)
        indicatorAdapter.notifyDataSetChanged()
        // The adapter is attached only after indicatorItems is filled, because VpAdapter reads its
        // page count and page data straight from that list.
        binding.viewPager.adapter = VpAdapter(this)
    }

    private fun onIndicatorItemClick(item: DormitoryAwardsResult.RewardData, position: Int) {
        selectedTypeName = item.typeName
        indicatorAdapter.notifyDataSetChanged()
        // Passing false switches off the page animation. onPageSelected may still fire for the new
        // page and simply set the same typeName again.
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * It is an inner class so it can read the activity's indicatorItems. It creates one fragment
     * per category, each given that category's RewardData.
     */
    private inner class VpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return indicatorItems.size
        }

        override fun createFragment(position: Int): Fragment {
            return DormitoryAwardsFragment.newInstance(indicatorItems[position])
        }
    }

}
