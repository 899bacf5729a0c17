/*
 * Reads and saves the user's push notification settings through two Retrofit suspend calls.
 * savePushConfig declares its payload as Unit?, unlike the plain Unit used by the other services.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.PushConfigResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PushApis {
    /**
     * 获取推送设置
     *[/api/Main/GetPushConfig]
     */
    @GET("/api/Main/GetPushConfig")
    suspend fun getPushConfig() : BaseResult<PushConfigResult>

    /**
     * 保存推送设置
     * [/api/Main/SavePushConfig]
     */
    @POST("/api/Main/SavePushConfig")
    suspend fun savePushConfig(@Body body: PushConfigBody) : BaseResult<Unit?>
}
