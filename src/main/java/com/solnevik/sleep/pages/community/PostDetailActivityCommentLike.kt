/*
 * Likes or unlikes a comment through a request run on the IO dispatcher. On failure it shows the
 * returned message and changes nothing locally.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.databinding.ItemPostCommentBinding
import com.solnevik.sleep.ktx.showTopToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 点赞评论接口
 * @param item 评论
 * @param binding 评论布局
 */
internal suspend fun commentLike(
    item: PostCommentResult.DetailsData,
    binding: ItemPostCommentBinding,
    body: PostLikeBody
) {

    val result = withContext(Dispatchers.IO) {
        requestCommentLike(item, body)
    }
    if (result.respIsFail()) {
        showTopToast(result.msg)
        return
    }
    // Branches on isZan as it stood before this call, so a liked comment becomes unliked and the
    // reverse, in both the data and the row layout.
    if (item.isZan) {
        item.unlike()
        binding.unLike(item)
    } else {
        item.like()
        binding.like(item)
    }

}
