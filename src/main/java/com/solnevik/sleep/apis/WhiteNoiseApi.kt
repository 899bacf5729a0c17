/*
 * Fetches one page of white-noise entries of a given type through a single Retrofit suspend call.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * No parameter has a default, so every caller passes type, page and rows.
 */
interface WhiteNoiseApi {
    /**
     * 获取白噪音
     */
    @GET("/api/Main/GetWhiteNoiseData")
    suspend fun get(
        @Query("Type") type: Int,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int
    ): BaseResult<WhiteNoiseResult>
}
