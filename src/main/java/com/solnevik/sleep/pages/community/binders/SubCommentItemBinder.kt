/*
 * Shows one nested reply under a comment as a single line of text: the author's nickname in one
 * color, then the reply content in another.
 */
package com.solnevik.sleep.pages.community.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemSubCommentBinding

class SubCommentItemBinder :
    ViewBindingItemBinder<PostCommentResult.DetailsData.SecondaryComment, ItemSubCommentBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSubCommentBinding {
        return ItemSubCommentBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSubCommentBinding>,
        binding: ItemSubCommentBinding,
        item: PostCommentResult.DetailsData.SecondaryComment
    ) {
        // Each Spanny append colors only the text it adds. String.format turns content "hi" into
        // ":hi", so the row reads "name:hi" and the colon takes the content's color, not the
        // name's.
        binding.tvItem.text = Spanny()
            .append(item.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
            .append(String.format(":%s", item.content), ForegroundColorSpan(Color.parseColor("#452D1F")))
    }
}
