/*
 * Models a like-ranking payload that decodes with kotlinx.serialization and passes between Android
 * components as a Parcelable, holding two single UserItem entries and two ranking Data blocks.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LikeRankResult(
	val userData: UserItem? = null,
	val dormitoryData: UserItem? = null,
	val monthData: Data? = null,
	val totalData: Data? = null,
) : Parcelable {
	@Serializable
	@Parcelize
	data class Data(
		var zanRanking: Int = 0,
		val zanNum: Int = 0,
		val zanData: List<UserItem> = emptyList()
	) : Parcelable {
		/**
		 * Declared outside the constructor, so it is left out of the parcel (it is null after
		 * restore) and out of the data-class equals, hashCode and copy.
		 */
		@IgnoredOnParcel
		var userData: UserItem? = null
	}
	@Serializable
	@Parcelize
	data class UserItem(
		val id: String? = null,
		val nickName: String? = null,
		val userId: String = "",
		@SerialName("headimgurl") val headImgUrl: String? = null,
		val pictureFrame: String? = null,
		val titlePicture: String? = null,
		val num: Int? = null,
		val ranking: Int? = null,
	) : Parcelable

}
