package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/*************************************
 * @Package: com.solnevik.sleep.beans.resp
 *************************************/
@Serializable
data class SpellOrder(
    var isOpenSpellOrder: Boolean? = null,
    val openSpellOrderDelay: Long? = 0,
    val status: Int? = null,
    val spellOrderData: SpellOrderData?=null
)
