package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/*************************************
 * @Package: com.solnevik.sleep.beans.resp
 * @Description: 悬浮球开关信息响应
 *************************************/
@Serializable
data class SpellFloatResult(
    val status: Int? = null,
    val spellOrderData: SpellOrderData?=null
)
