/*
 * Binds one row of the user's own post list: header, text, image grid, counters and like state.
 * Taps are forwarded through nullable callbacks, and each reads holder.bindingAdapterPosition when
 * the tap happens. Image taps open ImageViewer over the whole picture list, and its save action
 * feeds onSaveImageClick. The like tap also passes the row binding, so the handler can change the
 * icon and count in place.
 */
package com.solnevik.sleep.pages.community.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.databinding.ItemMinePostBinding
import com.solnevik.sleep.helpers.ImageViewer
import com.solnevik.sleep.ktx.glideLoadCenter
import com.solnevik.sleep.pages.community.PostImageAdapter
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick
import me.simple.ui.dp2px

class MinePostItemBinder :
    ViewBindingItemBinder<PostResult.DetailsData, ItemMinePostBinding>() {

    //点赞
    var onLikeClick: ((PostResult.DetailsData, pos: Int, binding: ItemMinePostBinding) -> Unit)? =
        null
    /**
     * Gets the URL picked through the image viewer's save action; null ignores it.
     */
    var onSaveImageClick: ((imageUrl: String) -> Unit)? = null
    var onMoreMenuClick: ((PostResult.DetailsData, pos: Int) -> Unit)? =
        null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMinePostBinding {
        return ItemMinePostBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemMinePostBinding>,
        binding: ItemMinePostBinding,
        item: PostResult.DetailsData
    ) {
        binding.apply {
            avatarView.avatarPaddingEnable = false
            avatarView.loadAvatar(item.headimgurl)
            avatarView.loadBorder(item.pictureFrame)
            tvName.text = item.nickName
            val textColor = if (item.isVip) {
                Color.parseColor("#EF7E7E")
            } else {
                Color.parseColor("#71594C")
            }
            tvName.setTextColor(textColor)
            tvLevel.text = String.format("Lv%s", item.level)
            tvTime.text = item.fmtTime()
            tvIP.text = String.format("IP:%s", item.ipName)
            tvContent.text = item.content
            //更多
            btnMenu.singleClick {
                // Reading the position at tap time keeps it right after rows above are added or
                // removed; it can be RecyclerView.NO_POSITION (-1) if the row is gone.
                onMoreMenuClick?.invoke(item, holder.bindingAdapterPosition)
            }
            // A null picture list becomes empty, so the grid shows no images.
            val picture = item.picture ?: emptyList()
            // A new adapter is made on each bind; the second argument is 10dp turned into pixels
            // for the current screen.
            val adapter = PostImageAdapter(picture) { imageView, imageUrl, _ ->
                imageView.glideLoadCenter(imageUrl, imageView.dp2px(10f).toInt())
            }
            // The tapped position indexes the same list given to the viewer, so it opens on the
            // image that was tapped.
            adapter.onItemViewClick = { _, position ->
                ImageViewer.view(holder.itemView.context, picture, position) { imageUrl ->
                    //保存图片
                    onSaveImageClick?.invoke(imageUrl)
                }
            }
            // Forwarded to onItemClick, which is not declared here, with the same position rule as
            // the other taps.
            adapter.onExtraViewClick = {
                onItemClick?.invoke(item, holder.bindingAdapterPosition)
            }
            nineGridView.adapter = adapter

            tvViewsNum.text = item.viewsNum.toString()
            tvCommentNum.text = item.commentNum.toString()
            tvLikeNum.text = item.zanNum.toString()
            // Both branches set the icon and the text color, so a recycled row never keeps the
            // like state of another post.
            if (item.isZan) {
                ivLike.setImageResource(R.drawable.ic_liked_num)
                tvLikeNum.setTextColor("#F69547")
            } else {
                ivLike.setImageResource(R.drawable.ic_like_num)
                tvLikeNum.setTextColor("#999999")
            }

            viewLikeNum.singleClick {
                //点赞
                onLikeClick?.invoke(item, holder.bindingAdapterPosition, binding)
            }
        }
    }

}
