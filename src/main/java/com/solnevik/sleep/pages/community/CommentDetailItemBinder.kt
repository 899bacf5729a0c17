/*
 * Binds one second-level reply into its row: avatar with frame, nickname coloured by VIP status,
 * time, IP, level, like count and a content line built from coloured spans. Replies to another
 * user get a reply label and the target nickname in front of the text. Taps on the like area are
 * passed out through onLikeClick with the row's current position.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemCommentDetailBinding
import me.simple.ktx.singleClick

/**
 * @Desc 回复的回复，二级评论
 */
class CommentDetailItemBinder :
    ViewBindingItemBinder<PostCommentResult.DetailsData.SecondaryComment, ItemCommentDetailBinding>() {

    /**
     * Set by the owner to handle likes; while it is null, taps on the like area do nothing.
     */
    var onLikeClick: ((PostCommentResult.DetailsData.SecondaryComment, Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommentDetailBinding {
        return ItemCommentDetailBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCommentDetailBinding>,
        binding: ItemCommentDetailBinding,
        item: PostCommentResult.DetailsData.SecondaryComment
    ) {
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.avatarPaddingEnable = true
        binding.tvName.text = item.nickName

        //VIP昵称颜色
        val nameColor = if (item.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C")
        binding.tvName.setTextColor(nameColor)

        binding.tvTime.text = item.fmtTime()
        binding.tvIP.text = "IP:${item.ipName}"
        binding.tvLevel.text = "Lv${item.level}"
        //点赞数：为Int 转成String
        binding.tvLikeNum.text = item.zanNum.toString()

        // Spanny lets each appended piece carry its own colour, so one TextView shows prefix and
        // body differently; for byNickName "A" and content "hi" the text reads 回复@A：hi.
        val spanny = Spanny()
        // 类型3：回复他人的二级评论
        if (item.type == 3) {
            spanny.append(
                "回复", ForegroundColorSpan(Color.parseColor("#452D1F"))
            )
            spanny.append(
                "@${item.byNickName}：", ForegroundColorSpan(Color.parseColor("#77A8FF"))
            )
        }
        spanny.append(item.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
        binding.tvContent.text = spanny

        //二级评论 点赞
        binding.viewLikeNum.singleClick {
            // bindingAdapterPosition is read at tap time, not bind time, so the index follows
            // later inserts or removals; it can be RecyclerView.NO_POSITION while the row is being
            // removed.
            onLikeClick?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
