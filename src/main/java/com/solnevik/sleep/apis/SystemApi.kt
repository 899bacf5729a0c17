/*
 * Groups app-level endpoints as a Retrofit interface of independent suspend calls: inbox messages,
 * treasure-chest data and its unread marker, activities, weather, area codes, agreements, calendar
 * data, config and an encouragement reward. Most results arrive wrapped in BaseResult. getConfig
 * and getCalendarData instead return the raw OkHttp ResponseBody, which skips that envelope. Their
 * callers parse the bytes themselves and close the body once it is read.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.ActivityIsReadBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.UTokenBody
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.beans.resp.BoxNewResult
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.beans.resp.GetAgreementResult
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.WeatherResult
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getMsgList sends pageIndex as Page and sends Rows with a default of 10, so a call given only a
 * page index asks for ten items. The NullBody() defaults on setBoxRead and getEncourageReward let
 * callers post with no arguments while the request still carries a body. getWeather sends
 * longitude as Lng and latitude as Lat. Both are Double, so swapping the two arguments compiles
 * but queries the wrong place.
 */
interface SystemApi {
    /**
     * 获取消息列表
     */
    @GET("/api/Main/GetInteractiveMsg")
    suspend fun getMsgList(
        @Query("Page") pageIndex: Int,
        @Query("Rows") pageSize: Int = 10
    ): BaseResult<MsgResult>

    /**
     * 获取宝箱数据
     */
    @GET("/api/Main/GetTreasureChestData")
    suspend fun getBox(): BaseResult<BoxResult>

    /**
     * 设置宝箱已读
     */
    @POST("/api/Main/SetTreasureChestStatus")
    suspend fun setBoxRead(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 获取宝箱小红点
     */
    @GET("/api/Main/GetTreasureChestNewLabel")
    suspend fun getBoxNew(): BaseResult<BoxNewResult>

    /**
     * 获取配置
     */
    @GET("/api/Main/GetSysConfig")
    suspend fun getConfig(): ResponseBody

    /**
     * 获取活动列表
     */
    @GET("/api/Main/GetActivityList")
    suspend fun getActivityList(): BaseResult<ActivityResult>

    /**
     * 绑定uToken
     */
    @POST("/api/Main/BindingUToken")
    suspend fun bindUToken(@Body body: UTokenBody): BaseResult<Unit>

    /**
     * 活动已读
     */
    @POST("/api/Main/SetActivityRead")
    suspend fun postActivityIsRead(@Body body: ActivityIsReadBody): BaseResult<Unit>

    /**
     * 获取天气
     * [lng] 经度
     * [lat] 纬度
     */
    @GET("/api/Main/GetWeather")
    suspend fun getWeather(
        @Query("Lng") lng: Double,
        @Query("Lat") lat: Double
    ): BaseResult<WeatherResult>

    /**
     * 获取区号
     */
    @GET("/api/Main/GetPhoneAreaCode")
    suspend fun getAreaCode(): BaseResult<AreaCodeResult>

    /**
     * 获取协议
     */
    @GET("/api/Main/GetAgreement")
    suspend fun getAgreement(): BaseResult<GetAgreementResult>

    /**
     * 获取日历信息
     */
    @GET("/api/Main/GetCalendarData")
    suspend fun getCalendarData(): ResponseBody

    /**
     * 获取鼓励奖励
     */
    @POST("/api/Main/HighlyPraise")
    suspend fun getEncourageReward(
        @Body body: NullBody = NullBody()
    ): BaseResult<RewardResult>
}
