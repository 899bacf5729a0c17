package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * @FileName: ConfigResult
 */
@Serializable
data class ConfigResult(
    var id:Int?=null,
    var qqGroup:String?=null,
    var qqName:String?=null,
    var statisticsUrl:String?=null,
    var storeUrl:String?=null,
    var widgetsUrl:String?=null,
    var createDormitoryType:Int=0,
    var vipDiscountPicture:String?=null,
    var qaUrl:String?=null,
    var sleepWeeklyUrl:String?=null
)
