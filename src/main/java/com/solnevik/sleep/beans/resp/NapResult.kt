/*
 * Holds one nap record (id, status, guest count, sleep duration, start and end times) that kotlinx
 * serialization can encode and Android can pass between components as a Parcelable. writeToParcel
 * and CREATOR must handle the fields in the same order and format, and any change to one needs the
 * same change in the other.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * status defaults to 1, while sleepSeconds has no default and must always be passed to the
 * constructor.
 */
@Serializable
data class NapResult(
    val id: Long? = null,
    val status: Int? = 1,
    val guestListNum: Int? = null,
    val sleepSeconds: Long?,
    val startTime: String? = null,
    val endTime: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number is written as a presence flag followed by its value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeInt returns Unit, so let yields a non-null Unit and the elvis branch writes the 0
        // flag only when id is null.
        id?.let { out.writeInt(1).run { out.writeLong(it) } } ?: out.writeInt(0)
        status?.let { out.writeInt(1).run { out.writeInt(it) } } ?: out.writeInt(0)
        guestListNum?.let { out.writeInt(1).run { out.writeInt(it) } } ?: out.writeInt(0)
        sleepSeconds?.let { out.writeInt(1).run { out.writeLong(it) } } ?: out.writeInt(0)
        out.writeString(startTime)
        out.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NapResult> = object : Parcelable.Creator<NapResult> {
            override fun createFromParcel(parcel: Parcel): NapResult {
                // For a null id, only its 0 flag is read, so the next readInt is the flag for
                // status.
                return NapResult(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    status = if (parcel.readInt() == 0) null else parcel.readInt(),
                    guestListNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                    sleepSeconds = if (parcel.readInt() == 0) null else parcel.readLong(),
                    startTime = parcel.readString(),
                    endTime = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<NapResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
