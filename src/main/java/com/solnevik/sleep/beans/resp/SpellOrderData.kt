/*
 * Holds a decoded order record: two prices, an iOS goods id, an end time and other users' names
 * and avatars, with every field nullable.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that leaves out any field; isOk alone is
 * var, so it can change after decoding.
 */
@Serializable
data class SpellOrderData(
    val id: Long? = null,
    val nickName: String? = null,
    val headimgurl: String? = null,
    val originalPrice:Double? = null,
    val price:Double? = null,
    val iosGoodsId:String? = null,
    val endTime:String? = null,
    var isOk:Boolean? = null,
    val otherUserData:List<OtherUserData?>? = null,
){
    /**
     * Entries of otherUserData may themselves be null, as the list type allows.
     */
    @Serializable
    data class OtherUserData(
        val nickName: String? = null,
        val headimgurl: String? = null,
    )
}
