/*
 * Binds one visitor record to a row with the visitor's avatar and frame, name, last visit time,
 * monthly visit count and a follow button. Clicks on the avatar and the button are handed to
 * callbacks that the owner assigns.
 */
package com.solnevik.sleep.pages.community.visitor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.VisitorsListResult
import com.solnevik.sleep.databinding.ItemVisitorHistoryBinding
import com.solnevik.sleep.helpers.FmtHelper
import me.simple.ktx.singleClick

class VisitorHistoryItemBinder : ViewBindingItemBinder<VisitorsListResult.Item, ItemVisitorHistoryBinding>() {
    /**
     * If this is left null, avatar clicks do nothing.
     */
    var onAvatarClick: ((VisitorsListResult.Item) -> Unit)? = null
    /**
     * Receives the item and its adapter position, read at click time. If this is left null, follow
     * clicks do nothing.
     */
    var onFollowClick: ((VisitorsListResult.Item, Int) -> Unit)? = null
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVisitorHistoryBinding {
        return ItemVisitorHistoryBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemVisitorHistoryBinding>,
        binding: ItemVisitorHistoryBinding,
        item: VisitorsListResult.Item
    ) {
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.singleClick { onAvatarClick?.invoke(item) }
        binding.tvName.text = item.nickName
        binding.tvTime.text = FmtHelper.fmtPostTime(item.lastVisitTime)
        // When isFocus is false, the follow image is shown. When it is true, the unfollow image is
        // shown.
        if (!item.isFocus) {
            binding.btnFollow.setImageResource(R.drawable.btn_post_follow)
        } else {
            binding.btnFollow.setImageResource(R.drawable.btn_post_unfollow)
        }
        binding.btnFollow.singleClick {
            // The position is read at click time rather than bind time, so it follows later
            // changes to the list.
            onFollowClick?.invoke(item, holder.bindingAdapterPosition)
        }
        // monthNum fills the %s placeholder in the template.
        binding.tvNum.text = "本月来访%s次".format(item.monthNum)
    }


}
