/*
 * Sends a new comment and returns the wrapped server result, typed as a comment's DetailsData. It
 * switches no dispatcher itself.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 发表评论
 */
internal suspend fun postCommentResult(body: PostCommentBody): BaseResult<PostCommentResult.DetailsData> {
    return ApiHelper.communityApi.postComment(body)
}
