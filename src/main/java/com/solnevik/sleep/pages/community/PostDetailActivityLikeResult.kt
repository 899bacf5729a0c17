/*
 * Chooses the endpoint from the post's current like state: isZan true calls unLike and false calls
 * like. The caller flips isZan only afterwards.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 点赞/取消点赞接口
 */
internal suspend fun likeResult(
    item: PostDetailResult.DetailsData,
    body: PostLikeBody
): BaseResult<Unit> {
    return if (item.isZan) {
        ApiHelper.communityApi.unLike(body)
    } else {
        ApiHelper.communityApi.like(body)
    }
}
