/*
 * Toggles a like on a comment: when item.isZan is true it calls unLike, otherwise like. It sends
 * the same body either way and returns that result.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun requestCommentLike(item: PostCommentResult.DetailsData, body: PostLikeBody): BaseResult<Unit> {
    return if (item.isZan) {
        ApiHelper.communityApi.unLike(body)
    } else {
        ApiHelper.communityApi.like(body)
    }
}
