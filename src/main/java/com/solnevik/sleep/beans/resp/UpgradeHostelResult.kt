/*
 * Holds the result of a hotel upgrade: the new level, the check-in cap and output before and
 * after, and the rooms and guests that were upgraded. It can be sent through kotlinx.serialization
 * or an Android Parcel. writeToParcel writes the five longs and then each list as a count followed
 * by its items. Creator reads the fields back in that same order, so a field change must be made
 * in both places.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpgradeHostelResult(
    val nowLevel: Long = 0,//现在酒店等级
    val oldCeilingNum: Long = 0,//升级前入住上限
    val oldOutputNum: Long = 0,//升级前入住出金
    val nowCeilingNum: Long = 0,//升级后入住上限
    val nowOutputNum: Long = 0,//升级后入住出金
    val roomData: List<RoomData> = listOf(),//升级房间
    val guestData: List<GuestData> = listOf(),//升级客人
) : Parcelable {
    /**
     * Each room goes into the parcel as three strings in order: id, name, picture.
     */
    @Serializable
    data class RoomData(
        val id: String,
        val name: String?,
        val picture: String?,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(picture)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<RoomData> {
            override fun createFromParcel(parcel: Parcel): RoomData {
                // id is non-null in the constructor, so it is read back with !!, while name and
                // picture keep possible nulls.
                return RoomData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<RoomData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoomData> = Creator()
        }
    }

    /**
     * Uses the same three-string parcel layout as RoomData, so a guest record and a room record
     * take the same shape in the stream.
     */
    @Serializable
    data class GuestData(
        val id: String,
        val name: String?,
        val picture: String?,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(picture)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<GuestData> {
            override fun createFromParcel(parcel: Parcel): GuestData {
                return GuestData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<GuestData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GuestData> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(nowLevel)
        parcel.writeLong(oldCeilingNum)
        parcel.writeLong(oldOutputNum)
        parcel.writeLong(nowCeilingNum)
        parcel.writeLong(nowOutputNum)
        // The size prefix tells the reader how many records follow; for example, two rooms write 2
        // and then six strings.
        parcel.writeInt(roomData.size)
        roomData.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The guest count comes right after the last room record, so the reader must use up every
        // room before it reads this int.
        parcel.writeInt(guestData.size)
        guestData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpgradeHostelResult> {
        override fun createFromParcel(parcel: Parcel): UpgradeHostelResult {
            val nowLevel = parcel.readLong()
            val oldCeilingNum = parcel.readLong()
            val oldOutputNum = parcel.readLong()
            val nowCeilingNum = parcel.readLong()
            val nowOutputNum = parcel.readLong()
            val roomDataSize = parcel.readInt()
            val roomData = ArrayList<RoomData>(roomDataSize)
            // Reads exactly the count that was written; reading fewer or more would shift every
            // later field.
            repeat(roomDataSize) {
                roomData.add(RoomData.CREATOR.createFromParcel(parcel))
            }
            val guestDataSize = parcel.readInt()
            val guestData = ArrayList<GuestData>(guestDataSize)
            repeat(guestDataSize) {
                guestData.add(GuestData.CREATOR.createFromParcel(parcel))
            }
            // The arguments follow the constructor's parameter order, which matches the order they
            // were read.
            return UpgradeHostelResult(
                nowLevel,
                oldCeilingNum,
                oldOutputNum,
                nowCeilingNum,
                nowOutputNum,
                roomData,
                guestData
            )
        }

        override fun newArray(size: Int): Array<UpgradeHostelResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeHostelResult> = Creator()
    }
}
