/*
 * Three parameterless Retrofit GET endpoints for the challenge screens: square data, sleep
 * rankings and the rankings served by GetZanRankingsData, each with its own result type inside
 * BaseResult.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.beans.resp.SquareDataResult
import retrofit2.http.GET

interface ChallengeApi {

    @GET("/api/Main/GetChallengeSquareData")
    suspend fun getSquareData(): BaseResult<SquareDataResult>

    @GET("/api/Main/GetSleepRankingsData")
    suspend fun getRank(): BaseResult<RankResult>

    @GET("/api/Main/GetZanRankingsData")
    suspend fun getLikeRank(): BaseResult<LikeRankResult>
}
