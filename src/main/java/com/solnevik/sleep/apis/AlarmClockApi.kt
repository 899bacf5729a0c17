/*
 * Retrofit suspend endpoints for alarm clocks: saving a clock time, fetching sounds, and unlocking
 * a sound identified by a LongIdBody.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.SaveClockBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * saveClock and buySound return BaseResult<Unit>, so no payload comes back beyond the wrapper.
 */
interface AlarmClockApi {
    //保存闹钟
    @POST("/api/Main/SaveClockTime")
    suspend fun saveClock(@Body body: SaveClockBody): BaseResult<Unit>

    //铃声仓库
    @GET("/api/Main/GetClockData")
    suspend fun getSounds(): BaseResult<AlarmClockSoundsResult>

    //购买铃声
    @POST("/api/Main/UnlockClock")
    suspend fun buySound(@Body body: LongIdBody): BaseResult<Unit>
}
