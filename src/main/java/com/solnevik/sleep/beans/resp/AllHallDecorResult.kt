/*
 * Holds the hall and wardrobe sizes for wide and high screens, the wardrobe offset, and three
 * nullable lists of decor items, each of which can be serialized and passed in an Android Parcel.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 所有的装饰
 */
@Serializable
data class AllHallDecorResult(
    var hallWide: Int = 0,//宽屏
    var hallHigh: Int = 0,//高屏
    var myClothesWide: Int = 0,//宽屏
    var myClothesHigh: Int = 0,//高屏
    var myClothesX: Int = 0,
    var myClothesY: Int = 0,
    val myClothesData: List<TypeData>? = null,//我的衣柜
    val catClothesData: List<TypeData>? = null,//猫猫衣柜
    var hallDecorationData: List<TypeData>? = null,
) {


    /**
     * 大厅猫猫的装饰
     */
    @Parcelize
    @Serializable
    data class TypeData(
        val id: Int = 0,
        val name: String? = null,
        val detailsData: MyClothesResult.TypeData.DetailsData? = null,//猫简单的图片
    ):Parcelable{
        /**
         * Returning 0 declares that the parcel has no special contents, such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

    }

}
