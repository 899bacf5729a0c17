/*
 * Fetches the detail of the activity's postId and returns the API result without checking it for
 * failure.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun PostDetailActivity.fetchDetail(): BaseResult<PostDetailResult> {
    return ApiHelper.communityApi.getPostDetail(postId)
}
