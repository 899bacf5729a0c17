/*
 * Holds a medal list response decoded with kotlinx.serialization: earned and total counts, then
 * achievement categories that each carry a nullable list of medal details. The nested types are
 * also Parcelable, so they can be written to an Android Parcel, while the outer result is only
 * serializable.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are absent, getNum defaults to 0 and totalNum to 1.
 */
@Serializable
data class MedalListResult(
    @SerialName("getNum") val getNum: Int = 0,
    @SerialName("totalNum") val totalNum: Int = 1,
    @SerialName("achievementType") val achievementType: List<AchievementType>?
) {
    /**
     * typeName has no default, so an object without it fails to decode.
     */
    @Parcelize
    @Serializable
    data class AchievementType(
        @SerialName("typeName") val typeName: String,
        @SerialName("detailsData") val detailsData: List<DetailsData>?
    ) : Parcelable

    /**
     * Every field has a default, so partial objects decode. isRead and isWear are var and can be
     * changed after decoding.
     */
    @Parcelize
    @Serializable
    data class DetailsData(
        @SerialName("id") val id: Long? = null,
        @SerialName("name") val name: String? = null,
        @SerialName("medalPicture") val medalPicture: String? = null,
        @SerialName("lockMedalPicture") val lockMedalPicture: String? = null,
        @SerialName("titlePicture") val titlePicture: String? = null,    //称号
        @SerialName("lockTitlePicture") val lockTitlePicture: String? = null,
        @SerialName("unlockNum") val unlockNum: Int? = null,
        @SerialName("nowNum") val nowNum: Int? = null,
        @SerialName("isUnlock") val isUnlock: Boolean? = null,
        @SerialName("isRead") var isRead: Boolean? = null,
        @SerialName("isWear") var isWear: Boolean? = null,
        @SerialName("unlockTime") val unlockTime: String? = null,
        @SerialName("sort") val sort: Int? = null,
        @SerialName("describe") val describe: String = ""
    ) : Parcelable
}
