/*
 * Binds one member row of the dormitory overview: avatar layers, name, sleep state and optional
 * start and wake times. The status text, state icon and time rows are reset or set on every bind,
 * so a recycled row shows nothing from its previous member. A present time hides the status text,
 * so that text shows only when there is no icon state and no times.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.databinding.ItemOutDormitoryMemberBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

/**
 *desc   : 宿舍成员适配器
 */
class OurDormitoryMemberItemBinder :
    ViewBindingItemBinder<DormitoryMainResult.UserData, ItemOutDormitoryMemberBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemOutDormitoryMemberBinding {
        return ItemOutDormitoryMemberBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemOutDormitoryMemberBinding>,
        binding: ItemOutDormitoryMemberBinding,
        item: DormitoryMainResult.UserData
    ) {
        binding.apply {
            ivAvatar.loadAvatar(item.headimgurl)
            ivAvatar.loadBorder(item.pictureFrame)
            ivAvatar.loadMedal(item.titlePicture)
            tvUserName.text = item.nickName
            // This indicator does not depend on the state icon below; status 3 also falls into the
            // else branch.
            ivSleeping.isVisible = item.sleepStatus == 3
            // The text starts hidden, and only the else branch can show it again.
            tvStatus.gone()
            // Status 2 shows the success icon and 1 the failure icon; any other value hides the
            // icon and shows the text instead.
            when (item.sleepStatus) {
                2 -> {
                    ivState.visible()
                    ivState.setImageResource(R.drawable.ic_sleep_success)
                }

                1 -> {
                    ivState.visible()
                    ivState.setImageResource(R.drawable.ic_sleep_fail)
                }

                else -> {
                    tvStatus.visible()
                    ivState.gone()
                }
            }
            // For example, status 3 with start "23:10" and no end shows the sleeping indicator and
            // the start time, with no icon or status text.
            if (item.sleepStartTime.isNullOrEmpty()) {
                viewSleepTime.gone()
            } else {
                tvStatus.gone()
                viewSleepTime.visible()
                tvSleepTime.text = item.sleepStartTime
            }
            // An end time also hides the status text, whatever the status is.
            if (item.sleepEndTime.isNullOrEmpty()) {
                viewWakeUpTime.gone()
            } else {
                tvStatus.gone()
                viewWakeUpTime.visible()
                tvWakeUpTime.text = item.sleepEndTime
            }

            // Null counts as not admin.
            ivAdmin.isVisible = item.isAdmin == true
        }
    }
}
