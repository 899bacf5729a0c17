/*
 * Shows the user's medal screen. On start it fetches the medal list off the main thread with a
 * loading indicator, and on failure it shows the server message as a toast. On success it fills
 * the summary text, a horizontal indicator of type names and a ViewPager2 with one MedalFragment
 * per achievement type. Both the indicator and the pager are built from the same achievementType
 * list, so an indicator position matches a page index.
 */
package com.solnevik.sleep.pages.medal

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.databinding.ActivityMedalBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick

class MedalActivity : ViewBindingActivity<ActivityMedalBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MedalActivity::class.java))
        }
    }

    override fun initViewBinding() = ActivityMedalBinding.inflate(layoutInflater)

    override fun initView() {
        adaptBar()
        // Swiping is turned off, so the page changes only when an indicator item is clicked, and
        // it jumps without animation.
        binding.viewPager.isUserInputEnabled = false
        binding.indicator.also {
            it.onItemClick = { pos ->
                binding.viewPager.setCurrentItem(pos, false)
            }
        }
    }

    override fun initListener() {
        binding.ivBack.singleClick { finish() }
    }

    override fun initData() {
        getList()
    }

    private fun getList() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.medalApi.getList()
            }

            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }

            // A result that is not a failure is expected to carry data, because the !! throws if
            // it is null.
            val data = result.data!!
            bindViews(data)
            // A missing achievementType list gives no titles, which matches the zero page count in
            // VpAdapter.
            val list = data.achievementType?.map { it.typeName } ?: emptyList()
            binding.indicator.apply {
                // The titles are plain Strings, so the indicator's adapter needs this binder
                // registered for String items.
                multiTypeAdapter.register(String::class.java, MedalIndicatorItemBinder())
                setTitles(list, LinearLayoutManager(this@MedalActivity, LinearLayoutManager.HORIZONTAL, false))
                addItemDecoration(GridItemDecor().apply {
                    setMarginStart(binding.indicator.dp2px(10f).toInt())
                })
            }
            binding.viewPager.adapter = VpAdapter(this@MedalActivity, data)
        }
    }

    private fun bindViews(data: MedalListResult) {
        // The percentage multiplies before it divides, so with integer counts 3 of 8 gives 300 / 8
        // = 37, not 0.
        binding.tvText.text =
            String.format(
                getString(R.string.medal_top),
                data.getNum.toString(),
                (data.getNum * 100 / data.totalNum).toString()
            )
    }


    /**
     * Gives one page per achievement type, in list order, and each page gets that type's data.
     */
    private inner class VpAdapter(
        fragmentActivity: FragmentActivity,
        val data: MedalListResult
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return data.achievementType?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            val type = (data.achievementType ?: emptyList())[position]
            return MedalFragment.newInstance(type)
        }
    }
}
