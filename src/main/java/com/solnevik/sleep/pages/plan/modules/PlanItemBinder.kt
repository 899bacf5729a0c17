/*
 * Binds one day of a sleep plan: a title from its list position, the target text, a colored
 * completion count, a nested reward list and a claim button styled by status. Taps on the button
 * go to onGetClick with the bound item.
 */
package com.solnevik.sleep.pages.plan.modules

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.databinding.ItemPlanBinding
import com.solnevik.sleep.helpers.CommonHelper
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible

class PlanItemBinder: ViewBindingItemBinder<ImprovePlanResult.DetailData, ItemPlanBinding>() {
    /**
     * Set by the adapter's owner; it fires for every status, locked ones included, because the
     * listener is attached before the status switch.
     */
    var onGetClick: ((ImprovePlanResult.DetailData)->Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPlanBinding {
        return ItemPlanBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPlanBinding>,
        binding: ItemPlanBinding,
        item: ImprovePlanResult.DetailData
    ) {
        // Offsets the adapter position by one, so the row at position 1 passes 0 to getHanIndex;
        // the result fills both the title and the completion text.
        val index = holder.bindingAdapterPosition -1
        val hanIndex = CommonHelper.getHanIndex(index)
        binding.tvTitle.text = String.format("睡眠计划-第%s日",hanIndex)
        binding.tvTarget.text = item.content
        binding.tvCompleteNum.text = Spanny().append("当前共有",ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append(item.completeNum.toString(), ForegroundColorSpan(Color.parseColor("#8A92DC")))
            .append("名店长完成第${hanIndex}天计划", ForegroundColorSpan(Color.parseColor("#6F594C")))
        (item.rewardData?:listOf()).let {
            // A null rewardData becomes an empty list, and a fresh nested adapter with
            // PlanItemRewardBinder is built on every bind.
            val adapter = MultiTypeAdapter(it)
            adapter.register(ImprovePlanResult.DetailData.RewardData::class.java, PlanItemRewardBinder())
            binding.rvReward.adapter = adapter
        }
        binding.btnGet.click {
            onGetClick?.invoke(item)
        }
        // Each branch sets text, background and lock visibility because recycled rows keep the
        // previous row's state; a status outside -1..2 leaves that state in place.
        when(item.status)  {
            -1 -> {//-1 未解锁 0 未完成 1 未领取 2已领取
                binding.btnGet.text = ""
                // Resource 0 clears the background, so only the lock overlay shows.
                binding.btnGet.setBackgroundResource(0)
                binding.viewLocked.visible()
            }
            0 -> {
                binding.btnGet.text = "进行中"
                binding.btnGet.setTextColor(Color.WHITE)
                binding.btnGet.setBackgroundResource(R.drawable.ic_improve_btn_underway)
                binding.viewLocked.gone()
            }
            1 -> {
                binding.btnGet.text = "领取"
                binding.btnGet.setBackgroundResource(R.drawable.ic_improve_btn_get)
                binding.btnGet.setTextColor(Color.parseColor("#6F594C"))
                binding.viewLocked.gone()
            }
            2 -> {
                binding.btnGet.text = "已领取"
                binding.btnGet.setBackgroundResource(R.drawable.ic_improve_btn_received)
                binding.btnGet.setTextColor(Color.parseColor("#C1C8F4"))
                binding.viewLocked.gone()
            }
        }
    }

}
