/*
 * Declares the Retrofit service for the dormitory feature. It covers membership (create, join,
 * leave, remove members), dormitory info and lists, a backpack and mall, beds, avatar frames and
 * chat bubbles, the dormitory chat, reports, progress rewards and VIP gifting. Retrofit builds the
 * implementation from the annotations, so each suspend method makes one HTTP request and resumes
 * with the decoded BaseResult wrapper. GET methods send their arguments as query parameters, and
 * POST methods serialize one object as the request body. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and ignores any path the base URL carries.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.req.CreateDormitoryBody
import com.solnevik.sleep.beans.req.DormitoryRemoveMemberBody
import com.solnevik.sleep.beans.req.GetDormitoryListBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.req.JoinDormitoryBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.req.StringReportBody
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.req.UsePackageBody
import com.solnevik.sleep.beans.resp.AvatarBorderResult
import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.CheckCreateStatusResult
import com.solnevik.sleep.beans.resp.CircleUnReadNumResult
import com.solnevik.sleep.beans.resp.CreateDormitoryResult
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.DormitoryNumDataResult
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.beans.resp.GetDormitoryAwardResult
import com.solnevik.sleep.beans.resp.GetDormitoryDataResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.beans.resp.MyDormitoryResult
import com.solnevik.sleep.beans.resp.PackageClassifyResult
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.beans.resp.SendCircleMsgResult
import com.solnevik.sleep.beans.resp.ShopDataResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The interface holds no state, so its methods can be called in any order. For these suspend
 * methods, Retrofit throws an exception on a non-2xx HTTP status or a network error instead of
 * returning a BaseResult. Query names such as id, startTime, time, type and Rows are sent exactly
 * as written, so their case must match the server. Kotlin defaults only let callers leave an
 * argument out, and Retrofit still sends the value: getCircleList("d1", t, 0) requests Rows=20,
 * and remindSleep posts an empty NullBody. The two getCircleUnReadNum overloads call the same
 * endpoint, one with an id query and one without, and decode into different result types.
 */
interface DormitoryApi {

    /**
     * 获取我的宿舍信息
     * [/api/Main/GetMyDormitoryData]
     */
    @GET("/api/Main/GetMyDormitoryData")
    suspend fun getMyDormitory(): BaseResult<MyDormitoryResult>

    /**
     * 获取宿舍信息
     * [/api/Main/GetDormitoryData]
     */
    @GET("/api/Main/GetDormitoryData")
    suspend fun getInfo(@Query("id") id: String): BaseResult<DormitoryInfoResult>

    /**
     * 宿舍列表
     * [/api/Main/GetDormitoryList]
     */
    @POST("/api/Main/GetDormitoryList")
    suspend fun getList(@Body body: GetDormitoryListBody): BaseResult<DormitoryListResult>

    /**
     * 宿舍数量
     * [/api/Main/GetDormitoryPeopleNumData]
     */
    @GET("/api/Main/GetDormitoryPeopleNumData")
    suspend fun getNumData(): BaseResult<DormitoryNumDataResult>

    /**
     * 宿舍建立条件
     * [/api/Main/GetCreateDormitoryStatus]
     */
    @GET("/api/Main/GetCreateDormitoryStatus")
    suspend fun checkCreateStatus(): BaseResult<CheckCreateStatusResult>

    /**
     * 创建宿舍
     * [/api/Main/CreateOrUpdateDormitory]
     */
    @POST("/api/Main/CreateOrUpdateDormitory")
    suspend fun createOrUpdate(@Body body: CreateDormitoryBody): BaseResult<CreateDormitoryResult>

    /**
     * 加入宿舍
     * [/api/Main/JoinDormitory]
     */
    @POST("/api/Main/JoinDormitory")
    suspend fun join(@Body body: JoinDormitoryBody): BaseResult<CreateDormitoryResult>

    /**
     * 退出宿舍
     * [/api/Main/LogoutDormitory]
     */
    @POST("/api/Main/LogoutDormitory")
    suspend fun exit(@Body body: IdBody): BaseResult<Unit>

    /**
     * 移除成员
     * [/api/Main/DormitoryRemoveUser]
     */
    @POST("/api/Main/DormitoryRemoveUser")
    suspend fun removeMember(@Body body: DormitoryRemoveMemberBody): BaseResult<Unit>

    /**
     * 获取更新数据
     * [/api/Main/GetDormitoryUpdateData]
     */
    @GET("/api/Main/GetDormitoryUpdateData")
    suspend fun getData(@Query("id") id: String): BaseResult<GetDormitoryDataResult>

    /**
     * 获取宿舍背包分类
     * [/api/Main/GetBackType]
     */
    @GET("/api/Main/GetBackType")
    suspend fun getPackageClassify(): BaseResult<PackageClassifyResult>

    /**
     * 获取某个分类的背包
     * [/api/Main/GetBackData]
     */
    @GET("/api/Main/GetBackData")
    suspend fun getPackageData(@Query("typeId") typeId: Long): BaseResult<PackageDataResult>

    /**
     * 获取宿舍商城数据
     * [/api/Main/GetDormitoryMallList]
     */
    @GET("/api/Main/GetDormitoryMallList")
    suspend fun getShopData(): BaseResult<ShopDataResult>

    /**
     * 使用背包
     * [/api/Main/UseBackData]
     */
    @POST("/api/Main/UseBackData")
    suspend fun usePackage(@Body body: UsePackageBody): BaseResult<Unit>

