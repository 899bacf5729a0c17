/*
 * Binds one row of a follow list: avatar, avatar frame, nickname and a follow toggle button. The
 * button image shows whether the row's user is already followed, and the button is hidden on the
 * logged-in user's own row. A tap only reports the item and its position to onFollowClick. The
 * binder never changes isFocus itself, so the list owner must update the item and rebind.
 */
package com.solnevik.sleep.pages.community.follow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import com.solnevik.sleep.databinding.ItemCommunityFollowBinding
import com.solnevik.sleep.helpers.UserHelper
import me.simple.ktx.singleClick

class FollowItemBinder :
    ViewBindingItemBinder<CommunityFollowResult.DetailsData, ItemCommunityFollowBinding>() {

    /**
     * Receives the tapped item and its adapter position. While it is null, taps do nothing.
     */
    var onFollowClick: ((CommunityFollowResult.DetailsData, Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommunityFollowBinding {
        return ItemCommunityFollowBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCommunityFollowBinding>,
        binding: ItemCommunityFollowBinding,
        item: CommunityFollowResult.DetailsData
    ) {
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.tvName.text = item.nickName
        // isFocus true shows the unfollow image, and false shows the follow image.
        binding.btnFollow.setImageResource(if (item.isFocus) R.drawable.btn_post_unfollow else R.drawable.btn_post_follow)
        binding.btnFollow.visibility =
            if (item.id == UserHelper.user?.id) View.GONE else View.VISIBLE

        binding.btnFollow.singleClick {
            // The position is read at tap time, so it reflects moves since binding. It can be
            // RecyclerView.NO_POSITION if the row is being removed.
            onFollowClick?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
