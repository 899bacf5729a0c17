/*
 * Shows the seven weekdays as a grid where the user picks target days, one by one or all workdays
 * at once through a check box, and displays how many are picked. All state lives in static fields
 * of SetTargetActivity: weekItems is the adapter's list, workDayIsChecked blocks cell taps and
 * dims the cells, and targetResult holds the loaded target. bindViews copies targetResult into
 * that state when the view starts and again on every GetTargetEvent. Each path that changes
 * selections ends in computeDayNum.
 */
package com.solnevik.sleep.pages.target.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.GetTargetEvent
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.databinding.FragmentSetWeekBinding
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.pages.target.TargetWeekItemBinder
import me.simple.ktx.eventbus.registerOnCreate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetWeekFragment : ViewBindingFragment<FragmentSetWeekBinding>() {
    /**
     * Backed by the shared weekItems list itself, so setting isSelected on an item changes what
     * the grid draws once the adapter is notified.
     */
    private val weekAdapter: MultiTypeAdapter = MultiTypeAdapter(SetTargetActivity.weekItems)

    override fun initViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
    ): FragmentSetWeekBinding = FragmentSetWeekBinding.inflate(inflater, container, false)

    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        initWeek()
        bindViews()
    }

    private fun initWeek() {
        // A tap first toggles the item and then recounts, so the count reads the new state.
        weekAdapter.register(TargetWeekItem::class, TargetWeekItemBinder().apply {
            this.onItemClick = { item, i ->
                onWeekItemClick(item, i)
                computeDayNum()
            }
        })
        binding.rvWeek.apply {
            // A span count of 7 puts the seven days on one row.
            this.layoutManager = GridLayoutManager(context, 7)
            this.adapter = weekAdapter
        }
    }

    override fun initListener() {
        binding.workDayCheckBox.setOnCheckedListener { _, isChecked ->
            checkBoxClick(isChecked)
            computeDayNum()
        }
    }

    /**
     * Checking selects dayOfWeek 1..5. Unchecking reapplies the days from targetResult. If
     * targetResult or its week is null, the workday selection stays.
     */
    private fun checkBoxClick(checked: Boolean) {
        SetTargetActivity.workDayIsChecked = checked
        if (checked) {
            selectedWorkDay()
            showTopToast(getString(R.string.target_all_work_day_tip))
        } else {
            selectedTargetWeek()
        }
        weekAdapter.notifyDataSetChanged()
    }

    private fun onWeekItemClick(
            item: TargetWeekItem,
            position: Int,
    ) {
        // While workdays are locked in, a tap only repeats the tip and changes nothing.
        if (SetTargetActivity.workDayIsChecked) {
            showTopToast(getString(R.string.target_all_work_day_tip))
            return
        }
        item.isSelected = !item.isSelected
        weekAdapter.notifyItemChanged(position)
    }

    override fun initData() {
    }

    private fun selectedTargetWeek() {
        SetTargetActivity.targetResult?.week?.let { week ->
            SetTargetActivity.weekItems.forEach {
                // Each item is set from membership, so week [1, 3] leaves only the items with
                // dayOfWeek 1 and 3 selected.
                it.isSelected = week.contains(it.dayOfWeek)
            }
        }
    }

    private fun selectedWorkDay() {
        SetTargetActivity.weekItems.forEach {
            it.isSelected = it.dayOfWeek in 1..5
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTargetEvent(event: GetTargetEvent) {
        bindViews()
    }

    private fun bindViews() {
        val result = SetTargetActivity.targetResult ?: return
        if (result.legalWorkingDay == true) {
            binding.workDayCheckBox.setImageResource(R.drawable.ic_target_work_day_checked)
            SetTargetActivity.workDayIsChecked = true
            selectedWorkDay()
        } else {
            SetTargetActivity.workDayIsChecked = false
            // Week values are used as 1-based positions into weekItems, so day 1 marks index 0.
            // This branch only sets items to selected.
            result.week?.takeIf { it.isNotEmpty() }?.forEach { index ->
                SetTargetActivity.weekItems[index - 1].isSelected = true
            }
        }
        weekAdapter.notifyDataSetChanged()
        computeDayNum()
    }

    private fun computeDayNum() {
        binding.tvDayNum.text =
                SetTargetActivity.weekItems.count { it.isSelected }
                        .toString()
    }
}
