/*
 * Holds a reward response that can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable, with the parcel format written by hand. Each nullable field
 * goes into the parcel as an int flag, 0 for null or 1 followed by the value. Each list goes in as
 * that flag, its size, and then every element written inline. The CREATOR objects read fields back
 * in exactly the order writeToParcel writes them, so adding, removing or reordering a field means
 * changing both sides together.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class RewardResult(
    val id: Long? = null,
    val status: Int = -1,
    val consecutiveDays: Int? = 0,
    val reward:List<Reward>? = emptyList(),
    val guest:List<GuestResult>? = emptyList(),
    val guestListNum:Int? = 0
): Parcelable {

    /**
     * Status -1 is also the default when the serialized data has no status, so a response missing
     * that field counts as an error.
     */
    val isError get() = status == -1

    @Serializable
    data class Reward(
        var id: String? = null,
        val name: String? = "",
        val picture: String? = "",
        val num: Int = 0,
        val type: Int? = null,
        val maxNum: Int? = null
    ) : Parcelable {
        // Serialized, but not written to the parcel
        var showType = TYPE_REWARD
        /**
         * TYPE_REWARD and TYPE_STORAGE are the values showType takes; because showType stays out
         * of the parcel, a Reward rebuilt by CREATOR always comes back as TYPE_REWARD.
         */
        companion object {
            const val TYPE_REWARD = 1
            const val TYPE_STORAGE = 2
            @JvmField
            val CREATOR: Parcelable.Creator<Reward> = object : Parcelable.Creator<Reward> {
                override fun createFromParcel(parcel: Parcel): Reward {
                    // Reads three strings and num, then for type and maxNum a flag, reading the
                    // value only when the flag is nonzero; for type 3 and maxNum null the parcel
                    // holds 1, 3, 0 after num.
                    return Reward(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }
                override fun newArray(size: Int): Array<Reward?> {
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
            parcel.writeString(picture)
            parcel.writeInt(num)

            if(type == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(type)
            }

            if(maxNum == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(maxNum)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }

        parcel.writeInt(status)

        if (consecutiveDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consecutiveDays)
        }

        // A list of two rewards is written as 1, 2 and then both Reward bodies; an empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if(reward == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(reward.size)
            reward.forEach {
                it.writeToParcel(parcel,flags)
            }
        }

        if(guest == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(guest.size)
            guest.forEach {
                it.writeToParcel(parcel,flags)
            }
        }

        if(guestListNum == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(guestListNum)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardResult> = object : Parcelable.Creator<RewardResult> {
            override fun createFromParcel(parcel: Parcel): RewardResult {
                return RewardResult(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else {
                        // The size read here bounds the loop, so exactly that many elements are
                        // consumed before the next field's flag is read.
                        val size = parcel.readInt()
                        ArrayList<Reward>(size).apply {
                            for (i in 0 until size){
                                add(Reward.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if(parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<GuestResult>(size).apply {
                            for (i in 0 until size){
                                // Guests are read with the creator that parcelableCreator finds
                                // for GuestResult, which must consume exactly what
                                // GuestResult.writeToParcel wrote for each element.
                                add(parcelableCreator<GuestResult>().createFromParcel(parcel))
                            }
                        }
                    },
                    if(parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RewardResult?> {
                return arrayOfNulls(size)
            }
        }
        const val TYPE_CAT = "GOLD"
        const val TYPE_COIN = "TIP"
    }
}
