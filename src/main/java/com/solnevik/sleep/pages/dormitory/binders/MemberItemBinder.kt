/*
 * Binds one dormitory member row: avatar layers, name, a two-colour last-sleep line, an admin
 * badge and a remove icon. Whether the remove icon shows depends on the activity-wide isAdmin flag
 * and the signed-in user's id. A tap on the icon is passed with the row's position to
 * onRemoveClick, and whoever set that callback does the removal.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.databinding.ItemDormitoryMemberBinding
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.dormitory.DormitoryInfoActivity
import me.simple.ktx.click
import me.simple.ktx.gone

/**
 *desc   : 宿舍成员适配器
 */
class MemberItemBinder :
    ViewBindingItemBinder<DormitoryInfoResult.UserData, ItemDormitoryMemberBinding>() {

    var onExitClick: ((item: DormitoryInfoResult.UserData, position: Int) -> Unit)? =
        null

    /**
     * If this is left null, taps on the remove icon do nothing.
     */
    var onRemoveClick: ((item: DormitoryInfoResult.UserData, position: Int) -> Unit)? =
        null

    override fun initViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemDormitoryMemberBinding {
        return ItemDormitoryMemberBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemDormitoryMemberBinding>,
        binding: ItemDormitoryMemberBinding,
        item: DormitoryInfoResult.UserData
    ) {
        binding.apply {
            ivAvatar.loadAvatar(item.headimgurl)
            ivAvatar.loadBorder(item.pictureFrame)
            ivAvatar.loadMedal(item.titlePicture)
            tvName.text = item.nickName
            // Only when lastTime equals the marker "无" is a join-age suffix added; any other value
            // is shown unchanged.
            var lastTime = if (item.lastTime == "无") {
                val days = CalendarHelper.getIntervalDay(item.joinTime)
                // A result of 0 gives the today wording; for example, 3 gives "无(3天前加入)".
                if (days == 0L) {
                    String.format("%s(%s)", item.lastTime, "今天加入")
                } else {
                    String.format("%s(%s天前加入)", item.lastTime, days)
                }
            } else {
                item.lastTime
            }
            // Each span colours only its own appended text: the label uses #6F594C and the time
            // uses #F69A9A.
            tvLastTime.text = Spanny().append(
                "上次成功睡眠:",
                ForegroundColorSpan(
                    Color.parseColor("#6F594C")
                )
            ).append(
                lastTime,
                ForegroundColorSpan(
                    Color.parseColor("#F69A9A")
                )
            )
            // The static flag is read at bind time, so rows already on screen change only when
            // they are rebound.
            if (DormitoryInfoActivity.isAdmin) {
                // An admin sees the icon on every member except the row whose id matches the
                // signed-in user.
                ivRemoveMember.isVisible = UserHelper.getUser()?.id != item.id
                root.setBackgroundResource(R.drawable.ic_dormitory_member_manage)
            } else {
                ivRemoveMember.gone()
                root.setBackgroundResource(R.drawable.ic_dormitory_member_normal)
            }

            // The listener is replaced on each bind. The position is read when the icon is tapped,
            // and it can be -1 if the row has left the adapter.
            ivRemoveMember.click {
                onRemoveClick?.invoke(item, holder.bindingAdapterPosition)
            }
            // Only an explicit true shows the badge, so null counts as not admin.
            ivAdmin.isVisible = item.isAdmin == true
        }
    }
}
