/*
 * Binds one member row of the week paper ranking list. The row number comes from the holder's
 * adapter position, and the avatar view gets its image, frame and title picture. The row also
 * shows the name, the accumulated energy and the sleep status icon. The first three positions
 * replace the number text with a rank badge image.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.databinding.ItemWeekPaperBinding
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.gone
import me.simple.ktx.visible

class WeekPaperItemBinder : ViewBindingItemBinder<DormitoryWeekPaperResult.DetailsData.UserData, ItemWeekPaperBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWeekPaperBinding {
        return ItemWeekPaperBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemWeekPaperBinding>,
        binding: ItemWeekPaperBinding,
        item: DormitoryWeekPaperResult.DetailsData.UserData
    ) {
        // The rank is positional and is not read from the item: position 0 shows "1" and position
        // 5 shows "6".
        binding.tvLeft.text = String.format("%s",holder.bindingAdapterPosition + 1)
        binding.ivAvatar.loadAvatar(item.headimgurl)
        binding.ivAvatar.loadBorder(item.pictureFrame)
        binding.ivAvatar.loadMedal(item.titlePicture)
        binding.tvName.text = item.nickName

        // The label and the value get separate colour spans, and a null contribution is shown as
        // 0.
        binding.tvContribution.text = Spanny().append("累计能量:",ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append("${item.contribution.orDefault(0)}",ForegroundColorSpan(Color.parseColor("#FDA3A3")))

        // Statuses 2 and 1 show an icon; any other status clears it.
        if(item.sleepStatus == 2){
            binding.ivStatus.setImageResource(R.drawable.ic_sleep_success)
        }else if(item.sleepStatus == 1){
            binding.ivStatus.setImageResource(R.drawable.ic_sleep_fail)
        }else{
            // Clearing the image matters because a recycled row could otherwise keep the previous
            // member's icon.
            binding.ivStatus.setImageDrawable(null)
        }

        // The top three positions show a rank badge instead of the number
        if (holder.bindingAdapterPosition in 0..2){
            binding.ivLeft.visible()
            binding.tvLeft.gone()
        }else{
            binding.ivLeft.gone()
            binding.tvLeft.visible()
        }

        // Only positions 0–2 get an image here. For other positions ivLeft is hidden above, so its
        // stale image never shows.
        when(holder.bindingAdapterPosition){
            0 -> binding.ivLeft.setImageResource(R.drawable.ic_dormitory_no1)
            1 -> binding.ivLeft.setImageResource(R.drawable.ic_dormitory_no2)
            2 -> binding.ivLeft.setImageResource(R.drawable.ic_dormitory_no3)
        }
    }
}
