/*
 * Extension helpers that restyle a comment row after its like state changes. Both read the count
 * from item.zanNum, so that field should already hold the new count.
 */
@file:JvmName("PostCommentItemBinderKt")

package com.solnevik.sleep.pages.community

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemPostCommentBinding
import com.solnevik.sleep.ktx.onAnimEnd

import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.visible

internal fun ItemPostCommentBinding.like(item : PostCommentResult.DetailsData){
    // The static icon is hidden while the animation plays. When the animation ends the icon is
    // shown again and the animation view is set to gone.
    ivLike.invisible()
    svgLikeView.visible()
    svgLikeView.startAnimation()
    svgLikeView.onAnimEnd{
        ivLike.visible()
        svgLikeView.gone()
    }
    ivLike.setImageResource(R.drawable.ic_liked_num)
    tvLikeNum.setTextColor("#F69547")
    tvLikeNum.text = "${item.zanNum}"
}

internal fun ItemPostCommentBinding.unLike(item : PostCommentResult.DetailsData){
    ivLike.visible()
    svgLikeView.gone()
    ivLike.setImageResource(R.drawable.ic_like_num)
    tvLikeNum.setTextColor("#999999")
    tvLikeNum.text = "${item.zanNum}"
}
