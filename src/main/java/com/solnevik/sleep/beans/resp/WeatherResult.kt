/*
 * Serializable weather reading; weatherName alone lacks a default, so it must always be supplied.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class WeatherResult(
    var tl:Double?=null,
    var th:Double?=null,
    var currentTemperature:Double?=null,
    var weatherCode:Int?=null,
    var weatherName:String?
)
