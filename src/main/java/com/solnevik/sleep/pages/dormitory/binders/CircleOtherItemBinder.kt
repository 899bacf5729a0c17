/*
 * Draws another user's chat bubble in the dormitory circle, with avatar, optional medal image,
 * name, message, a bubble background and a long-press hook for reporting. Unlike the own-bubble
 * binder, text colour and padding come from extraData_2 whenever it exists, and the chat-box URL
 * is only checked once stretch_2 is non-empty. The loaded bitmap goes unmirrored to BubbleCache
 * together with stretch_2, and the result becomes the background only if the row still shows the
 * same item.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.databinding.ItemCircleOtherBinding
import com.solnevik.sleep.helpers.BubbleCache
import com.solnevik.sleep.ktx.loadBitmap
import me.simple.ktx.gone
import me.simple.ktx.setTextColor
import me.simple.ktx.visible

class CircleOtherItemBinder(val act: Activity) :
    ViewBindingItemBinder<DormitoryCircleResult.ChatData, ItemCircleOtherBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCircleOtherBinding =
        ItemCircleOtherBinding.inflate(inflater, parent, false)

    /**
     * The owner sets this to receive the content view, the item and the adapter position. When it
     * is null, a long press is still consumed but does nothing.
     */
    var onReportClick: ((View, DormitoryCircleResult.ChatData, Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCircleOtherBinding>,
        binding: ItemCircleOtherBinding,
        item: DormitoryCircleResult.ChatData,
    ) {

        binding.ivAvatar.loadAvatar(item.headimgurl)
        binding.ivAvatar.loadBorder(item.pictureFrame)

        val url = item.titlePicture
        if (!url.isNullOrEmpty()) {
            binding.ivMedal.visible()
            val context = binding.ivMedal.context
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(binding.ivMedal)
                .build()
            // Loads asynchronously into ivMedal, so the medal may appear after the rest of the
            // row.
            loader.enqueue(request)
        } else {
            binding.ivMedal.gone()
            // Clears any medal image left from an earlier item, in addition to hiding the view.
            binding.ivMedal.setImageResource(0)
        }

        binding.tvName.setText(item.nickName)
        binding.tvContent.setText(item.content)
        // A recycled row drops an earlier message's padding and the chat-box load it may still
        // wait for (that load checks the tag).
        binding.tvContent.tag = item
        binding.tvContent.setPadding(0, 0, 0, 0)

        val extraData = item.extraData_2
        if (extraData == null) {
            binding.tvContent.setTextColor("#6D574B")
            binding.tvContent.setBackgroundResource(R.drawable.ic_item_circle_other_9)
        } else {
            // 设置文字颜色
            binding.tvContent.setTextColor(extraData.textColor ?: "#6D574B")
            // 设置padding
            if (extraData.margin_2.isNotEmpty()) {
                // Uses the same margin order as the own-bubble binder: top, left, bottom, right in
                // margin_2 become left, top, right, bottom padding.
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
                binding.tvContent.setBackgroundResource(R.drawable.ic_item_circle_other_9)
            } else {
                // 获取聊天框网络地址
                val imgUrl = item.chatBoxPicture
                if (imgUrl.isNullOrEmpty()) {
                    binding.tvContent.setBackgroundResource(R.drawable.ic_item_circle_other_9)
                } else {
                    act.loadBitmap(imgUrl) { bm ->
                        if (binding.tvContent.tag != item) return@loadBitmap
                        // Unlike the own-bubble binder, the bitmap is not mirrored here before the
                        // stretch values are applied.
                        binding.tvContent.background = BubbleCache.get(act, bm, extraData.stretch_2)
                    }
                }
            }
        }

        holder.itemView.setOnLongClickListener {
            // The position is read when the press happens, not at bind time, so it follows later
            // moves. It can be RecyclerView.NO_POSITION while the row is being removed.
            onReportClick?.invoke(binding.tvContent, item, holder.bindingAdapterPosition)
            true
        }
    }
}
