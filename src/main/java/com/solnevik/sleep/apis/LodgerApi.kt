/*
 * Declares the Retrofit service for hostel guests: main-screen counts, guest types and the guest
 * list for each type, and the waiting queue. It also checks a guest in, collects guest rewards one
 * at a time or for a whole room, and marks an item read. Each suspend method makes one request and
 * resumes with the decoded BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.beans.resp.CheckInResult
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.beans.resp.LodgerListResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.beans.resp.MainLodgerResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * receiveAward and checkIn both take a QueueIdBody. receiveAllAward takes a RoomIdBody but returns
 * the same GuestAwardResult type as a single claim. getList sends TypeId as a Long query
 * parameter, and getTypes and getQueue return bare lists inside the wrapper.
 */
interface LodgerApi {

    /**
     * 获取所有主界面需要的数量
     * [/api/Main/GetIndexData]
     */
    @GET("/api/Main/GetIndexData")
    suspend fun getMainNum(): BaseResult<MainLodgerResult>

    /**
     * 获取房客类型
     * [/api/Main/GetGuestType]
     */
    @GET("/api/Main/GetGuestType")
    suspend fun getTypes(): BaseResult<List<LodgerTypeResult>>

    /**
     * 获取房客详情
     * [/api/Main/GetGuestList]
     */
    @GET("/api/Main/GetGuestList")
    suspend fun getList(@Query("TypeId") typeId: Long): BaseResult<LodgerListResult>

    /**
     * 获取房客奖励
     * [/api/Main/ReceiveGuestAward]
     */
    @POST("/api/Main/ReceiveGuestAward")
    suspend fun receiveAward(@Body body: QueueIdBody): BaseResult<GuestAwardResult>

    /**
     * 一键领取
     * [/api/Main/BatchReceiveGuestAward]
     */
    @POST("/api/Main/BatchReceiveGuestAward")
    suspend fun receiveAllAward(@Body body: RoomIdBody): BaseResult<GuestAwardResult>

    /**
     * 拖入房客
     * [/api/Main/SaveGuestData]
     */
    @POST("/api/Main/SaveGuestData")
    suspend fun checkIn(@Body body: QueueIdBody): BaseResult<CheckInResult>

    /**
     * 获取可接待队列
     * [/api/Main/GetGuestQueue]
     */
    @GET("/api/Main/GetGuestQueue")
    suspend fun getQueue(): BaseResult<List<LodgerQueueResult>>

    /**
     * 设置已读
     * [/api/Main/SetRead]
     */
    @POST("/api/Main/SetRead")
    suspend fun setRead(@Body body: IdBody): BaseResult<Unit>
}
