package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 *  @desc 金币数量
 */
@Serializable
data class GoldNumResult(val goldNum: Long,val tipNum:Long)
