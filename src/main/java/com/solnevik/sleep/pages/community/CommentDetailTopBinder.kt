/*
 * Binds the top comment of a reply thread: the same profile line as a reply, plus a like icon and
 * count tinted by whether the user has liked it. A like tap hands the item, its current adapter
 * position and this row's binding to onLikeClick. With the binding, a handler can update the row
 * in place, for example with the like and unLike extensions, without rebinding it.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemCommentDetailTopBinding
import me.simple.ktx.click
import me.simple.ktx.setTextColor

/**
 * @Desc 回复的回复，最顶部的评论
 */
class CommentDetailTopBinder :
    ViewBindingItemBinder<PostCommentResult.DetailsData, ItemCommentDetailTopBinding>() {

    /**
     * While this is null, taps on the like area are ignored.
     */
    var onLikeClick: ((PostCommentResult.DetailsData, Int, ItemCommentDetailTopBinding) -> Unit)? =
        null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommentDetailTopBinding {
        return ItemCommentDetailTopBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCommentDetailTopBinding>,
        binding: ItemCommentDetailTopBinding,
        item: PostCommentResult.DetailsData
    ) {
        binding.viewLikeNum.click {
            onLikeClick?.invoke(item, holder.bindingAdapterPosition, binding)
        }

        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.avatarPaddingEnable = true
        binding.tvName.text = item.nickName
        binding.tvTime.text = item.fmtTime()
        binding.tvIP.text = "IP:${item.ipName}"
        //点赞数：String.valueOf()
        binding.tvLikeNum.text = item.zanNum.toString()
        // Both branches set the icon and the colour, so a recycled holder never keeps the previous
        // item's like state.
        if (item.isZan) {
            binding.ivLike.setImageResource(R.drawable.ic_liked_num)
            binding.tvLikeNum.setTextColor("#F69547")
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_like_num)
            binding.tvLikeNum.setTextColor("#999999")
        }
        binding.tvLevel.text = "Lv${item.level}"
        //VIP昵称颜色
        val nameColor = if (item.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C")
        binding.tvName.setTextColor(nameColor)
        // Shown as plain text, unlike replies, which get a coloured reply prefix.
        binding.tvContent.text = item.content
    }
}
