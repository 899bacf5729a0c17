/*
 * Forwards an id body to the community API's delComment and returns its result unchanged.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun delCommentRequest(body: IdBody): BaseResult<Unit> {
    return ApiHelper.communityApi.delComment(body)
}
