/*
 * Retrofit suspend endpoints for donations and related offers. They cover donation and VIP data,
 * creating a donation order and checking its payment status, the daily claim, and spell order
 * lookup and matching. They also fetch the spell float, micro window, detainment and privilege
 * data. Every response comes wrapped in BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.resp.CheckPayStatusResult
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.beans.resp.ReceiveEveryDayResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.SpellOrder
import com.solnevik.sleep.beans.resp.SpellOrderData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * matchSpell defaults its body to a fresh NullBody, so callers may pass nothing while a POST body
 * is still serialized; the other POSTs need an explicit body.
 */
interface AwardApi {

    @GET("/api/Main/GetDonateData")
    suspend fun get(): BaseResult<DonateDataResult>

    @POST("/api/Main/CreateDonateOrder")
    suspend fun createOrder(@Body body: CreateOrderBody): BaseResult<CreateOrderResult>

    /**
     * The status is queried with an OrderIdBody, a different body type from the CreateOrderBody
     * that creates the order.
     */
    @POST("/api/Main/GetDonateOrderStatus")
    suspend fun checkPayStatus(@Body body: OrderIdBody): BaseResult<CheckPayStatusResult>

    /**
     * Decoded into the same DonateDataResult type as get().
     */
    @GET("/api/Main/GetVipData")
    suspend fun getVipData(): BaseResult<DonateDataResult>

    //每日领取
    @POST("/api/Main/ReceiveDonateDailyData")
    suspend fun receiveEveryDay(@Body body: LongIdBody): BaseResult<ReceiveEveryDayResult>

    //获取自己的匹配订单
    @GET("/api/Main/GetSpellOrderData")
    suspend fun getSpellOrder(): BaseResult<SpellOrder>

    //匹配拼单
    @POST("/api/Main/MatchingSpellOrder")
    suspend fun matchSpell(@Body body: NullBody = NullBody()): BaseResult<SpellOrderData>

    //拼单弹层
    @GET("/api/Main/GetSpellOrderDataWindow")
    suspend fun getSpellFloat(): BaseResult<SpellFloatResult>

    //微支付窗口
    @GET("/api/Main/GetMicroPaymentsWindow")
    suspend fun getMicroWindow(): BaseResult<MicroWindowResult>

    //挽留弹层
    @GET("/api/Main/GetPeopleNumOpenSpell")
    suspend fun getDetainmentData(): BaseResult<DetainmentDataResult>

    //特权数据
    @GET("/api/Main/GetBreederPrivilegeData")
    suspend fun getPrivilegeData(): BaseResult<PrivilegeDataResult>
}
