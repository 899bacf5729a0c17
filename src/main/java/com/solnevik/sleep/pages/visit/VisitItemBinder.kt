/*
 * Binds one visitor-list row from a DormitoryMainResult.UserData: the name, the avatar with its
 * frame and medal, the like count and a follow icon picked by isFocus. Taps on follow and visit
 * are passed to the host through two nullable callbacks, so a tap does nothing until the host sets
 * them. The row for the signed-in user hides both buttons, so that user cannot follow or visit
 * themselves.
 */
package com.solnevik.sleep.pages.visit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.databinding.ItemVisitBinding
import com.solnevik.sleep.helpers.UserHelper
import me.simple.ktx.click

class VisitItemBinder : ViewBindingItemBinder<DormitoryMainResult.UserData, ItemVisitBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVisitBinding {
        return ItemVisitBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemVisitBinding>,
        binding: ItemVisitBinding,
        item: DormitoryMainResult.UserData
    ) {
        binding.apply {
            tvName.text = item.nickName
            avatarView.loadAvatar(item.headimgurl)
            avatarView.loadBorder(item.pictureFrame)
            avatarView.loadMedal(item.titlePicture)
            // isFocus false shows the follow icon and true shows the unfollow icon, so the icon
            // offers the opposite of the current state.
            if (item.isFocus.not()) ivFollow.setImageResource(R.drawable.ic_visit_follow) else ivFollow.setImageResource(
                R.drawable.ic_visit_unfollow
            )
            // Follow and visit actions are hidden on the current user's own entry
            ivFollow.isVisible = item.id != UserHelper.getUser()?.id
            btnVisit.isVisible = item.id != UserHelper.getUser()?.id
            ivFollow.click {
                // The position is read when the tap happens, not at bind time, so it matches where
                // the row sits in the adapter at that moment.
                onFollowClick?.invoke(item, holder.bindingAdapterPosition)
            }
            tvLikeNum.text = item.zanNum.toString()
            btnVisit.click {
                onVisitClick?.invoke(item)
            }
        }
    }

    /**
     * Receives the tapped item and its adapter position, so the host can update just that row
     * after the follow state changes.
     */
    var onFollowClick:((DormitoryMainResult.UserData,Int)->Unit)? = null

    var onVisitClick:((DormitoryMainResult.UserData)->Unit)? = null

}
