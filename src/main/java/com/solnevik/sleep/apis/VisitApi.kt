/*
 * Declares the social endpoints as a Retrofit interface of independent, stateless suspend calls.
 * They browse other users, follow or unfollow them, like them, and view their rooms and guest
 * queues.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.VisitResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The three list calls page with Page and Rows, and Rows defaults to 10. getStroll's searchStr
 * defaults to null, and Retrofit leaves a null query value out of the URL, so an unfiltered call
 * sends no searchStr at all. getLodger's data is a bare List rather than a wrapper object. like,
 * follow and unfollow all take a UserIdBody.
 */
interface VisitApi {
    /**
     * 获取随机用户列表
     */
    @GET("/api/Main/GetRandomFriends")
    suspend fun getStroll(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10,
        @Query("searchStr") searchStr: String? = null
    ): BaseResult<VisitResult>

    /**
     * 获取关注列表
     */
    @GET("/api/Main/GetMyFocusData")
    suspend fun getMyFollow(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<VisitResult>

    /**
     * 获取室友列表
     */
    @GET("/api/Main/GetDormitoryFriends")
    suspend fun getFriends(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<VisitResult>


    /**
     * 点赞
     */
    @POST("/api/Main/SetZan")
    suspend fun like(@Body body: UserIdBody): BaseResult<Unit>

    /**
     * 获取他人房间
     */
    @GET("/api/Main/GetOtherHotelRoomData")
    suspend fun getHall(@Query("userId") userId: String): BaseResult<OthersHallResult>

    /**
     * 获取他人队列
     */
    @GET("/api/Main/GetOtherGuestQueue")
    suspend fun getLodger(@Query("userId") userId: String): BaseResult<List<LodgerQueueResult>>

    /**
     * 关注
     */
    @POST("/api/Main/SetFocus")
    suspend fun follow(@Body body: UserIdBody): BaseResult<Unit>

    /**
     * 取消关注
     */
    @POST("/api/Main/CancelFocus")
    suspend fun unfollow(@Body body: UserIdBody): BaseResult<Unit>
}
