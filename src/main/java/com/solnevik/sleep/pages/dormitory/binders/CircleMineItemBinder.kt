/*
 * Draws the user's own chat bubble in the dormitory circle, with avatar, message text and a bubble
 * background. The background stays a default nine-patch unless the item has a chat-box URL, an
 * extraData_2 and a non-empty stretch_2. In that case the image is loaded through the Activity,
 * mirrored left to right and built into a nine-patch drawable. Text colour and padding are reset
 * on every bind, and extraData_2 overrides them only when a chat-box URL is present.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.NinePatchBuilder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.databinding.ItemCircleMineBinding
import com.solnevik.sleep.ktx.loadBitmap
import me.simple.ktx.setTextColor

class CircleMineItemBinder(private val act: Activity) :
    ViewBindingItemBinder<DormitoryCircleResult.ChatData, ItemCircleMineBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCircleMineBinding =
        ItemCircleMineBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCircleMineBinding>,
        binding: ItemCircleMineBinding,
        item: DormitoryCircleResult.ChatData
    ) {
        // Captured for the resources the nine-patch builder needs inside the load callback.
        val context = holder.itemView.context

        binding.ivAvatar.loadAvatar(item.headimgurl)
        binding.ivAvatar.loadBorder(item.pictureFrame)


        binding.tvContent.text = item.content ?: ""
        // A recycled row drops an earlier message's text colour and padding, and the chat-box
        // load it may still wait for (that load checks the tag).
        binding.tvContent.tag = item
        // These resets come before any branch, so the default-background paths show this colour
        // with no padding.
        binding.tvContent.setTextColor("#6D574B")
        binding.tvContent.setPadding(0, 0, 0, 0)

        // 尝试拉边框
        val chatBoxPicture = item.chatBoxPicture
        if (chatBoxPicture.isNullOrEmpty()) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_item_circle_mine_9)
        } else {
            val extraData = item.extraData_2
            if (extraData == null) {
                binding.tvContent.setBackgroundResource(R.drawable.bg_item_circle_mine_9)
            } else {
                // 设置文字颜色
                extraData.textColor?.let {
                    binding.tvContent.setTextColor(it)
                }
                // 设置padding
                if (extraData.margin_2.isNotEmpty()) {
                    // margin_2 is read as top, left, bottom, right, so [10, 20, 30, 40] gives left
                    // 20, top 10, right 40 and bottom 30 pixels. Any non-empty list needs at least
                    // four entries.
                    binding.tvContent.setPadding(
                        extraData.margin_2[1],
                        extraData.margin_2[0],
                        extraData.margin_2[3],
                        extraData.margin_2[2]
                    )
                }
                // 拉边框
                if (extraData.stretch_2.isEmpty()) {
                    // 设置默认背景
                    binding.tvContent.setBackgroundResource(R.drawable.bg_item_circle_mine_9)
                } else {
                    // The background is replaced only after the bitmap loads, and only while the
                    // row still shows this message. Until then it keeps the background it had.
                    act.loadBitmap(chatBoxPicture) { bm ->
                        if (binding.tvContent.tag != item) return@loadBitmap
                        // 先翻转
                        val matrix = Matrix().apply { setScale(-1f, 1f) }
                        // Mirrors the loaded bitmap left to right, and the stretch offsets below
                        // are converted to match the mirrored copy.
                        val turnBitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
                        // 再拉边
                        val builder = NinePatchBuilder(context.resources, turnBitmap)
                        val rightStretch = extraData.stretch_2[2]
                        val bottomStretch = extraData.stretch_2[3]
                        // stretch_2 is read as left offset, top offset, width and height in the
                        // unmirrored image. With a bitmap width of 120 and [30, 20, 10, 15],
                        // source columns 30 to 39 sit at 80 to 89 after mirroring, so 80 and 10
                        // are passed for x and 20 and 15 are passed for y.
                        builder.addXRegion(turnBitmap.width - extraData.stretch_2[0] - rightStretch, rightStretch)
                        builder.addYRegion(extraData.stretch_2[1], bottomStretch)
                        val drawable = builder.build()
                        binding.tvContent.background = drawable
                    }
                }
            }
        }

    }

}
