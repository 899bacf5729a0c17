/*
 * Requests the comment page numbered commentPageNum for postId without topId; the page number is
 * read from the activity, not kept here.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun PostDetailActivity.fetchMoreComments(): BaseResult<PostCommentResult> {
    return ApiHelper.communityApi.getCommentList(postId, commentPageNum)
}
