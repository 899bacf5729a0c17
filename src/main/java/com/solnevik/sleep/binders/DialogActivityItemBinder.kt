/*
 * Fills one dialog list row from an activity detail entry: each bind sets the date range, loads
 * the cover picture and either shows the label with a looping wobble or hides it.
 */
package com.solnevik.sleep.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.View
import coil.load
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.databinding.ItemDialogActivityBinding
import com.solnevik.sleep.helpers.CalendarHelper

class DialogActivityItemBinder : ViewBindingItemBinder<ActivityResult.DetailsData, ItemDialogActivityBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDialogActivityBinding {
        return ItemDialogActivityBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDialogActivityBinding>,
        binding: ItemDialogActivityBinding,
        item: ActivityResult.DetailsData
    ) {
        //活动时间
        if (!item.startTime.isNullOrEmpty() && !item.endTime.isNullOrEmpty()) {
            item.apply {
                // Only runs when both times are non-empty; otherwise tvTime is cleared below.
                val startData = CalendarHelper.parse(startTime)
                val endData = CalendarHelper.parse(endTime)
                // Only the year, month and day survive; any time of day parsed from the strings is
                // dropped.
                val format = CalendarHelper.newDateFormat("yyyy.MM.dd")
                val startDataStr = CalendarHelper.format(startData, format)
                val endDataStr = CalendarHelper.format(endData, format)
                binding.tvTime.text =
                    String.format("%s ~ %s", startDataStr, endDataStr)
            }
        } else {
            // The binding is refilled for later items, so a previous range must be cleared.
            binding.tvTime.text = ""
        }
        //图标
        binding.ivCover.load(item.picture)
        //标签
        binding.ivLabel.visibility = if (item.isShowLabel == true) View.VISIBLE else View.GONE
        // A null flag counts as false: the label stays gone and no animation starts.
        if (item.isShowLabel == true) {
            startLabelAnim(binding.ivLabel)
        }

    }

    //标签动画
    private fun startLabelAnim(view: View) {
        // Pivots at the view's centre, half its own width and height, swinging from 0 to 10
        // degrees.
        val rotate = RotateAnimation(
            0f, 10f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 150
        // -1 is Animation.INFINITE; with the default restart mode the label snaps back to 0 every
        // 150 ms.
        rotate.repeatCount = -1
        view.startAnimation(rotate)

    }
}
