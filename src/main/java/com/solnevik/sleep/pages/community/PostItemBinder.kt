/*
 * Binds one community post into a row: avatar, name, level, time, IP, text, picture grid, board
 * tag, counters, and follow and like state. No click is handled here; each is forwarded through a
 * nullable callback with the item and, where given, the holder's position. The like icon and count
 * colors match those set by the like and unLike extensions, so a row updated in place looks the
 * same when rebound.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.databinding.ItemPostBinding
import com.solnevik.sleep.helpers.ImageViewer
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.glideLoadCenter
import me.simple.ktx.singleClick
import me.simple.ktx.setTextColor
import me.simple.ktx.visible
import me.simple.ui.dp2px

class PostItemBinder : ViewBindingItemBinder<PostResult.DetailsData, ItemPostBinding>() {

    var onAvatarClick: ((PostResult.DetailsData) -> Unit)? = null
    var onFollowClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    /**
     * Also receives the row binding, so the handler can call like or unLike on it without a
     * rebind.
     */
    var onLikeClick: ((PostResult.DetailsData, Int, ItemPostBinding) -> Unit)? = null
    var onMoreMenuClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    var onSaveImageClick: ((String) -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPostBinding {
        return ItemPostBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemPostBinding>,
        binding: ItemPostBinding,
        item: PostResult.DetailsData
    ) {
        binding.avatarView.avatarPaddingEnable = false
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.singleClick { onAvatarClick?.invoke(item) }
        // bindingAdapterPosition is read when the click happens, not at bind time, so it stays
        // correct if rows move afterwards.
        binding.btnMenu.singleClick { onMoreMenuClick?.invoke(item, holder.bindingAdapterPosition) }

        binding.tvName.text = item.nickName
        // VIP authors get a red-toned name; everyone else gets brown.
        val textColor =
            if (item.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C")
        binding.tvName.setTextColor(textColor)
        binding.tvLevel.text = "Lv%s".format(item.level)
        binding.tvTime.text = item.fmtTime()

        //ip
        binding.tvIP.text = "IP:%s".format(item.ipName)

//发布内容
        binding.tvContent.text = item.content
//发布的图片
        val data = item.picture.orEmpty()
        // The grid is hidden when picture is null or empty; both flags are set from the same test.
        binding.nineGridView.isGone = data.isEmpty()
        binding.nineGridView.isVisible = data.isNotEmpty()

        // A new adapter is built on every bind over this post's list; each cell loads centered
        // with 10dp converted to pixels.
        val adapter = PostImageAdapter(data) { view, item, position ->
            view.glideLoadCenter(item, view.dp2px(10.0f).toInt())
        }

        // Opens the viewer over the whole list at the tapped index, and forwards any save request
        // to onSaveImageClick.
        adapter.setOnItemViewClick { _, position ->
            ImageViewer.view(
                holder.itemView.context,
                data,
                position
            ) { url ->
                onSaveImageClick?.invoke(url)
            }
        }

        // A click on the extra view counts as a click on the whole post.
        adapter.setOnExtraViewClick {
            //设置多图类型item点击事件
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }

        binding.nineGridView.setAdapter(adapter)

        binding.viewPostTag.isGone = item.plateName.isNullOrEmpty()
        binding.tvPostTag.text = item.plateName.orEmpty()

        binding.tvViewsNum.text = item.viewsNum.toString()
        binding.tvCommentNum.text = item.commentNum.toString()
        binding.tvLikeNum.text = item.zanNum.toString()

        //这里要通过userID来判断
        val visible = item.userId != UserHelper.user?.id
        binding.btnFollow.isVisible = visible
        // A post already followed (isFocus) shows the unfollow image.
        if (item.isFocus) binding.btnFollow.setImageResource(R.drawable.btn_post_unfollow) else binding.btnFollow.setImageResource(
            R.drawable.btn_post_follow
        )

        binding.btnFollow.singleClick {
            onFollowClick?.invoke(item, holder.bindingAdapterPosition)
        }

        binding.viewLikeNum.singleClick {
            onLikeClick?.invoke(item, holder.bindingAdapterPosition, binding)
        }

        // Reset to visible, since like hides this icon during its animation and a recycled row may
        // still be in that state.
        binding.ivLike.visible()
        if (item.isZan) {
            binding.ivLike.setImageResource(R.drawable.ic_liked_num)
            binding.tvLikeNum.setTextColor("#F69547")
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_like_num)
            binding.tvLikeNum.setTextColor("#999999")
        }
    }
}
