/*
 * Holds a dormitory's main-view data: its progress, member limits and a member list, each member
 * with sleep times, status and a nested popup summary. Each class is @Serializable for
 * kotlinx.serialization decoding and @Parcelize for passing through an Intent or Bundle.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * sharePicture has no default, so callers must pass it and decoding fails if it is absent; other
 * missing fields take their defaults.
 */
@Parcelize
@Serializable
data class DormitoryMainResult (
    var id:String?=null,
    val name:String?=null,
    val level:Int?=null,
    val maxProgress:Int?=null,
    val nowProgress:Int?=null,
    val progressRewardNum:Int?=null,
    val userMaxNum:Int?=null,
    val userNowNum:Int?=null,
    val userData:List<UserData>?=null,
    var isAdmin:Boolean?=false,
//  是否私密宿舍
    val isPassword:Boolean?=false,
    val password:String?=null,
    var isCouples:Boolean=false,
    var sleepTogetherDays:Int=0,
    val sharePicture:String?
): Parcelable {

    /**
     * sleepStatus and isFocus are var so a member can be updated in place; isSleeping is computed
     * on each read, so it follows such changes.
     */
    @Parcelize
    @Serializable
    data class UserData(
        val id:String?=null,
        val nickName:String?=null,
        val headimgurl:String?=null,
        var sleepStartTime:String?=null,
        var sleepStatus:Int?=null,
        val sleepEndTime:String?=null,
        val isAdmin:Boolean?=null,
        val pictureFrame:String?=null,
        val titlePicture:String?=null,
        val isVip:Boolean=false,
//        计划休眠开始时间
        val planSleepStartTime:String?=null,
        val popupData: PopupData?=null,
        val bedData: List<MyClothesResult.TypeData.DetailsData> = emptyList(),
        var isFocus:Boolean=false,
        val zanNum:Long  = 0L

        ): Parcelable {
            // sleepStatus 3 means the user is currently asleep
            val isSleeping: Boolean
            get() = sleepStatus != null && sleepStatus == 3



        @Parcelize
        @Serializable
        data class PopupData(
            val zanNum:Long  = 0L,
            var isFocus:Boolean=false,
            val sleepDays:Int=0,
            val sleepMaxDays:Int=0,
            val sleepTotalDays:Int=0,
            val userCreateTime:String="",
            val level:Int=0,
            val allTitlePicture: AllTitlePicture?=null
        ): Parcelable

        /**
         * getNum and totalNum are counts stored apart from detailData, so nothing here keeps them
         * equal to its size.
         */
        @Parcelize
        @Serializable
        data class AllTitlePicture(
            val getNum:Int=0,
            val totalNum:Int=0,
            val detailData:List<String> = emptyList()) : Parcelable

    }

}