    /**
     * 宿舍商城购买
     * [/api/Main/DormitoryMallBuy]
     */
    @POST("/api/Main/DormitoryMallBuy")
    suspend fun buy(@Body body: LongIdBody): BaseResult<Unit>

    /**
     * 宿舍标签
     * [/api/Main/GetDormitoryLabel]
     */
    @GET("/api/Main/GetDormitoryLabel")
    suspend fun getTags(): BaseResult<DormitoryTagResult>

    /**
     * 宿舍主页
     * [/api/Main/GetDormitoryIndex]
     */
    @GET("/api/Main/GetDormitoryIndex")
    suspend fun getDormitoryMain(@Query("id") id: String): BaseResult<DormitoryMainResult>

    /**
     * 宿舍周报
     * [/api/Main/GetDormitoryWeekly]
     */
    @GET("/api/Main/GetDormitoryWeekly")
    suspend fun getWeekPaper(
        @Query("id") id: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): BaseResult<DormitoryWeekPaperResult>

    /**
     * 催睡
     * [/api/Main/RemindSleep]
     */
    @POST("/api/Main/RemindSleep")
    suspend fun remindSleep(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 获取床铺弹框
     * [/api/Main/GetBedStore]
     */
    @GET("/api/Main/GetBedStore")
    suspend fun getBed(): BaseResult<BedResult>

    /**
     * 购买床铺
     * [/api/Main/BuyBedStore]
     */
    @POST("/api/Main/BuyBedStore")
    suspend fun buyBed(@Body body: BuyDressUpBody): BaseResult<BuyDressUpResult>

    /**
     * 部落聊天数据
     * [/api/Main/GetDormitoryChatData]
     */
    @GET("/api/Main/GetDormitoryChatData")
    suspend fun getCircleList(
        @Query("id") id: String,
        @Query("time") time: String,
        @Query("type") type: Int,
        @Query("Rows") rows: Int = 20
    ): BaseResult<DormitoryCircleResult>

    /**
     * 是否有新的消息
     * [/api/Main/GetDormitoryChatNoReadNum]
     */
    @GET("/api/Main/GetDormitoryChatNoReadNum")
    suspend fun getCircleUnReadNum(
        @Query("id") id: String
    ): BaseResult<CircleUnReadNumResult>

    /**
     * 是否有新的消息
     * [/api/Main/GetDormitoryChatNoReadNum]
     */
    @GET("/api/Main/GetDormitoryChatNoReadNum")
    suspend fun getCircleUnReadNum(): BaseResult<DormitoryCircleUnReadResult>

    /**
     * 发送部落信息
     * [/api/Main/SendChatData]
     */
    @POST("/api/Main/SendChatData")
    suspend fun sendCircleMsg(@Body body: SendCircleMsgBody): BaseResult<SendCircleMsgResult>

    /**
     * 头像框数据
     * [/api/Main/GetPictureFrame]
     */
    @GET("/api/Main/GetPictureFrame")
    suspend fun getAvatarBorderList(): BaseResult<AvatarBorderResult>

    /**
     * 使用头像框
     * [/api/Main/UsePictureFrame]
     */
    @POST("/api/Main/UsePictureFrame")
    suspend fun useAvatarBorder(@Body body: ItemsIdBody): BaseResult<Unit>

    /**
     * 取下头像框
     * [/api/Main/RemovePictureFrame]
     */
    @POST("/api/Main/RemovePictureFrame")
    suspend fun takeDownAvatarBorder(@Body body: ItemsIdBody): BaseResult<Unit>

    /**
     * 使用聊天框
     * [/api/Main/UseChatBoxPicture]
     */
    @POST("/api/Main/UseChatBoxPicture")
    suspend fun useBubble(@Body body: ItemsIdBody): BaseResult<Unit>

    /**
     * 取下聊天框
     * [/api/Main/RemoveChatBoxPicture]
     */
    @POST("/api/Main/RemoveChatBoxPicture")
    suspend fun takeDownBubble(@Body body: ItemsIdBody): BaseResult<Unit>

    /**
     * 举报
     * [/api/Main/ReportDormitory]
     */
    @POST("/api/Main/ReportDormitory")
    suspend fun report(@Body body: StringReportBody): BaseResult<Unit>

    /**
     * 举报部落信息
     * [/api/Main/ReportDormitoryChat]
     */
    @POST("/api/Main/ReportDormitoryChat")
    suspend fun reportMsg(@Body body: ReportBody): BaseResult<Unit>

    /**
     * 宿舍奖励
     * [/api/Main/GetDormitoryProgressReward]
     */
    @GET("/api/Main/GetDormitoryProgressReward")
    suspend fun getAwards(): BaseResult<DormitoryAwardsResult>

    /**
     * 领奖
     * [/api/Main/DormitoryProgressReward]
     */
    @POST("/api/Main/DormitoryProgressReward")
    suspend fun takeAward(@Body body: TakeDormitoryAwardBody): BaseResult<GetDormitoryAwardResult>

    /**
     * 获取赠送vip的数据
     * [/api/Main/GetGivingVipData]
     */
    @GET("/api/Main/GetGivingVipData")
    suspend fun getGivingVipData(): BaseResult<GivingVipDataResult>

    /**
     * 是否能赠送vip
     * [/api/Main/IsGivingVip]
     */
    @GET("/api/Main/IsGivingVip")
    suspend fun isGivingVip(): BaseResult<IsGivingVipResult>
}
