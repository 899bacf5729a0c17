/*
 * Models a ranking response decoded with kotlinx.serialization: one entry for the user, one for
 * the dormitory, and monthly and total boards. The entry type UserItem and the board type Data can
 * also travel through an Android Parcel. Each writes its fields in a fixed order, and its Creator
 * reads them back in exactly that order. Data hands each list element to UserItem's writer and
 * CREATOR, and RankResult itself is not Parcelable.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any of these keys still decodes.
 */
@Serializable
data class RankResult(
        val userData: UserItem? = null,
        val dormitoryData: UserItem? = null,
        val monthData: Data? = null, val totalData: Data? = null
) {

    /**
     * userId is the only non-null string and defaults to "", which lets the Creator assert
     * non-null when it reads that slot back.
     */
    @Serializable
    data class UserItem(
            val id: String? = null,
            val userId: String = "",
            val nickName: String? = null,
            @SerialName("headimgurl")
            val headImgUrl: String? = null,
            val pictureFrame: String? = null, val titlePicture: String? = null, val num: Int? = null, val ranking: Int? = null
    ) : Parcelable {
        /**
         * Writes six strings, then a presence flag for each nullable Int, followed by the value
         * only when present; num=null and ranking=5 appends 0, 1, 5.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(userId)
            parcel.writeString(nickName)
            parcel.writeString(headImgUrl)
            parcel.writeString(pictureFrame)
            parcel.writeString(titlePicture)
            if (num == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(num)
            }
            if (ranking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ranking)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<UserItem> {
            /**
             * Reads in constructor-argument order, which must match writeToParcel's order, since a
             * Parcel has no field names and one misordered read shifts every later value.
             */
            override fun createFromParcel(parcel: Parcel): UserItem {
                // Each Int reads the flag first and reads the value only when the flag is nonzero:
                // 1, 5 yields 5, while 0 yields null and consumes only one int.
                return UserItem(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<UserItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserItem> = Creator()
        }

    }

    /**
     * Holds three parallel groups, lx, lj and qs, each with a nullable ranking, a count defaulting
     * to 0, and a nullable list of entries.
     */
    @Serializable
    data class Data(
            var lxRanking: Int? = null,
            var ljRanking: Int? = null,
            var qsRanking: Int? = null,
            var lxNum: Int = 0,
            var ljNum: Int = 0,
            var qsNum: Int = 0,
            val lx: List<UserItem>? = null,
            val lj: List<UserItem>? = null,
            val qs: List<UserItem>? = null
    ) : Parcelable {

        /**
         * Declared outside the primary constructor, so data-class equals, hashCode, copy and
         * toString ignore these two, and writeToParcel does not write them; a Parcel round trip
         * leaves both null.
         */
        var userData: UserItem? = null
        var dormitoryData: UserItem? = null
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (lxRanking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(lxRanking!!)
            }
            if (ljRanking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ljRanking!!)
            }
            if (qsRanking == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(qsRanking!!)
            }
            // The counts are non-null, so they are written bare, without a flag.
            parcel.writeInt(lxNum)
            parcel.writeInt(ljNum)
            parcel.writeInt(qsNum)
            // A list is written as flag 1, its size, then each entry's fields inline, while null
            // writes only 0; an empty list writes 1, 0 and so stays distinct from null.
            lx?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(parcel, flags)
                }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
            lj?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(parcel, flags)
                }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
            qs?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(parcel, flags)
                }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Mirrors writeToParcel step by step: three flagged rankings, three bare counts,
                // then three flagged lists; editing one side requires the same edit on the other.
                val lxRanking = if (parcel.readInt() == 0) null else parcel.readInt()
                val ljRanking = if (parcel.readInt() == 0) null else parcel.readInt()
                val qsRanking = if (parcel.readInt() == 0) null else parcel.readInt()
                val lxNum = parcel.readInt()
                val ljNum = parcel.readInt()
                val qsNum = parcel.readInt()
                // The size read before the loop fixes how many UserItems follow, and each is
                // decoded by UserItem's CREATOR from the same Parcel position.
                val lx = if (parcel.readInt() != 0) {
                    mutableListOf<UserItem>().apply {
                        repeat(parcel.readInt()) {
                            add(UserItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val lj = if (parcel.readInt() != 0) {
                    mutableListOf<UserItem>().apply {
                        repeat(parcel.readInt()) {
                            add(UserItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val qs = if (parcel.readInt() != 0) {
                    mutableListOf<UserItem>().apply {
                        repeat(parcel.readInt()) {
                            add(UserItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                return Data(
                        lxRanking, ljRanking, qsRanking,
                        lxNum, ljNum, qsNum,
                        lx, lj, qs
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }


        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }


    /**
     * The empty companion gives RankResult a Companion object that extensions can target; it
     * declares nothing itself.
     */
    companion object

}
