/*
 * Loads the comment page at the activity's commentPageNum for postId and passes topId by name,
 * which fetchMoreComments omits.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun PostDetailActivity.fetchComments(): BaseResult<PostCommentResult> {
    // The third parameter keeps its default value
    return ApiHelper.communityApi.getCommentList(postId, commentPageNum, topId = topId)
}
