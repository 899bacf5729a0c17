/*
 * Declares the account endpoints as a Retrofit interface. It covers visitor, phone, Google,
 * register and new-login sign-in, profile edits, binding of phone and third-party accounts, token
 * refresh, logout, account deletion and Google Play receipt checks. Every sign-in call, and
 * resolvingConflicts, returns the full User inside BaseResult. The profile and binding updates
 * return BaseResult<Unit> and report only status. phoneLogin and bindPhone both send a
 * PhoneLoginBody, so one body type serves both signing in and attaching a phone to an account.
 * getCode is a separate call that posts only a PhoneBody.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.ConflictsBody
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.GoogleLoginBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.req.RegisterBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.req.UpdateRecommendBody
import com.solnevik.sleep.beans.req.VerifyGooglePayBody
import com.solnevik.sleep.beans.resp.CheckPayStatusResult
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.UpdateLicenseResult
import com.solnevik.sleep.beans.resp.UpdateTokenResult
import com.solnevik.sleep.beans.resp.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * register and loginNew accept the same RegisterBody but call different paths. bindWX and bindQQ
 * share OpenIdBody in the same way. In both pairs, the method picked, not the body, selects the
 * server action. logout, delUser and updateToken post a default NullBody(), so callers invoke them
 * without arguments. updateToken, verifyGooglePay and updateLicense each return their own result
 * type (UpdateTokenResult, CheckPayStatusResult, UpdateLicenseResult) instead of a User or Unit.
 */
interface UserApi {
    /**
     * 获取用户信息
     */
    @GET("/api/Main/GetUser")
    suspend fun getUser(): BaseResult<User>

    /**
     * 获取弹窗
     */
    @GET("/api/Main/GetPopWindowPicture")
    suspend fun getPopPic(): BaseResult<PopPicResult>

    /**
     * 访客登录
     */
    @POST("/api/Main/VisitorsLogin")
    suspend fun visitorLogin(@Body body: DidBody): BaseResult<User>

    /**
     * 注册用户
     */
    @POST("/api/Main/CreateOrUpdateUser")
    suspend fun register(@Body body: RegisterBody): BaseResult<User>

    /**
     * 新的注册用户
     */
    @POST("/api/Main/LoginNew")
    suspend fun loginNew(@Body body: RegisterBody): BaseResult<User>


    /**
     * 修改生活阶段
     */
    @POST("/api/Main/UpdateLifeStage")
    suspend fun updateLifeStage(@Body body: LifeStageBody): BaseResult<Unit>

    /**
     * 修改性别
     */
    @POST("/api/Main/UpdateSex")
    suspend fun updateGender(@Body body: GenderBody): BaseResult<Unit>

    /**
     * 修改推荐选项
     */
    @POST("/api/Main/UpdatePersonRecom")
    suspend fun updateRecommend(@Body body: UpdateRecommendBody): BaseResult<Unit>

    /**
     * 修改昵称
     */
    @POST("/api/Main/UpdateNickName")
    suspend fun updateNickName(@Body body: UpdateNickNameBody): BaseResult<Unit>

    /**
     * 修改头像
     */
    @POST("/api/Main/UpdateHeadimgurl")
    suspend fun updateAvatar(@Body body: UpdateAvatarBody): BaseResult<Unit>

    /**
     * 登出
     */
    @POST("/api/Main/Logout")
    suspend fun logout(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 销户
     */
    @POST("/api/Main/Cancellation")
    suspend fun delUser(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 更新token
     */
    @POST("/api/Main/UpdateToken")
    suspend fun updateToken(@Body body: NullBody = NullBody()): BaseResult<UpdateTokenResult>

    /**
     * 手机登录
     */
    @POST("/api/Main/LoginByPhone")
    suspend fun phoneLogin(@Body body: PhoneLoginBody): BaseResult<User>

    /**
     * google登录
     */
    @POST("/api/Main/LoginByGoogle")
    suspend fun googleLogin(@Body body: GoogleLoginBody): BaseResult<User>

    /**
     * google验证
     */
    @POST("/api/Main/GooglePlayVerifyReceipt")
    suspend fun verifyGooglePay(@Body body: VerifyGooglePayBody): BaseResult<CheckPayStatusResult>

    /**
     * 获取验证码
     */
    @POST("/api/Main/GetPhoneCode")
    suspend fun getCode(@Body body: PhoneBody): BaseResult<Unit>

    /**
     * 绑定手机
     */
    @POST("/api/Main/BindingPhone")
    suspend fun bindPhone(@Body body: PhoneLoginBody): BaseResult<Unit>

    /**
     * 绑定微信
     */
    @POST("/api/Main/BindingWx")
    suspend fun bindWX(@Body body: OpenIdBody): BaseResult<Unit>

    /**
     * 绑定QQ
     */
    @POST("/api/Main/BindingQq")
    suspend fun bindQQ(@Body body: OpenIdBody): BaseResult<Unit>

    /**
     * 解决冲突
     */
    @POST("/api/Main/ResolvingConflicts")
    suspend fun resolvingConflicts(@Body body: ConflictsBody): BaseResult<User>

    /**
     * 更新协议
     */
    @POST("/api/Main/UpdateLicense")
    suspend fun updateLicense(
        @Body body: UpdateLicenseBody
    ): BaseResult<UpdateLicenseResult>
}
