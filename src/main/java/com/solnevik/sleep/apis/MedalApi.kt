/*
 * Declares the Retrofit service for medals: fetching the medal list, checking for unread medals,
 * and marking, wearing or removing one medal. Each suspend method sends one request to its
 * root-relative path and resumes with the decoded BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.CheckMedalReadResult
import com.solnevik.sleep.beans.resp.MedalListResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * setRead, wear and takeDown all post a LongIdBody and expect no payload beyond the wrapper.
 */
interface MedalApi {

    /**
     * 获取勋章列表
     * [/api/Main/GetAchievementData]
     */
    @GET("/api/Main/GetAchievementData")
    suspend fun getList(): BaseResult<MedalListResult>

    /**
     * 是否有未读的勋章
     * [/api/Main/GetAchievementIsRead]
     */
    @GET("/api/Main/GetAchievementIsRead")
    suspend fun checkIsRead(): BaseResult<CheckMedalReadResult>

    /**
     * 设置已读
     * [/api/Main/ReadAchievement]
     */
    @POST("/api/Main/ReadAchievement")
    suspend fun setRead(@Body body: LongIdBody): BaseResult<Unit>

    /**
     * 装备勋章
     * [/api/Main/WearAchievement]
     */
    @POST("/api/Main/WearAchievement")
    suspend fun wear(@Body body: LongIdBody): BaseResult<Unit>

    /**
     * 取下勋章
     * [/api/Main/TakeOffAchievement]
     */
    @POST("/api/Main/TakeOffAchievement")
    suspend fun takeDown(@Body body: LongIdBody): BaseResult<Unit>
}
