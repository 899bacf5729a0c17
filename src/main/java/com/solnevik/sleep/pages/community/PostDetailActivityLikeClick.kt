/*
 * Likes or unlikes the post on the IO dispatcher. Only a successful response changes local state,
 * after which the like view is rebound and a post refresh event is raised.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.ktx.showTopToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 点赞接口
 */
internal suspend fun PostDetailActivity.likeClick(
    item: PostDetailResult.DetailsData,
    activity: PostDetailActivity,
    body: PostLikeBody
) {

    val result = withContext(Dispatchers.IO) {
        likeResult(item, body)
    }
    if (result.respIsFail()) {
        showTopToast(result.msg)
        return
    }
    // isZan still holds the value that likeResult branched on.
    if (item.isZan) {
        item.unlike()
        activity.unLike()
    } else {
        item.like()
        activity.like()
    }
    activity.bindLikeView()
    activity.notifyPostRefreshEvent()
}
