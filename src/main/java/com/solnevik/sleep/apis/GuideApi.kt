/*
 * Reports completion of the first and second in-app guide steps to the server. Both calls post an
 * empty NullBody by default, and only the first returns a RewardResult; the second carries no
 * payload.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.RewardResult

import retrofit2.http.Body
import retrofit2.http.POST

interface GuideApi {

    /**
     * 完成第一个指引
     * [/api/Main/CompleteOneGuide]
     */
    @POST("/api/Main/CompleteOneGuide")
    suspend fun completeOne(@Body body: NullBody = NullBody()): BaseResult<RewardResult>

    /**
     * 完成第二个指引
     * [/api/Main/CompleteTwoGuide]
     */
    @POST("/api/Main/CompleteTwoGuide")
    suspend fun completeTwo(@Body body: NullBody = NullBody()): BaseResult<Unit>

}
