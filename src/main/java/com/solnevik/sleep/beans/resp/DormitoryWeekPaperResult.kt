/*
 * Models a serializable weekly dormitory result: overall counts plus per-week lists of user
 * entries, where every constructor field defaults to null, so keys missing from the input decode
 * as null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryWeekPaperResult(
    val progress: Long? = null,
    val maxProgressUser: String? = null,
    val sleepSuccNum: Long? = null,
    val sleepFailNum: Long? = null,
    val detailsData: List<DetailsData>? = null
){
    @Serializable
    data class DetailsData(
        val week: Int? = null,
        val userData: List<UserData>? = null
    ){
        /**
         * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
         * ignore it; it starts as false.
         */
        var isSelected:Boolean = false

        @Serializable
        data class UserData(
            val id:String? = null,
            val nickName: String? = null,
            val headimgurl: String? = null,
            val contribution:Int? = null,
            val sleepStatus:Int? = null,
            val pictureFrame: String? = null,
            val titlePicture: String? = null
        )
    }


}
