/*
 * Sends a hall decoration purchase to the dress-up API.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends; the request body goes to buyHallDecor unchanged.
 */
internal suspend fun buyAndSaveResult(body: BuyDressUpBody): BaseResult<BuyDressUpResult> = ApiHelper.dressUpApi.buyHallDecor(body)
