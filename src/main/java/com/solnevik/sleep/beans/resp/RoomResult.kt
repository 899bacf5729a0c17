/*
 * RoomResult is a room record that kotlinx serialization can handle and that Android can pass
 * between components as a Parcel. writeToParcel writes the fields in a fixed order, and each
 * Creator reads them back in exactly that order. The nested RoomBonus and the GuestData entries
 * are written inline inside the same parcel. Any field added, removed or reordered on one side
 * must be changed on the other, or every later read shifts.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import com.solnevik.sleep.beans.local.GuestData
import kotlinx.serialization.Serializable

@Serializable
data class RoomResult(
    val id: String,
    val name: String? = "",
    val sort: Int? = 1,
    val materialData: String? = null,
    val picture: String? = null,
    val unlockLevel: Int = 1,
    val isUnlock: Boolean = false,
    var decorationData: String? = null,

    var xg: List<String>? = listOf(),

    val guestData: List<GuestData> = emptyList(),


    val roomBonus: RoomBonus?,

    ) : Parcelable {
    @Serializable
    data class RoomBonus(
        val tipOutputPer: Long?,
        val guestTipNum: Long?,
        val guestGoldPer: Long?,
        val guestLeaveGoldPer: Long?,
        val guestLeaveGoldNum :Long?,
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        // Each nullable value is written as a presence flag followed by the value
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Creator reads five flag/value pairs in this order. For example, a null
            // tipOutputPer and a guestTipNum of 5 write 0, then 1, 5.
            tipOutputPer?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)

            guestTipNum?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)

            guestGoldPer?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)

            guestLeaveGoldPer?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)

            guestLeaveGoldNum?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoomBonus> = Creator()
        }

        class Creator : Parcelable.Creator<RoomBonus> {
            override fun createFromParcel(parcel: Parcel): RoomBonus {

                // The arguments follow the constructor's order, which is the same order
                // writeToParcel uses.
                return RoomBonus(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<RoomBonus?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // writeInt cannot carry null, so sort gets a presence flag. The string fields rely on
        // writeString, which accepts null.
        sort?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(materialData)
        parcel.writeString(picture)
        parcel.writeInt(unlockLevel)
        parcel.writeInt(if (isUnlock) 1 else 0)
        parcel.writeString(decorationData)
        // This is read back with createStringArrayList in the Creator.
        parcel.writeStringList(xg)
        // The count comes first so the reader knows how many GuestData entries to build. An empty
        // list writes only 0.
        parcel.writeInt(guestData.size)
        guestData.forEach { it.writeToParcel(parcel, flags) }

        // The bonus fields are written directly, not through writeParcelable, so no class name is
        // stored. The reader calls RoomBonus.CREATOR itself.
        roomBonus?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        const val LOBBY_HOLDER = "lobby_holder"

        @JvmField
        val CREATOR: Parcelable.Creator<RoomResult> = Creator()
    }

    class Creator : Parcelable.Creator<RoomResult> {
        override fun createFromParcel(parcel: Parcel): RoomResult {
            return RoomResult(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList(),
                List(parcel.readInt()) { GuestData.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else RoomBonus.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RoomResult?> {
            return arrayOfNulls(size)
        }
    }

}
