/*
 * Picks the request from the current follow state: isFocus true sends unfollow and false sends
 * follow, both with the same body.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 关注/取关
 */
internal suspend fun followResult(
    item: PostDetailResult.DetailsData,
    body: UserIdBody
): BaseResult<Unit> {
    return if (item.isFocus) {
        ApiHelper.visitApi.unfollow(body)
    } else {
        ApiHelper.visitApi.follow(body)
    }
}
