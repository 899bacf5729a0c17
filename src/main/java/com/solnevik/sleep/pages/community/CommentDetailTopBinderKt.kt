/*
 * Extensions that switch the top comment row between liked and unliked without a rebind. They read
 * zanNum but never change it, so the caller must adjust the count before calling.
 */
@file:JvmName("CommentDetailTopBinderKt")

package com.solnevik.sleep.pages.community

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemCommentDetailTopBinding
import com.solnevik.sleep.ktx.onAnimEnd
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.visible

fun ItemCommentDetailTopBinding.like(
    item: PostCommentResult.DetailsData
) {
    ivLike.invisible()
    svgLikeView.visible()
    svgLikeView.startAnimation()
    // Until the animation ends, the plain icon stays invisible and keeps its space; after that the
    // icon returns and the animated view leaves the layout.
    svgLikeView.onAnimEnd {
        ivLike.visible()
        svgLikeView.gone()
    }
    ivLike.setImageResource(R.drawable.ic_liked_num)
    tvLikeNum.setTextColor("#F69547")
    //点赞数：String.valueOf()
    tvLikeNum.text = item.zanNum.toString()
}

fun ItemCommentDetailTopBinding.unLike(
    item: PostCommentResult.DetailsData
) {
    ivLike.visible()
    svgLikeView.gone()
    ivLike.setImageResource(R.drawable.ic_like_num)
    tvLikeNum.setTextColor("#999999")
    //点赞数：String.valueOf()
    tvLikeNum.text = item.zanNum.toString()
}
