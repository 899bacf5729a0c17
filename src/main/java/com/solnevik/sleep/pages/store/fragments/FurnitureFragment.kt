/*
 * Loads mall categories from hostelApi and builds a tab indicator and a ViewPager2 from the first
 * category's detailsData only. initData starts the request through launchWithLoading. On a failed
 * result or an empty list, a top toast is shown and nothing is bound. Swiping is disabled, so
 * pages change only when an indicator item is tapped, which also plays a button sound. Each page
 * is a MaterialsFragment built from the category id, the sub-item id and the value 1.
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
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.store.MaterialsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FurnitureFragment :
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
        getMallClass()
    }

    override fun initListener() {

    }

    private fun getMallClass(){
        launchWithLoading {
            // withContext moves only the API call to Dispatchers.IO; the checks and binding below
            // run back in the launched block's own context.
            val result = withContext(Dispatchers.IO){
                ApiHelper.hostelApi.getMallClass()
            }
            if (result.isFailure()){
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The non-null assertion throws if a result that is not a failure still carries null
            // data.
            val data = result.data!!
            if (data.isEmpty()){
                showTopToast("集合为空")
                return@launchWithLoading
            }
            bindViews(data)
        }
    }

    private fun bindViews(data: List<MallClassResult>){
        // Any categories after the first are ignored.
        val firstData = data.first()
        val titles =firstData.detailsData.map { it.name }
        binding.recyclerViewIndicator.apply {
            setTitles(titles)
            onItemClick = {
                binding.viewPager.setCurrentItem(it, false)
                SoundPoolHelper.playButton()
            }
        }

        binding.viewPager.apply {
            adapter = VpAdapter(requireActivity(),firstData)
            isUserInputEnabled = false
        }
    }

    inner class VpAdapter(
        fragmentActivity: FragmentActivity,
        val data: MallClassResult
    ) : FragmentStateAdapter(this@FurnitureFragment) {

        /**
         * The page count equals the title count, so indicator index i and page i refer to the same
         * detailsData entry.
         */
        override fun getItemCount(): Int = data.detailsData.size

        override fun createFragment(position: Int): Fragment {
            val itemData = data.detailsData[position]
            return MaterialsFragment.newInstance(data.id,itemData.id,1)
        }
    }
}
