/*
 * Declares the sleep-session endpoints as a Retrofit interface. Retrofit generates the
 * implementation at runtime, and each suspend method performs one HTTP call and returns the
 * decoded BaseResult envelope. The calls cover setup (mode, target, patterns), the session itself
 * (start, interrupt, stop, fail, cancel, status and quality reports), and the rewards and
 * improvement-plan data that are read or claimed. The interface holds no state and imposes no call
 * order of its own. A failing HTTP status or a network error comes out as an exception thrown from
 * the suspending call, not as a returned result.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.CancelSleepBody
import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.beans.req.EndSleepBody
import com.solnevik.sleep.beans.req.FailSleepBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.ReportStatusBody
import com.solnevik.sleep.beans.req.SaveModelBody
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.beans.req.SleepModelBody
import com.solnevik.sleep.beans.req.StartSleepBody
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.resp.CheckTaskInterruptResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.EstimateRewardResult
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.beans.resp.PlanRewardResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.SleepModelResult
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.beans.resp.StartSleepResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.beans.resp.WhiteListResult
import com.solnevik.sleep.helpers.CalendarHelper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the configured base
 * URL and drops any path segment that base URL carries. Defaults are evaluated again on each call
 * that omits them. getEstimateReward and checkTaskInterrupt therefore call
 * CalendarHelper.getCurrentTime() at the moment of the request. The New session calls get a fresh
 * TimeBody(), and receiveSharePlanReward gets a fresh NullBody(). reportStatus and
 * postSleepQuality take the same ReportStatusBody type but post to different paths, so only the
 * chosen method decides which endpoint receives it.
 */
interface SleepApi {
    /**
     * 上报失败
     */
    @POST("/api/Main/Sleepfail")
    suspend fun fail(@Body body: FailSleepBody): BaseResult<RewardResult>

    /**
     * 强惩时间上报取消睡眠
     */
    @POST("/api/Main/SleepCancel")
    suspend fun cancel(@Body body: CancelSleepBody): BaseResult<RewardResult>

    /**
     * 提前退出睡眠
     */
    @POST("/api/Main/StopSleep")
    suspend fun end(@Body body: EndSleepBody): BaseResult<RewardResult>

    /**
     * 获取当前睡眠模式
     */
    @GET("/api/Main/GetSleepQuality")
    suspend fun getModel(): BaseResult<SleepModelResult>

    /**
     * 修改当前睡眠模式
     */
    @POST("/api/Main/UpdateSelfDisciplineMode")
    suspend fun modifyModel(@Body body: SleepModelBody): BaseResult<Unit>

    /**
     * 获取本周睡眠
     */
    @GET("/api/Main/GetThisWeekSleepData")
    suspend fun getWeekData(): BaseResult<SleepWeekDataResult>

    /**
     * 获取睡眠目标
     */
    @GET("/api/Main/GetSleepTarget")
    suspend fun getTarget(): BaseResult<TargetResult>

    /**
     * 修改睡眠目标
     */
    @POST("/api/Main/UpdateSleepTarget")
    suspend fun saveTarget(@Body body: SaveTargetBody): BaseResult<Unit>

    /**
     * 获取预计奖励
     */
    @GET("/api/Main/GetRewardData")
    suspend fun getEstimateReward(
        @Query("time") time: String = CalendarHelper.getCurrentTime()
    ): BaseResult<EstimateRewardResult>

    /**
     * 获取改善计划
     */
    @GET("/api/Main/GetSleepFiveDaysPlanData")
    suspend fun getImprovePlan(): BaseResult<ImprovePlanResult>

    /**
     * 领取计划奖励
     */
    @POST("/api/Main/ReceiveSleepFiveDaysPlan")
    suspend fun receivePlanReward(@Body body: DaysBody): BaseResult<PlanRewardResult>

    /**
     * 领取分享计划奖励
     */
    @POST("/api/Main/FiveDaysShare")
    suspend fun receiveSharePlanReward(
        @Body body: NullBody = NullBody()
    ): BaseResult<PlanRewardResult>

    /**
     * 保存睡眠模式
     */
    @POST("/api/Main/SaveSleepPatterns")
    suspend fun saveModel(@Body body: SaveModelBody): BaseResult<Unit>

    /**
     * 上报状态
     */
    @POST("/api/Main/SetRealEndTime")
    suspend fun reportStatus(@Body body: ReportStatusBody): BaseResult<Unit>

    /**
     * 上报睡眠质量
     */
    @POST("/api/Main/SetSleepQuality")
    suspend fun postSleepQuality(@Body body: ReportStatusBody): BaseResult<Unit>

    /**
     * 开始睡眠
     */
    @POST("/api/Main/StartSleep")
    suspend fun postStart(@Body body: StartSleepBody): BaseResult<StartSleepResult>

    /**
     * 开始新睡眠
     */
    @POST("/api/Main/StartSleepNew")
    suspend fun postStartNew(
        @Body body: TimeBody = TimeBody()
    ): BaseResult<StartSleepNewResult>

    /**
     * 开始睡眠后 乱动中断
     */
    @POST("/api/Main/SleepfailNew")
    suspend fun postTaskInterrupt(
        @Body body: TimeBody = TimeBody()
    ): BaseResult<TaskInterruptResult>

    /**
     * 结束睡眠
     */
    @POST("/api/Main/StopSleepNew")
    suspend fun postStopNew(
        @Body body: TimeBody = TimeBody()
    ): BaseResult<StopSleepResult>

    /**
     * 当前是否有睡眠任务终止
     */
    @GET("/api/Main/GetIsSleepfail")
    suspend fun checkTaskInterrupt(
        @Query("time") time: String = CalendarHelper.getCurrentTime()
    ): BaseResult<CheckTaskInterruptResult>

    /**
     * 获取梦境球数据
     */
    @GET("/api/Main/GetSleepStorageData")
    suspend fun getDreamBall(): BaseResult<DreamBallResult>

    /**
     * 睡眠期间获取白名单
     */
    @GET("/api/Main/GetAndroidWhitelist")
    suspend fun getWhiteList(): BaseResult<WhiteListResult>
}
