/*
 * Shows one entry in a community comment list: the author's avatar and frame, name, level, time
 * and IP region, and the text they wrote, with the post or comment it responds to. Clicks go out
 * through three nullable callback fields that the owning screen sets. Each callback is read when
 * the click happens, so it can be assigned after rows are bound. isCommentPost() picks between a
 * direct-comment layout and a reply layout.
 */
package com.solnevik.sleep.pages.community.comment

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.CommunityCommentsResult
import com.solnevik.sleep.databinding.ItemCommunityCommentsBinding
import com.solnevik.sleep.widgets.SVGAvatarView
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class CommentsItemBinder :
    ViewBindingItemBinder<CommunityCommentsResult.DetailsData, ItemCommunityCommentsBinding>() {

    /**
     * The position comes from bindingAdapterPosition when the click happens, so it reflects any
     * moves since binding, and it can be RecyclerView.NO_POSITION if the row is no longer bound.
     */
    var onMoreClick: ((CommunityCommentsResult.DetailsData, pos: Int) -> Unit)? = null
    var onReplyClick: ((CommunityCommentsResult.DetailsData) -> Unit)? = null
    var onAvatarClick: ((CommunityCommentsResult.DetailsData) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommunityCommentsBinding {
        return ItemCommunityCommentsBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCommunityCommentsBinding>,
        binding: ItemCommunityCommentsBinding,
        item: CommunityCommentsResult.DetailsData
    ) {
        // Each handler captures the item from this bind and uses ?.invoke, so a click does nothing
        // while its callback is null.
        binding.tvReply.singleClick {
            onReplyClick?.invoke(item)
        }
        binding.ivMore.singleClick {
            onMoreClick?.invoke(item,holder.bindingAdapterPosition)
        }
        binding.avatarView.avatarPaddingEnable = true
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.singleClick {
            onAvatarClick?.invoke(item)
        }
        binding.tvName.text = item.nickName
        // Both branches set a color, so a recycled row never keeps the previous author's VIP
        // color.
        binding.tvName.setTextColor(
            if (item.isVip) {
                Color.parseColor("#EF7E7E")
            } else {
                Color.parseColor("#71594C")
            }
        )
        binding.tvLevel.text = String.format("Lv%s", item.level)
        binding.tvTime.text = item.fmtTime()
        binding.tvIP.text = String.format("IP:%s", item.ipName)
        // All three builders start empty, so when postData or byCommentData is null the views get
        // empty text instead of the old row's text.
        var spanny = Spanny()
        var reply = Spanny()
        var postContent = Spanny()
        // For a direct comment, the quote box is hidden and tvContent shows the post itself. For a
        // reply, tvContent shows the comment being answered and the quote box shows the post.
        if (item.isCommentPost()) {
            spanny.append("评论", ForegroundColorSpan(Color.parseColor("#452D1F")))
            binding.tvPostContent.gone()
            item.postData?.apply {
                postContent
                    .append(nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    .append(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                    .append("\n")
                    .append(content, ForegroundColorSpan(Color.parseColor("#452D1F")))
            }
            binding.tvContent.text = postContent
        } else {
            spanny.append("回复", ForegroundColorSpan(Color.parseColor("#452D1F")))
            binding.tvPostContent.visible()
            item.byCommentData?.apply {
                reply
                    .append("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    .append(nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    .append(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                    .append(content, ForegroundColorSpan(Color.parseColor("#452D1F")))
            }
            item.postData?.apply {
                postContent
                    .append("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    .append(nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    .append("\n")
                    .append(content, ForegroundColorSpan(Color.parseColor("#452D1F")))
            }
            binding.tvContent.text = reply
            binding.tvPostContent.text = postContent
        }
        // Both branches end the same way, giving "评论@你:text" or "回复@你:text", so the leading word
        // chosen above is the only difference.
        spanny.append("@你", ForegroundColorSpan(Color.parseColor("#77A8FF")))
            .append(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
            .append(item.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
        binding.tvCommentContent.text = spanny
    }
}
