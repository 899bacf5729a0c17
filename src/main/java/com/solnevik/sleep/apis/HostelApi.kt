/*
 * Declares the Retrofit service for the cat hostel: hostel and gold data, rooms and their
 * decorations, the mall and its prop section, purchases, tip collection and hostel upgrades. Each
 * suspend method sends one request to its root-relative path and resumes with the decoded
 * BaseResult. Several endpoints return a bare list inside the wrapper instead of a result object.
 * getMallClass and getPropClass both return MallClassResult lists, and getMallDetail and
 * getPropData both take a main class id and a class id and return MallDetailResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.MallClassResult
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.beans.resp.ReceiveTipResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.beans.resp.UpgradeHostelResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The query names here are capitalised (Id, MainClassId, ClassId, Page, Rows) and are sent as
 * written, unlike the lowercase id used by the dormitory service. The paging defaults differ.
 * getMallDetail needs an explicit page and sends Rows=10 unless told otherwise. getPropData
 * defaults to Page=1 and Rows=100, so a call with only the two class ids asks for the first 100
 * props. receiveTip and upgrade post an empty NullBody by default.
 */
interface HostelApi {

    /**
     * 获取猫猫旅馆
     * [/api/Main/GetHotelData]
     */
    @GET("/api/Main/GetHotelData")
    suspend fun get(): BaseResult<HostelResult>

    /**
     * 获取当前金币数量
     * [/api/Main/GetGoldNum]
     */
    @GET("/api/Main/GetGoldNum")
    suspend fun getGoldNum(): BaseResult<GoldNumResult>

    /**
     * 获取旅馆房间
     * [/api/Main/GetHotelRoomData]
     */
    @GET("/api/Main/GetHotelRoomData")
    suspend fun getRoomList(): BaseResult<List<RoomResult>>

    /**
     * 获取旅馆房间详情
     * [/api/Main/GetHotelRoomDataDetails]
     */
    @GET("/api/Main/GetHotelRoomDataDetails")
    suspend fun getRoomDetail(@Query("Id") id: String): BaseResult<RoomResult>

    /**
     * 获取可用的装饰
     * [/api/Main/GetRoomDecorationData]
     */
    @GET("/api/Main/GetRoomDecorationData")
    suspend fun getUnlockedDecor(): BaseResult<List<DecorResult>>

    /**
     * 保存房间装饰
     * [/api/Main/SaveRoomDecoration]
     */
    @POST("/api/Main/SaveRoomDecoration")
    suspend fun saveRoom(@Body body: SaveRoomBody): BaseResult<Unit>

    /**
     * 获取商城分类
     * [/api/Main/GetMallClass]
     */
    @GET("/api/Main/GetMallClass")
    suspend fun getMallClass(): BaseResult<List<MallClassResult>>

    /**
     * 获取商城数据
     * [/api/Main/GetMallData]
     */
    @GET("/api/Main/GetMallData")
    suspend fun getMallDetail(
        @Query("MainClassId") mainId: Int,
        @Query("ClassId") classId: Int,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10,

        ): BaseResult<MallDetailResult>

    /**
     * 获取商城道具分类
     * [/api/Main/GetMallPropsClass]
     */
    @GET("/api/Main/GetMallPropsClass")
    suspend fun getPropClass(): BaseResult<List<MallClassResult>>

    /**
     * 获取商城道具数据
     * [/api/Main/GetMallPropsData]
     */
    @GET("/api/Main/GetMallPropsData")
    suspend fun getPropData(
        @Query("MainClassId") mainId: Int,
        @Query("ClassId") classId: Int,
        @Query("Page") page: Int = 1,
        @Query("Rows") rows: Int = 100,

        ): BaseResult<MallDetailResult>

    /**
     * 购买商品
     * [/api/Main/Buy]
     */
    @POST("/api/Main/Buy")
    suspend fun buy(@Body body: BuyMaterialsBody): BaseResult<Unit>

    /**
     * 领取猫猫的小费
     * [/api/Main/ReceiveTip]
     */
    @POST("/api/Main/ReceiveTip")
    suspend fun receiveTip(@Body body: NullBody = NullBody()): BaseResult<ReceiveTipResult>

    /**
     * 升级猫猫旅馆
     * [/api/Main/UpHotelLevel]
     */
    @POST("/api/Main/UpHotelLevel")
    suspend fun upgrade(@Body body: NullBody = NullBody()): BaseResult<UpgradeHostelResult>
}
