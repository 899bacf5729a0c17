/*
 * Models the result of stopping a sleep session, which arrives as JSON through
 * kotlinx.serialization and is passed between Android components as a Parcelable. The outer result
 * holds an operation code, a status and optional details. The nested DetailsData holds timing,
 * guest and reward data, and SleepDay7Data holds per-day start and end strings. Each class writes
 * its fields to a Parcel by hand and its Creator reads them back, so both sides must keep the same
 * field order and the same presence flags. Three predicates classify the operation code against
 * the constants in the companion object.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class StopSleepResult(
    val operationType: Int?,
    val status: Int? = null,
    val detailsData: DetailsData? = null
) : Parcelable {
    /**
     * True for every code except SLEEP_CANCEL, including null and the fail, give-up and time-out
     * codes. For example, operationType 3 gives true here and also true from isSleepFail.
     */
    fun isSleepDone(): Boolean {
        return operationType == null || operationType != SLEEP_CANCEL
    }

    /**
     * Matches codes 3, 4 and 6; null or 2 give false.
     */
    fun isSleepFail(): Boolean {
        return operationType == SLEEP_FAIL || operationType == SLEEP_GIVE_UP || operationType == SLEEP_TIME_OUT
    }

    /**
     * True only when the code equals SLEEP_CANCEL (5), and null gives false. So for any value
     * exactly one of isSleepDone and isSleepCancel is true.
     */
    fun isSleepCancel(): Boolean {
        return operationType != null && operationType == SLEEP_CANCEL
    }
    /**
     * Detail block of the result. Every field is optional, so missing JSON keys fall back to the
     * defaults shown.
     */
    @Serializable
    data class DetailsData(
        val id: Long? = null,
        val consecutiveDays: Int? = null,
        val endTime: String? = null,
        val endTimeIntervalSeconds: Int? = null,
        val guest: List<GuestResult>? = null,
        val guestListNum: Int? = null,
        val isTarget: Boolean? = null,
        val percentage: Int? = null,
        val planEndTime: String? = null,
        val planStartTime: String? = null,
        val reward: List<RewardResult.Reward>? = null, //奖励列表
        val sleepDay7Data: List<SleepDay7Data>? = null,
        val sleepSeconds: Int? = null,
        val startTime: String? = null,
        val startTimeIntervalSeconds: Int? = 0,
        val storage: List<RewardResult.Reward>? = null,
        val unlockStorage: List<RewardResult.Reward>? = null,
    ) : Parcelable {

        override fun describeContents() = 0

        // Nullable values are prefixed with a 0/1 presence flag; lists also carry their size
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // Each nullable number is written as a presence int followed by the value: id = 42
            // writes 1 then 42L, and id = null writes only 0. Creator.createFromParcel must read
            // the fields in exactly this order.
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeLong(id)
            }
            if (consecutiveDays == null) writeInt(0) else {
                writeInt(1)
                writeInt(consecutiveDays)
            }
            // Strings go through Parcel.writeString, which records null itself, so they need no
            // separate flag.
            writeString(endTime)
            if (endTimeIntervalSeconds == null) writeInt(0) else {
                writeInt(1)
                writeInt(endTimeIntervalSeconds)
            }
            // A list writes its flag, then its size, then each element in turn. An empty list
            // writes 1, 0 and nothing more, so it stays distinct from null.
            if (guest == null) writeInt(0) else {
                writeInt(1)
                writeInt(guest.size)
                for (item in guest) {
                    item.writeToParcel(this, flags)
                }
            }
            if (guestListNum == null) writeInt(0) else {
                writeInt(1)
                writeInt(guestListNum)
            }
            if (isTarget == null) writeInt(0) else {
                writeInt(1)
                // The Boolean is stored as an int: false writes 1 then 0, and true writes 1 then
                // 1.
                writeInt(if (isTarget) 1 else 0)
            }
            if (percentage == null) writeInt(0) else {
                writeInt(1)
                writeInt(percentage)
            }
            writeString(planEndTime)
            writeString(planStartTime)
            if (reward == null) writeInt(0) else {
                writeInt(1)
                writeInt(reward.size)
                for (item in reward) {
                    item.writeToParcel(this, flags)
                }
            }
            if (sleepDay7Data == null) writeInt(0) else {
                writeInt(1)
                writeInt(sleepDay7Data.size)
                for (item in sleepDay7Data) {
                    item.writeToParcel(this, flags)
                }
            }
            if (sleepSeconds == null) writeInt(0) else {
                writeInt(1)
                writeInt(sleepSeconds)
            }
            writeString(startTime)
            // This field defaults to 0 rather than null, so an instance built without it still
            // writes 1 then 0.
            if (startTimeIntervalSeconds == null) writeInt(0) else {
                writeInt(1)
                writeInt(startTimeIntervalSeconds)
            }
            if (storage == null) writeInt(0) else {
                writeInt(1)
                writeInt(storage.size)
                for (item in storage) {
                    item.writeToParcel(this, flags)
                }
            }
            if (unlockStorage == null) writeInt(0) else {
                writeInt(1)
                writeInt(unlockStorage.size)
                for (item in unlockStorage) {
                    item.writeToParcel(this, flags)
                }
            }
        }

        /**
         * Reverses writeToParcel step by step. Each readInt() == 0 check consumes the presence
         * flag before the value itself is read.
         */
        class Creator : Parcelable.Creator<DetailsData> {
            override fun createFromParcel(parcel: Parcel): DetailsData {
                val id = if (parcel.readInt() == 0) null else parcel.readLong()
                val consecutiveDays = if (parcel.readInt() == 0) null else parcel.readInt()
                val endTime = parcel.readString()
                val endTimeIntervalSeconds = if (parcel.readInt() == 0) null else parcel.readInt()
                // The size read here sets both the ArrayList capacity and the number of elements
                // pulled from the parcel. Guests are rebuilt through the creator that
                // kotlinx.parcelize provides for GuestResult.
                val guest = if (parcel.readInt() == 0) null else parcel.run {
                    val size = readInt()
                    ArrayList<GuestResult>(size).apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<GuestResult>().createFromParcel(parcel))
                        }
                    }
                }
                val guestListNum = if (parcel.readInt() == 0) null else parcel.readInt()
                // Any nonzero stored int becomes true.
                val isTarget = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val percentage = if (parcel.readInt() == 0) null else parcel.readInt()
                val planEndTime = parcel.readString()
                val planStartTime = parcel.readString()
                val reward = if (parcel.readInt() == 0) null else parcel.run {
                    val size = readInt()
                    ArrayList<RewardResult.Reward>(size).apply {
                        for (i in 0 until size) {
                            add(RewardResult.Reward.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // This list is read in the position where sleepDay7Data was written and is passed
                // to that constructor slot below.
                val reward7Data = if (parcel.readInt() == 0) null else parcel.run {
                    val size = readInt()
                    ArrayList<SleepDay7Data>(size).apply {
                        for (i in 0 until size) {
                            add(SleepDay7Data.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val sleepSeconds = if (parcel.readInt() == 0) null else parcel.readInt()
                val startTime = parcel.readString()
                val startTimeIntervalSeconds = if (parcel.readInt() == 0) null else parcel.readInt()
                val storage = if (parcel.readInt() == 0) null else parcel.run {
                    val size = readInt()
                    ArrayList<RewardResult.Reward>(size).apply {
                        for (i in 0 until size) {
                            add(RewardResult.Reward.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val unlockStorage = if (parcel.readInt() == 0) null else parcel.run {
                    val size = readInt()
                    ArrayList<RewardResult.Reward>(size).apply {
                        for (i in 0 until size) {
                            add(RewardResult.Reward.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Arguments are positional and follow the constructor's declaration order, which
                // is also the write order.
                return DetailsData(
                    id,
                    consecutiveDays,
                    endTime,
                    endTimeIntervalSeconds,
                    guest,
                    guestListNum,
                    isTarget,
                    percentage,
                    planEndTime,
                    planStartTime,
                    reward,
                    reward7Data,
                    sleepSeconds,
                    startTime,
                    startTimeIntervalSeconds,
                    storage,
                    unlockStorage
                )
            }

            /**
             * Required by Parcelable.Creator; returns an array of the requested length filled with
             * nulls.
             */
            override fun newArray(size: Int): Array<DetailsData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailsData> = Creator()
        }
    }

    /**
     * One day's record, kept as three nullable strings with no presence flags.
     */
    @Serializable
    data class SleepDay7Data(
        val date: String? = null,
        val endTime: String? = null,
        val startTime: String? = null,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Three strings in fixed order: date, endTime, startTime.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(date)
            writeString(endTime)
            writeString(startTime)
        }

        class Creator : Parcelable.Creator<SleepDay7Data> {
            override fun createFromParcel(parcel: Parcel): SleepDay7Data {
                // Arguments are evaluated left to right, which matches the write order of date,
                // endTime, startTime.
                return SleepDay7Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SleepDay7Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SleepDay7Data> = Creator()
        }
    }

    /**
     * Reads the two flagged ints, then a flag for the details block. A nonzero flag hands the same
     * parcel to DetailsData.CREATOR, which continues reading from the current position.
     */
    class Creator : Parcelable.Creator<StopSleepResult> {
        override fun createFromParcel(parcel: Parcel): StopSleepResult {
            val operationType = if (parcel.readInt() == 0) null else parcel.readInt()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            // Kotlin evaluates arguments left to right, so the details flag is read only after
            // operationType and status, matching writeToParcel.
            return StopSleepResult(
                operationType,
                status,
                if (parcel.readInt() != 0) DetailsData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<StopSleepResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Operation codes compared by the three predicates. SLEEP_SUCCESS is not referenced by them,
     * so code 2 counts as done and not as failed or cancelled.
     */
    companion object {
        const val SLEEP_SUCCESS = 2 //成功
        const val SLEEP_FAIL = 3 //失败
        const val SLEEP_GIVE_UP = 4 //放弃
        const val SLEEP_CANCEL = 5//取消
        const val SLEEP_TIME_OUT = 6//超时

        @JvmField
        val CREATOR: Parcelable.Creator<StopSleepResult> = Creator()
    }

    override fun describeContents() = 0

    /**
     * For example, operationType 3 with status null and no details writes the ints 1, 3, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (operationType == null) writeInt(0) else {
            writeInt(1)
            writeInt(operationType)
        }
        if (status == null) writeInt(0) else {
            writeInt(1)
            writeInt(status)
        }
        // Details are written inline after their flag, not as a separate Parcelable entry, so the
        // reader calls DetailsData.CREATOR directly.
        if (detailsData == null) writeInt(0) else {
            writeInt(1)
            detailsData.writeToParcel(this, flags)
        }
    }

}
