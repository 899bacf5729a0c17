/*
 * Toggles following of the post's author on the IO dispatcher, then updates isFocus and the follow
 * view and raises the post refresh event.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.ktx.showTopToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 关注接口
 */
internal suspend fun PostDetailActivity.followClick(
    item: PostDetailResult.DetailsData,
    activity: PostDetailActivity,
    body: UserIdBody
) {

    val result = withContext(Dispatchers.IO) {
        followResult(item, body)
    }
    if (result.respIsFail()) {
        showTopToast(result.msg)
        return
    }
    // Flipped only after success, since followResult reads isFocus to pick follow or unfollow.
    item.isFocus = !item.isFocus
    activity.bindFollowView()
    activity.notifyPostRefreshEvent()
}
