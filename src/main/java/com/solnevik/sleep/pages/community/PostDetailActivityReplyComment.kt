/*
 * Sends a reply to a comment and returns the wrapped result, typed as SecondaryComment. No
 * dispatcher switch happens here.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 回复评论
 */
internal suspend fun replyCommentResult(body: ReplyCommentBody): BaseResult<PostCommentResult.DetailsData.SecondaryComment> {
    return ApiHelper.communityApi.replyComment(body)
}
