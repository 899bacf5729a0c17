/*
 * Shows a chum-circle notice whose content marks parts with angle brackets, and colours the text
 * inside each pair differently from the text around it. A single left-to-right pass over the
 * characters builds a Spanny, and the brackets themselves never reach the screen.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.databinding.ItemChumCircleNewMemberBinding
import com.solnevik.sleep.helpers.LogHelper

class ChumCircleNewMemberItemBinder :
    ViewBindingItemBinder<DormitoryCircleResult.ChatData, ItemChumCircleNewMemberBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemChumCircleNewMemberBinding = ItemChumCircleNewMemberBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemChumCircleNewMemberBinding>,
        binding: ItemChumCircleNewMemberBinding,
        item: DormitoryCircleResult.ChatData
    ) {

        // Cleared first, so a recycled row whose new item has null content shows nothing instead
        // of the previous message.
        binding.tvContent.setText("")
        // Doubled brackets are collapsed before parsing, so "<<Tom>>" and "<Tom>" give the same
        // result.
        item.content?.let { msg ->

            val newContent = msg.replace("<<", "<").replace(">>", ">")
            LogHelper.debug("newContent -- $newContent")

            var tempStr = StringBuilder()
            val spanny = Spanny()

            // Characters pile up in tempStr: a "<" flushes them in #6D574B and a ">" flushes them
            // in #51578F. For "Hi <Tom> joined", "Hi " is flushed at "<", "Tom" is flushed at ">",
            // and " joined" is left over for the check below.
            for (char in newContent) {
                if (char.toString() == "<") {
                    spanny.append(tempStr.toString(), ForegroundColorSpan(Color.parseColor("#6D574B")))
                    LogHelper.debug("onBindViewHolder - text = ${tempStr.toString()}")
                    tempStr.clear()
                } else if (char.toString() == ">") {
                    spanny.append(tempStr.toString(), ForegroundColorSpan(Color.parseColor("#51578F")))
                    LogHelper.debug("onBindViewHolder - colorText = ${tempStr.toString()}")
                    tempStr.clear()
                } else {
                    tempStr.append(char.toString())
                }

            }
            // Text after the last bracket is flushed here in the outside colour, and so is text
            // after an unclosed "<".
            if (tempStr.isNotEmpty()) {
                spanny.append(tempStr.toString(), ForegroundColorSpan(Color.parseColor("#6D574B")))
                LogHelper.debug("onBindViewHolder - text = ${tempStr.toString()}")
                tempStr.clear()
            }

            binding.tvContent.setText(spanny)
        }

    }


}
