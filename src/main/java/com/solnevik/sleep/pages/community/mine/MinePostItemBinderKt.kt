@file:JvmName("MinePostItemBinderKt")

package com.solnevik.sleep.pages.community.mine

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.databinding.ItemMinePostBinding
import com.solnevik.sleep.ktx.onAnimEnd
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.setTextColor
import me.simple.ktx.visible

/**
 * Twins of the ItemPostBinding ones in PostItemBinderKt.kt. Text is read from item, so the caller
 * must update zanNum first.
 */
fun ItemMinePostBinding.like(item: PostResult.DetailsData) {
    // The static icon stays hidden until the animation ends, then comes back.
    ivLike.invisible()
    svgLikeView.visible()
    svgLikeView.startAnimation()
    svgLikeView.onAnimEnd {
        ivLike.visible()
        svgLikeView.gone()
    }
    ivLike.setImageResource(R.drawable.ic_liked_num)
    tvLikeNum.setTextColor("#F69547")
    tvLikeNum.text = item.zanNum.toString()
}

fun ItemMinePostBinding.unLike(item: PostResult.DetailsData) {
    ivLike.visible()
    svgLikeView.gone()
    ivLike.setImageResource(R.drawable.ic_like_num)
    tvLikeNum.setTextColor("#999999")
    tvLikeNum.text = item.zanNum.toString()
}
