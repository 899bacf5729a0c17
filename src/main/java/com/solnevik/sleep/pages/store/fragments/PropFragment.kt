/*
 * Loads prop categories from hostelApi.getPropClass and binds the first category's detailsData to
 * a tab indicator and a ViewPager2, reusing the furniture layout binding. The request goes through
 * launchWithLoading with false passed in. A failed result or an empty list ends in a top toast
 * without binding. The indicator also gets a grid decoration with a 21 dp start margin. Tapping a
 * title switches the non-swipeable pager without animation and plays a sound. Each page is a
 * MaterialsFragment built with the category id, the sub-item id and the value 2.
 */
package com.solnevik.sleep.pages.store.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.resp.MallClassResult
import com.solnevik.sleep.databinding.FragmentFurnitureBinding
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.store.MaterialsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.simple.itemdecor.GridItemDecor

class PropFragment :
    ViewBindingFragment<FragmentFurnitureBinding>() {

    override fun initView() {

    }


    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFurnitureBinding {
        return FragmentFurnitureBinding.inflate(inflater,container,false)
    }

    override fun initData() {
        getClass()
    }

    override fun initListener() {

    }

    private fun getClass(){
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO){
                ApiHelper.hostelApi.getPropClass()
            }
            if (result.isFailure()){
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The non-null assertion throws if a non-failed result still has null data.
            val data = result.data!!
            if (data.isEmpty()){
                showTopToast("集合为空")
                return@launchWithLoading
            }
            bindViews(data)
        }
    }

    private fun bindViews(data: List<MallClassResult>){
        // Only the first category is used; later entries in data are dropped.
        val firstData = data.first()
        val titles =firstData.detailsData.map { it.name }
        binding.recyclerViewIndicator.apply {
            setTitles(titles)
            onItemClick = {
                binding.viewPager.setCurrentItem(it, false)
                SoundPoolHelper.playButton()
            }
            addItemDecoration(
                GridItemDecor().apply {
                    // dp2px returns a float that toInt truncates, so at density 2.75 the 57.75 px
                    // becomes 57.
                    setMarginStart(dp2px(21f).toInt())
                }
            )
        }
        binding.viewPager.apply {
            adapter = VpAdapter(requireActivity(), firstData)
            isUserInputEnabled = false
        }
    }

    inner class VpAdapter(
        fragmentActivity: FragmentActivity,
        val data: MallClassResult
    ) : FragmentStateAdapter(this@PropFragment) {

        /**
         * The page count matches the titles list, so a tap on indicator index i selects the page
         * built from detailsData[i].
         */
        override fun getItemCount(): Int = data.detailsData.size

        override fun createFragment(position: Int): Fragment {
            val itemData = data.detailsData[position]
            // Passes 2 as the third argument, where FurnitureFragment passes 1 with otherwise the
            // same arguments.
            return MaterialsFragment.newInstance(data.id,itemData.id, 2)
        }
    }
}
