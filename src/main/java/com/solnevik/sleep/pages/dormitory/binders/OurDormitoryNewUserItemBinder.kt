/*
 * Fills one dormitory member cell from a UserData item: avatar and frame, a name coloured by VIP
 * status, a title badge, sleep, wake and planned times, a sleep-status icon and a bed drawing. An
 * item whose id is null or empty is shown as an empty slot where only the add-user view is
 * visible, and tapping that view calls onAddUserClick. initViewBinding inflates the layout for a
 * holder, and onBindViewHolder then rewrites every field for each item it is given. Each
 * visibility it sets is set on both branches, so a bind never depends on what an earlier bind left
 * on the same views.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil.load

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.databinding.ItemOurDormitoryNewUserBinding
import com.solnevik.sleep.helpers.UserHelper

import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.visible

class OurDormitoryNewUserItemBinder :
    ViewBindingItemBinder<DormitoryMainResult.UserData, ItemOurDormitoryNewUserBinding>() {

    /**
     * Owner-supplied action for the add-user view, shared by every cell this binder binds; while
     * it is null the tap does nothing.
     */
    var onAddUserClick: (() -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemOurDormitoryNewUserBinding {
        return ItemOurDormitoryNewUserBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemOurDormitoryNewUserBinding>,
        binding: ItemOurDormitoryNewUserBinding,
        item: DormitoryMainResult.UserData
    ) {
        //宿舍长
        binding.ivLeader.isVisible = item.isAdmin == true

        //头像
        binding.avatarView.avatarPaddingEnable = false
        binding.avatarView.loadAvatar(item.headimgurl)

        //头像框
        binding.avatarView.loadBorder(item.pictureFrame)

        //字体颜色
        val nameColor = Color.parseColor(if (item.isVip) "#FFEF7E7E" else "#FF71594C")

        //名字
        binding.tvName.text = item.nickName
        // Both colours are eight-digit ARGB strings with an FF alpha, so the name is drawn opaque
        // whether or not the member is VIP.
        binding.tvName.setTextColor(nameColor)

        //头衔
        binding.ivLabel.isVisible = !item.titlePicture.isNullOrEmpty()
        binding.ivLabel.load(item.titlePicture)

        //操作按钮
        if (item.id == UserHelper.getUser()?.id) {
            // Reached only when the item's id equals the logged-in user's id; the VIP flag then
            // picks one of two self backgrounds.
            if (item.isVip) {
                binding.viewUser.setBackgroundResource(R.drawable.bg_our_dormitory_self_vip)
            } else {
                binding.viewUser.setBackgroundResource(R.drawable.bg_our_dormitory_self)
            }
        } else {
            // Every other member gets the plain title background, whatever their VIP flag.
            binding.viewUser.setBackgroundResource(R.drawable.bg_our_dormitory_user_title)
        }

        //入睡时间
        binding.tvSleepTime.isVisible = !item.sleepStartTime.isNullOrEmpty()
        binding.tvSleepTime.text = item.sleepStartTime

        //醒来时间
        binding.tvWakeTime.isVisible = !item.sleepEndTime.isNullOrEmpty()
        binding.tvWakeTime.text = item.sleepEndTime

        //预计入睡时间
        binding.tvPlanSleepTime.isVisible = !item.planSleepStartTime.isNullOrEmpty()
        // With planSleepStartTime "23:00" this gives "23:00入睡"; the text is set even when the line
        // above has just hidden the view.
        binding.tvPlanSleepTime.text = "%s入睡".format(item.planSleepStartTime)

        // Status 1 shows the fail icon and 2 the succ icon; 3 hides the icon and the planned-time
        // text; any other value hides only the icon.
        when (item.sleepStatus) {
            1 -> {
                binding.ivSleepStatus.visible()
                binding.ivSleepStatus.setImageResource(R.drawable.ic_our_dormitory_new_sleep_fail)
            }

            2 -> {
                binding.ivSleepStatus.visible()
                binding.ivSleepStatus.setImageResource(R.drawable.ic_our_dormitory_new_sleep_succ)
            }

            3 -> {
                // This runs after the planned-time check, so status 3 hides that text even when
                // planSleepStartTime is filled in.
                binding.tvPlanSleepTime.gone()
                binding.ivSleepStatus.gone()
            }

            else -> binding.ivSleepStatus.gone()
        }

        //添加用户
        if (item.id.isNullOrEmpty()) {
            // Empty slot: member views are made invisible rather than gone, so they keep their
            // space and the cell keeps its size.
            binding.viewAddUser.visible()
            binding.viewUser.invisible()
            binding.viewUserLine.invisible()
            binding.avatarView.invisible()
            binding.avatarViewLine.invisible()
            binding.viewName.invisible()
        } else {
            // Filled slot: the add view is removed from layout entirely and the member views come
            // back.
            binding.viewAddUser.gone()
            binding.viewUser.visible()
            binding.viewUserLine.visible()
            binding.avatarView.visible()
            binding.avatarViewLine.visible()
            binding.viewName.visible()
        }
        // The listener is set on every bind, including filled cells where the add view is gone and
        // cannot be tapped.
        binding.viewAddUser.click { onAddUserClick?.invoke() }

        // Every cell uses the same fixed 98 by 156 canvas size before applyDetails receives the
        // item's bed data.
        binding.bedView.canvasWidth = 98
        binding.bedView.canvasHeight = 156
        binding.bedView.applyDetails(item.bedData)
    }

}
