/*
 * A serializable response model holds a VIP flag and a list of type groups, each with detail items
 * and their child entries. Text turns into it through fromJson and back through toJson, both using
 * NetHelper.ktJson. DetailsData and ChildData are also Parcelable, so they can be passed between
 * Android components, and their var fields can be changed after decoding.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import com.solnevik.sleep.nets.NetHelper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@kotlinx.serialization.Serializable
data class MyClothesResult(
    /**
     * @param isVip 是否是VIP
     */
    val isVip: Boolean? = null,
    val typeData: List<TypeData>? = null
) {


    /**
     * Uses the same NetHelper.ktJson instance as fromJson, so the output decodes back through
     * fromJson.
     */
    fun toJson(): String {
        return NetHelper.ktJson.encodeToString(this)
    }

    companion object {
        fun fromJson(json: String?): MyClothesResult? {
            // Null or empty text returns null without decoding, while malformed text makes
            // decodeFromString throw.
            if (json.isNullOrEmpty()) return null
            return NetHelper.ktJson.decodeFromString(json)
        }
    }

    /**
     * Every field has a default, so a missing key takes that value; for example, an absent
     * detailsData decodes as an empty list.
     */
    @kotlinx.serialization.Serializable
    data class TypeData(
        val id: Int? = null,
        val name: String? = null,
        val type: Int = 0,
        val detailsData: List<DetailsData> = emptyList()
    ) {

        /**
         * Parcelize writes every constructor property, childData included, so the nested ChildData
         * must stay Parcelable.
         */
        @kotlinx.serialization.Serializable
        @Parcelize
        data class DetailsData(
            val id: Int = 0,
            val itmesId: String? = null,
            val name: String? = null,
            val type: Int = -1,
            val picture: String? = null,
            val materialData: String? = null,
            val sort: Int? = null,
            val price: Int = 0,
            val vipPrice: Int? = null,
            val maxNum: Int? = null,
            val payNum: Int? = null,
            val isPay: Boolean = false,
            val isUnlock: Boolean = false,
            val unlockLevel: Int? = null,
            val labelPicture: String? = null,
            val isVipItems: Boolean = false,
            val payType: Int = 0,
            var isUse: Boolean = false,
            val sex: Int = 0,
            val suitList: List<Int> = emptyList(),
            val childData: List<ChildData>? = null,
        ) : Parcelable {

            /**
             * A child whose JSON omits visible decodes with visible set to true.
             */
            @kotlinx.serialization.Serializable
            @Parcelize
            data class ChildData(
                val type: Int = -1,
                val name: String? = null,
                val picture: String? = null,
                val materialData: String? = null,
                var resId: Int = 0,
                val wide: Int = 0,
                val high: Int = 0,
                val x: Int = 0,
                val y: Int = 0,
                val z: Int = 0,
                var tag: String? = null,
                var visible: Boolean = true
            ) : Parcelable
        }
    }
}
