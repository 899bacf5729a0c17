/*
 * Binds one post comment, a PostCommentResult.DetailsData, into an ItemPostCommentBinding row:
 * avatar and frame, name coloured by VIP status, level, time, IP, text, like count and replies.
 * Clicks are not handled here but passed to three nullable callbacks, and a null callback makes
 * its click do nothing. The like callback also gets the row binding, so the caller can restyle the
 * row in place with the like and unLike helpers.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemPostCommentBinding

import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class PostCommentItemBinder :ViewBindingItemBinder<PostCommentResult.DetailsData, ItemPostCommentBinding>() {

    /**
     * Receives the item, the holder's bindingAdapterPosition as read at click time, and the row
     * binding.
     */
    var onLikeClick:((data: PostCommentResult.DetailsData, position: Int, binding:ItemPostCommentBinding)->Unit)? = null
    var onMoreItemClick:((data: PostCommentResult.DetailsData)->Unit)? = null
    var onAvatarClick:((data: PostCommentResult.DetailsData)->Unit)? = null
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPostCommentBinding {
        return ItemPostCommentBinding.inflate(inflater,parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPostCommentBinding>,
        binding: ItemPostCommentBinding,
        item: PostCommentResult.DetailsData
    ) {
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.singleClick {
            onAvatarClick?.invoke(item)
        }
        binding.tvName.text = item.nickName
        binding.tvName.setTextColor(if(item.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C"))
        // Example: a level of 3 gives "Lv3", and a null level prints "Lvnull".
        binding.tvLevel.text = String.format("Lv%s", item.level)
        binding.tvTime.text = item.fmtTime()
        binding.tvIP.text = String.format("IP:%s", item.ipName)
        binding.tvContent.text = item.content
        binding.tvLikeNum.text = "${item.zanNum}"
        // Made visible on every bind because a recycled row may still have the icon hidden by the
        // like animation.
        binding.ivLike.visible()
        if (item.isZan) {
            binding.ivLike.setImageResource(R.drawable.ic_liked_num)
            binding.tvLikeNum.setTextColor("#F69547")
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_like_num)
            binding.tvLikeNum.setTextColor("#999999")
        }
        binding.viewLikeNum.singleClick{
            onLikeClick?.invoke(
                item,
                holder.bindingAdapterPosition,
                binding
            )
        }

        // A null reply list is shown as an empty one.
        binding.subCommentView.setSubComments(item.secondaryComments ?: emptyList())
        binding.subCommentView.onClick = {
            onMoreItemClick?.invoke(item)
        }
    }
}
