/*
 * Shows a reward dialog inside the TopCatDialog frame, with its own layout placed in the parent's
 * contentLayout. A MultiTypeAdapter over the items list draws each RewardResult.Reward through
 * RewardItemBinder. setData refills that list and the description, and the two footer buttons
 * either close the dialog or open DreamHostelActivity and then close it.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.DialogTargetCompleteBinding
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import me.simple.layoutmanager.MaxLineGridLayoutManager

class TargetCompleteDialog: TopCatDialog() {

    /**
     * The adapter reads this list directly, so setData changes it in place and then tells the
     * adapter to refresh.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    /**
     * This is lazy because it reads binding.contentLayout from the parent dialog when it is first
     * used.
     */
    private val contentBinding by lazy {
        DialogTargetCompleteBinding.inflate(layoutInflater, binding.contentLayout, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        contentBinding.tvTitle.suYuan2()

        adapter.register(RewardResult.Reward::class.java, RewardItemBinder())

        contentBinding.rvAward.apply {
            layoutManager = MaxLineGridLayoutManager(requireContext(), 2, 2)
            adapter = this@TargetCompleteDialog.adapter
        }

        setLeftText("关闭") {
            dismiss()
        }
        setRightText("进入梦境") {
            DreamHostelActivity.start(requireActivity())
            dismiss()
        }
    }

    fun setData(data: RewardResult) {
        // If reward is null, the method returns here and the grid and description stay as they
        // were. An empty list still clears the grid.
        val reward = data.reward ?: return
        items.clear()
        items.addAll(reward)
        adapter.notifyDataSetChanged()

        // %s prints consecutiveDays as text, so 7 appears as 7 in the sentence.
        contentBinding.tvDesc.text = String.format("你已经连续自律%s天了~梦境建设完成啦,获得以下物品:", data.consecutiveDays)
    }
}
