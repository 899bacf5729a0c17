/*
 * Declares the Retrofit service for naps. It checks whether a nap is in progress, starts and stops
 * one, and records how the user felt afterwards. Each suspend method makes one request and resumes
 * with the decoded BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.beans.req.NapStatusBody
import com.solnevik.sleep.beans.resp.IsNapResult
import com.solnevik.sleep.beans.resp.NapResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * postStart and postEnd both decode into NapResult, while postStatus returns no payload.
 */
interface NapApi {

    /**
     * 获取小睡数据-是否有小睡状态
     * [/api/Main/GetIsSmallSleep]
     */
    @GET("/api/Main/GetIsSmallSleep")
    suspend fun isNap(): BaseResult<IsNapResult>

    /**
     * 结束小睡
     * [/api/Main/StopSmallSleep]
     */
    @POST("/api/Main/StopSmallSleep")
    suspend fun postEnd(@Body body: NapEndBody): BaseResult<NapResult>

    /**
     * 小睡
     * [/api/Main/StartSmallSleep]
     */
    @POST("/api/Main/StartSmallSleep")
    suspend fun postStart(@Body body: NapStartBody): BaseResult<NapResult>

    /**
     * 小睡结束吗精神状态
     * [/api/Main/SetSmallSleepQuality]
     */
    @POST("/api/Main/SetSmallSleepQuality")
    suspend fun postStatus(@Body body: NapStatusBody): BaseResult<Unit>
}
