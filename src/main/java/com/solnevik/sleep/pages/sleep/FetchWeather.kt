/*
 * Requests weather for a position from the system API, passing longitude before latitude, and
 * returns it wrapped in BaseResult.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.WeatherResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchWeather(lng: Double, lat: Double): BaseResult<WeatherResult> =
    ApiHelper.systemApi.getWeather(lng, lat)
