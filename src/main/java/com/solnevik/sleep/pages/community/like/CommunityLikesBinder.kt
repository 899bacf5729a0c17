/*
 * Binds one row of the "liked me" list: the liker's avatar, name, level, time and IP, and then
 * rich text that depends on whether the like was on a post or on a comment. For a liked post, a
 * single "nickname:content" line goes into tvContent and tvPostContent is hidden. For a liked
 * comment, tvContent shows the comment and the shown tvPostContent holds the post it belongs to.
 * Avatar taps go to the onAvatarClick callback, which the owner of the list sets.
 */
package com.solnevik.sleep.pages.community.like

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.CommunityLikeResult
import com.solnevik.sleep.databinding.ItemCommunityLikesBinding
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible

/**
 * "点赞我"列表
 */
class CommunityLikesBinder :
    ViewBindingItemBinder<CommunityLikeResult.DetailsData, ItemCommunityLikesBinding>() {

    /**
     * This is read when the avatar is tapped, not when the row is bound, so it can be set after
     * rows are bound; while it is null, avatar taps do nothing.
     */
    var onAvatarClick: ((CommunityLikeResult.DetailsData) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommunityLikesBinding {
        // Passing false leaves attaching the view to the caller; the parent is used only for
        // layout params.
        return ItemCommunityLikesBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCommunityLikesBinding>,
        binding: ItemCommunityLikesBinding,
        item: CommunityLikeResult.DetailsData
    ) {
        binding.apply {
            avatarView.avatarPaddingEnable = true
            avatarView.loadAvatar(item.headimgurl)
            avatarView.loadBorder(item.pictureFrame)
            // Each bind sets a new listener that captures the current item, so a recycled row
            // reports the item it now shows.
            avatarView.singleClick {
                onAvatarClick?.invoke(item)
            }
            tvName.text = item.nickName
            // VIP names get one fixed color and all others another, set on every bind so recycled
            // rows don't keep the old color.
            val textColor = if (item.isVip) {
                Color.parseColor("#EF7E7E")
            } else {
                Color.parseColor("#71594C")
            }
            tvName.setTextColor(textColor)
            // With a level of 5, this shows "Lv5".
            tvLevel.text = String.format("Lv%s", item.level)
            tvTime.text = item.fmtTime()
            tvIP.text = String.format("IP:%s", item.ipName)

            //评论内容
            val spannyCommentContent = Spanny()
            //当前评论
            val spannyComment = Spanny()
            //所属帖子
            val spannyPost = Spanny()

            // Each branch sets tvPostContent visibility itself, because a recycled row may still
            // carry the visibility of the other case.
            if (item.isLikePost()) {
                //点赞的是post
                spannyCommentContent.append(
                    "赞了你这条帖子",
                    ForegroundColorSpan(Color.parseColor("#452D1F"))
                )
                tvPostContent.gone()

                // If postData is null, spannyPost stays empty and tvContent is cleared, not left
                // with a recycled row's text.
                item.postData?.let {
                    spannyPost.append(it.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    spannyPost.append(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                    spannyPost.append(it.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
                }
                tvContent.text = spannyPost
            } else {
                //点赞的是评论
                spannyCommentContent.append(
                    "赞了你这条评论",
                    ForegroundColorSpan(Color.parseColor("#452D1F"))
                )
                tvPostContent.visible()
                //当前评论
                item.byCommentData?.let {
                    spannyComment.append("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    spannyComment.append(
                        it.nickName,
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    )
                    spannyComment.append(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                    spannyComment.append(
                        it.content,
                        ForegroundColorSpan(Color.parseColor("#452D1F"))
                    )
                }

                //所属帖子
                item.postData?.let {
                    spannyPost.append("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    spannyPost.append(
                        it.nickName,
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    )
                    // The newline puts the post body on its own line below the "@author" line.
                    spannyPost.append("\n")
                    spannyPost.append(it.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
                }
                // The comment goes in the main text view and its post in the secondary one, the
                // reverse of the post case, where the post fills tvContent.
                tvContent.text = spannyComment
                tvPostContent.text = spannyPost
            }
            // Set once after both branches, since only the wording of the action line differs
            // between them.
            tvCommentContent.text = spannyCommentContent
        }
    }

}
