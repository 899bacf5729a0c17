/*
 * Declares the Retrofit service for outfits and main-screen decoration. Callers can fetch the
 * player's clothes, the cat's clothes and hall decorations, and can save or buy clothes. Each
 * suspend method sends one request to its root-relative path and resumes with the decoded
 * BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.req.ItemListIdBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.MyClothesResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * getMyClothes, getHallDecor and getCatClothes all decode into MyClothesResult, and both buy
 * methods that take a BuyDressUpBody return BuyDressUpResult. The cat methods post to the same
 * paths as the player ones (UpdateMyClothes and BuyMyClothes), so only the body sent tells them
 * apart. buyCatClothes sends a LongIdBody and expects no payload.
 */
interface DressUpApi {

    /**
     * 获取服装
     * [/api/Main/GetMyClothes]
     */
    @GET("/api/Main/GetMyClothes")
    suspend fun getMyClothes(): BaseResult<MyClothesResult>

    /**
     * 保存服装
     * [/api/Main/UpdateMyClothes]
     */
    @POST("/api/Main/UpdateMyClothes")
    suspend fun saveMyClothes(@Body body: ItemListIdBody): BaseResult<Unit>

    /**
     * 购买服装
     * [/api/Main/BuyMyClothes]
     */
    @POST("/api/Main/BuyMyClothes")
    suspend fun buyMyClothes(@Body body: BuyDressUpBody): BaseResult<BuyDressUpResult>

    /**
     * 获取记录的主界面装修
     * [/api/Main/GetHallDecoration]
     */
    @GET("/api/Main/GetHallDecoration")
    suspend fun getHallDecor(): BaseResult<MyClothesResult>

    /**
     * 获取记录的主界面装修列表
     * [/api/Main/GetAllHallDecoration]
     */
    @GET("/api/Main/GetAllHallDecoration")
    suspend fun getAllHallDecor(): BaseResult<AllHallDecorResult>

    /**
     * 购买主界面装修
     * [/api/Main/BuyHallDecoration]
     */
    @POST("/api/Main/BuyHallDecoration")
    suspend fun buyHallDecor(@Body body: BuyDressUpBody): BaseResult<BuyDressUpResult>

    /**
     * 获取猫服装
     * [/api/Main/GetCatClothes]
     */
    @GET("/api/Main/GetCatClothes")
    suspend fun getCatClothes(): BaseResult<MyClothesResult>

    /**
     * 保存猫服装
     * [/api/Main/UpdateMyClothes]
     */
    @POST("/api/Main/UpdateMyClothes")
    suspend fun saveCatClothes(@Body body: ItemListIdBody): BaseResult<Unit>

    /**
     * 购买猫服装
     * [/api/Main/BuyMyClothes]
     */
    @POST("/api/Main/BuyMyClothes")
    suspend fun buyCatClothes(@Body body: LongIdBody): BaseResult<Unit>

}
