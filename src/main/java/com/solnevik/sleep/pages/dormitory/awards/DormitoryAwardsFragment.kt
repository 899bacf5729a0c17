/*
 * Shows the detail entries of one award category in a list. newInstance stores the category's
 * RewardData as a parcelable argument, and rewardData reads it back on first use. initView
 * registers the item binder and fills the list with the category's detailsData.
 */
package com.solnevik.sleep.pages.dormitory.awards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.databinding.FragmentDormitoryAwardsBinding
import com.solnevik.sleep.pages.dormitory.binders.DormitoryAwardsItemBinder

class DormitoryAwardsFragment : ViewBindingFragment<FragmentDormitoryAwardsBinding>() {

    companion object {

        private const val EXTRA_DATA = "extra_data"

        fun newInstance(rewardData: DormitoryAwardsResult.RewardData): DormitoryAwardsFragment {
            val args =
                Bundle().apply {
                    putParcelable(EXTRA_DATA, rewardData)
                }
            val fragment = DormitoryAwardsFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * The arguments are first read when initView accesses this value. It is null if the arguments
     * or the entry are missing.
     */
    private val rewardData by lazy {
        arguments?.getParcelable<DormitoryAwardsResult.RewardData>(EXTRA_DATA)
    }

    private val items = mutableListOf<Any>()

    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDormitoryAwardsBinding {
        return FragmentDormitoryAwardsBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        adapter.register(
            DormitoryAwardsResult.DetailsData::class.java,
            DormitoryAwardsItemBinder()
        )
        binding.recyclerView.adapter = adapter
        items.clear()
        // A null rewardData or null detailsData gives an empty list. The clear before this step
        // stops entries from piling up if initView runs again, since items belongs to the fragment
        // and outlives its view.
        items.addAll(rewardData?.detailsData ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

}
