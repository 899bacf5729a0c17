/*
 * Shows dormitory package categories as a horizontal row of category names above a pager that
 * holds one fragment per category. On start, the category list is fetched on the IO dispatcher
 * inside a loading wrapper. If the fetch fails, a toast shows the message. Otherwise the shared
 * items list is refilled, and it feeds both the indicator titles and the pager adapter. Swiping
 * the pager is turned off, so tapping an indicator title switches the page, without animation.
 */
package com.solnevik.sleep.pages.dormitory.pack

import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.PackageClassifyResult
import com.solnevik.sleep.databinding.ActivityDormitoryPackageBinding
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.GridItemDecor
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.setMarginTop

class DormitoryPackageActivity : ViewBindingActivity<ActivityDormitoryPackageBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DormitoryPackageActivity::class.java))
        }
    }

    /**
     * Holds the categories for both the indicator titles and VpAdapter, which reads its size and
     * ids from here. It must be filled before the adapter is attached.
     */
    private val items = arrayListOf<PackageClassifyResult.DetailsData>()

    override fun initViewBinding(): ActivityDormitoryPackageBinding {
        return ActivityDormitoryPackageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        // Moves the back button down by the top system inset so it clears the status bar. The
        // insets are returned as they came, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack) { v, insets ->
            v.setMarginTop(insets.systemWindowInsetTop)
            insets
        }

        binding.ivBack.click { finish() }
        // Swiping is turned off so that the indicator sets which page is shown.
        binding.viewPager.isUserInputEnabled = false
        binding.recyclerViewIndicator.onItemClick = { position ->
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun initData() {
        getClassify()
    }

    override fun initListener() {

    }

    private fun getClassify() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getPackageClassify()
            }
            // On failure the server message is shown and binding is skipped, so the indicator and
            // pager stay empty.
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            bindViews(result.data!!)
        }
    }

    private fun bindViews(data: PackageClassifyResult) {
        items.clear()
        // A null detailsData becomes an empty list, which gives no titles and zero pages.
        items.addAll(data.detailsData ?: emptyList())
        //指示器
        binding.recyclerViewIndicator.setTitles(
            items.map { it.name ?: "" },
            layoutManager = LinearLayoutManager(
                binding.recyclerViewIndicator.context,
                RecyclerView.HORIZONTAL,
                false
            ),
            wrapMode = true
        )
        // Adds 15dp start and end margins around the indicator items.
        binding.recyclerViewIndicator.addItemDecoration(GridItemDecor().apply {
            setMarginStart(binding.recyclerViewIndicator.dp2px(15f).toInt())
            setMarginEnd(binding.recyclerViewIndicator.dp2px(15f).toInt())
        })
        //vp
        binding.viewPager.adapter = VpAdapter(this)
    }

    /**
     * Declared inner so it can read the activity's items. Each position builds a fragment from
     * that category's id, so position 2 uses items[2].id.
     */
    private inner class VpAdapter(fr: FragmentActivity) : FragmentStateAdapter(fr) {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun createFragment(position: Int): Fragment {
            return DormitoryPackageFragment.newInstance(items[position].id)
        }
    }

}
