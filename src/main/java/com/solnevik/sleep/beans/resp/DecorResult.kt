/*
 * Kotlinx-serializable response model for a decor type and its detail items, each item holding its
 * size, material data and an amount that can be used up.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DecorResult(
    val typeId : Int,
    val name : String,
    val detailsData: List<DetailsData>
){
    @Serializable
    data class DetailsData(
        val id: String,
        val name : String?,
        val picture: String?,
        val materialData : String,
        val tipOutputPer: Int?,
        val num : Int,
        var useNum:Int,
        val wide : Float,
        val high : Float,
    ){
        // Clickable while some of the available amount is still unused
        fun canClick():Boolean{
            // For example, num 5 with useNum 5 gives false, and useNum above num also gives false;
            // useNum is a var, so the result can change after decoding.
            return num - useNum > 0
        }
    }
}
