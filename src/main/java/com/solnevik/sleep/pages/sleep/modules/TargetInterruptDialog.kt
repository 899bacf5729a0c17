/*
 * Bottom dialog that lists the reward and storage entries of a TaskInterruptResult in one
 * MultiTypeAdapter backed by a mutable list. onCreate sets the background, registers one binder
 * per item class, attaches the adapter and makes the OK button dismiss the dialog. setData then
 * replaces the list contents and refreshes the adapter.
 */
package com.solnevik.sleep.pages.sleep.modules

import android.content.Context
import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.binders.LodgerRewardItemBinder
import com.solnevik.sleep.binders.RewardItemBinder
import com.solnevik.sleep.databinding.DialogTargetInterruptBinding
import com.solnevik.sleep.widgets.FixLayerDrawable
import me.simple.ktx.click
import me.simple.nicedialog.NiceBottomDialog

class TargetInterruptDialog(context: Context) : NiceBottomDialog(context) {
    private val binding by lazy { DialogTargetInterruptBinding.inflate(layoutInflater) }
    /**
     * The adapter holds this same list, so setData changes it in place rather than reassigning it.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            contentView.background = FixLayerDrawable().apply { setRes(context, R.drawable.ic_target_end_dialog_bg) }
            // MultiType picks a binder by the item's class, so every object setData adds has to be
            // a Reward or a GuestResult.
            adapter.register(RewardResult.Reward::class.java, RewardItemBinder())
            adapter.register(GuestResult::class.java, LodgerRewardItemBinder())
            rvReward.adapter = adapter
            btnOk.click { dismiss() }
        }
    }

    fun setData(data: TaskInterruptResult) {
        items.clear()
        // Rewards come first and storage entries follow; a null list adds nothing.
        items.addAll(data.reward.orEmpty())
        items.addAll(data.storage.orEmpty())
        adapter.notifyDataSetChanged()
    }
}
