/*
 * Holds a sleep-target response that kotlinx.serialization decodes and that is also written by
 * hand as a Parcelable so it can travel through Android parcels. The query methods derive the
 * current state from the nested SleepData and from time strings, which CalendarHelper parses and
 * compares against CalendarHelper.getCalendar(). writeToParcel and the CREATOR must stay in
 * lockstep: a 0/1 presence int comes before each nullable number or Boolean, a size comes before
 * each list, and fields are read back in exactly the order they were written. SleepData uses the
 * same scheme and is embedded inline in the parent's parcel.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solnevik.sleep.helpers.CalendarHelper
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TargetResult(
    var startTime: String?,
    var endTime: String?,
    val week: MutableList<Int>?,
    val legalWorkingDay: Boolean = false,//是否是法定工作日
    val sleepDays: Int?,
    val nextStartTime: String?,
    val nextEndTime: String?,
    val realStartTime: String?,
    val realEndTime: String?,
    val sleepData: SleepData?,
    var clockTime: String?,
    var isOpenClock: Boolean? = false,
    val modificationNum: Int? = 0,//修改次数
    val selfDisciplineMode: Int? = 1, //0者为白名单模式可编辑，1为正常模式不可编辑
    val missingTime: String? = null, //离开超时计时截至时间
    val clockId: Long? = null,
    val clockName: String? = null,
    val clockUrl: String? = null,
    val isTarget: Boolean? = false,//是否为睡眠目标
    val sleepTotalDays: Int? = 0,// 使用魔法睡眠总天数
    val isClockCalendar: Boolean = false,// 是否开启日历同步
    val clockCalendarUrl: String = "", // 日历同步订阅地址
    val isStrict: Boolean = false, // 是否开启极光睡眠
    val sleepPatterns: Int = 0, //睡眠模式，彩虹睡眠-1，常规0，极光2
    val bedData: MutableList<MyClothesResult.TypeData.DetailsData>? = null, //床数据
    val catTalk: List<String> = emptyList(), // the cat's lines on the sleep overlay
    val target: TargetData? = null,
    val operationType: Int? = null, // the sleep's operation type; 2 starts it in white-list mode
) : Parcelable {
    /**
     * A null selfDisciplineMode gives false, and so does the default of 1; only an explicit 0
     * turns white-list mode on.
     */
    fun isWhiteListMode(): Boolean {
        return selfDisciplineMode == 0
    }

    /**
     * True whenever sleepData is present. This includes a nap and a sleepType 0 session with an
     * empty canGetUpTime, which isSleeping rejects.
     */
    fun hasSleeping(): Boolean {
        return sleepData != null
    }

    /**
     * 开始睡眠: 在有sleepData 并且sleepType==0 并且canGetUpTIme不为空
     */
    fun isSleeping(): Boolean {
        // The ?. operator makes a null sleepData fail the check. Example: sleepType 0 with
        // canGetUpTime "" returns false, and sleepType 2 returns false.
        if (sleepData?.sleepType == 0 && !sleepData.canGetUpTime.isNullOrEmpty()) {
            return true
        }
        return false
    }

    /**
     * 午睡中
     */
    fun isNapIng(): Boolean {
        // Ignores canGetUpTime and isFreeSmallSleep, so any sleepData with sleepType 1 counts. A
        // sleepType 0 session can never also be a nap.
        if (sleepData?.sleepType == 1) {
            return true
        }
        return false
    }

    /**
     * 起床战警
     */
    fun isWakeUpLose(): Boolean {
        // The isSleeping check must come first: it guarantees sleepData is non-null, which the !!
        // on the next line relies on.
        if (!isSleeping())return false
        val forcedStopTime = sleepData!!.forcedStopTime
        if (forcedStopTime.isNullOrEmpty()) return false
        val date = CalendarHelper.parse(forcedStopTime)
        // True only once the current calendar has passed forcedStopTime; a missing or empty
        // forcedStopTime never reports this state.
        return CalendarHelper.getCalendar().after(date)
    }

    /**
     * 离开状态
     */
    fun isLeaving(): Boolean {
        if (missingTime.isNullOrEmpty()) return false
        val date = CalendarHelper.parse(missingTime)
        // Without a missingTime the user is never leaving. With one, the state lasts until the
        // current calendar reaches that time, the opposite direction from isInterrupt and
        // isWakeUpLose.
        return CalendarHelper.getCalendar().before(date)
    }

    /**
     * 禁闭状态
     */
    fun isInterrupt(): Boolean {
        if (nextEndTime.isNullOrEmpty()) return false
        val date = CalendarHelper.parse(nextEndTime)
        // Only nextEndTime is checked and nextStartTime plays no part, so any target whose
        // nextEndTime lies in the past reports true.
        return CalendarHelper.getCalendar().after(date)
    }


    /**
     * Recomputed on each read from isNapIng and isFreeSmallSleep. It is 0 when there is no nap, 4
     * when isFreeSmallSleep is true, and 3 when it is false or null.
     */
    val napType: Int
        get() {
            if (!isNapIng()) return 0
            // isNapIng returned true, so sleepData is non-null here.
            return if (sleepData!!.isFreeSmallSleep == true) {
                //属于免费打盹
                4
            } else 3
        }

    /**
     * 常规模式
     */
    fun isNormal(): Boolean {
       // sleepPatterns defaults to 0, so a result that never set it counts as normal.
       return sleepPatterns == 0
    }

    /**
     * giveUp true hides the give-up button of the sleep overlay.
     */
    @Keep
    @Serializable
    data class TargetData(
        val giveUp: Boolean? = null,
    )

    /**
     * Parceled by hand rather than by parcelize. The parent writes its own presence int before
     * calling writeToParcel, so this class's parcel form has no leading marker and starts directly
     * with startTime.
     */
    @Keep
    @Serializable
    data class SleepData(
        val startTime: String?,
        val sleepType: Int?,//0 开始睡眠， 1开始午睡，不传为未睡眠，2多邻州睡眠
        val planSeconds: Long?,
        val canGetUpTime: String?,
        val lastCancelledTime: String?,
        val forcedStopTime: String?,//强制起床时间
        val startTimeIntervalSeconds: Long?,
        val isFreeSmallSleep: Boolean?,//是否为用免费打盹时间-true
        val planEndTime: String?,//计划睡觉结束时间
    ) : Parcelable {
        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString can carry null by itself, so only the numeric and Boolean fields get a 0/1
         * presence int before their value. After its marker, isFreeSmallSleep is stored as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(startTime)
            if (sleepType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sleepType)
            }
            if (planSeconds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(planSeconds)
            }
            parcel.writeString(canGetUpTime)
            parcel.writeString(lastCancelledTime)
            parcel.writeString(forcedStopTime)
            if (startTimeIntervalSeconds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(startTimeIntervalSeconds)
            }
            if (isFreeSmallSleep == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isFreeSmallSleep) 1 else 0)
            }
            parcel.writeString(planEndTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SleepData> =
                object : Parcelable.Creator<SleepData> {
                    override fun createFromParcel(source: Parcel): SleepData {
                        val startTime = source.readString()
                        // Each read mirrors the write at the same position. Example: a null
                        // sleepType was written as a single 0, so reading 0 yields null and
                        // consumes nothing more, while a 1 is followed by the value.
                        val sleepType = if (source.readInt() == 0) null else source.readInt()
                        val sleepSeconds = if (source.readInt() == 0) null else source.readLong()
                        val get_up_time = source.readString()
                        val close_time = source.readString()
                        val forcedStopTime = source.readString()
                        val startTimeIntervalSeconds = if (source.readInt() == 0) null else source.readLong()
                        val isFreeSmallSleep = if (source.readInt() == 0) null else source.readInt() != 0
                        // The last string read is planEndTime. The local names differ from the
                        // properties, but only position decides which constructor parameter each
                        // value fills.
                        val canDrawTime = source.readString()
                        return SleepData(
                            startTime,
                            sleepType,
                            sleepSeconds,
                            get_up_time,
                            close_time,
                            forcedStopTime,
                            startTimeIntervalSeconds,
                            isFreeSmallSleep,
                            canDrawTime
                        )
                    }

                    // Required by the Parcelable.Creator contract for typed arrays; every entry
                    // starts as null.
                    override fun newArray(size: Int): Array<SleepData?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that createFromParcel reads back. Inserting or
     * reordering a field needs the same change at the same spot there, or every later read is
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // Example: week [1, 3] writes 1, 2, 1, 3. An empty list writes 1, 0 and comes back empty,
        // not null.
        if (week == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(week.size)
            for (weekTemp in week) {
                parcel.writeInt(weekTemp)
            }
        }
        // Non-null Booleans are written bare as 1 or 0, without a presence int, and sleepPatterns
        // is written the same way as a plain int.
        parcel.writeInt(if (legalWorkingDay) 1 else 0)
        if (sleepDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sleepDays)
        }
        parcel.writeString(nextStartTime)
        parcel.writeString(nextEndTime)
        parcel.writeString(realStartTime)
        parcel.writeString(realEndTime)
        if (sleepData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // sleepData writes no marker of its own, so the 1 written here is what tells the
            // reader a SleepData follows.
            sleepData.writeToParcel(parcel, flags)
        }
        parcel.writeString(clockTime)
        if (isOpenClock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOpenClock!!) 1 else 0)
        }
        if (modificationNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modificationNum)
        }
        if (selfDisciplineMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selfDisciplineMode)
        }
        parcel.writeString(missingTime)
        if (clockId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(clockId)
        }
        parcel.writeString(clockName)
        parcel.writeString(clockUrl)
        if (isTarget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTarget) 1 else 0)
        }
        if (sleepTotalDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sleepTotalDays)
        }
        parcel.writeInt(if (isClockCalendar) 1 else 0)
        // clockCalendarUrl is non-null and written as a plain string, which lets the reader apply
        // !! to it.
        parcel.writeString(clockCalendarUrl)

        parcel.writeInt(if (isStrict) 1 else 0)
        parcel.writeInt(sleepPatterns)
        if (bedData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each bed item is written by its own writeToParcel and read back through the CREATOR
            // that parcelableCreator returns, so both must use the same format for that type.
            parcel.writeInt(bedData.size)
            for (bedDataTemp in bedData) {
                bedDataTemp.writeToParcel(parcel, flags)
            }
        }
        // writeStringList writes the list's size and then each string, which createStringArrayList
        // reads back.
        parcel.writeStringList(catTalk)
        // target and its giveUp each get a presence int, like the other nullable values.
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            if (target.giveUp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (target.giveUp) 1 else 0)
            }
        }
        if (operationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(operationType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetResult> =
            object : Parcelable.Creator<TargetResult> {
                override fun createFromParcel(source: Parcel): TargetResult {
                    val startTime = source.readString()
                    val endTime = source.readString()
                    // The presence int is read first; the size follows only when it is 1.
                    val week = if (source.readInt() == 0) null else {
                        val length = source.readInt()
                        (0 until length).map { source.readInt() }.toMutableList()
                    }
                    val legalWorkingDay = source.readInt() != 0
                    val sleepDays = if (source.readInt() == 0) null else source.readInt()
                    val nextStartTime = source.readString()
                    val nextEndTime = source.readString()
                    val realStartTime = source.readString()
                    val realEndTime = source.readString()
                    val sleepData: SleepData? =
                        if (source.readInt() == 0) null else SleepData.CREATOR.createFromParcel(source)
                    val clockTime = source.readString()
                    val isOpenClock = if (source.readInt() == 0) null else source.readInt() != 0
                    val modificationNum = if (source.readInt() == 0) null else source.readInt()
                    val selfDisciplineMode = if (source.readInt() == 0) null else source.readInt()
                    val missingTime = source.readString()
                    val clockId = if (source.readInt() == 0) null else source.readLong()
                    val clockName = source.readString()
                    val clockUrl = source.readString()
                    val isTarget = if (source.readInt() == 0) null else source.readInt() != 0
                    val sleepTotalDays = if (source.readInt() == 0) null else source.readInt()
                    val isClockCalendar = source.readInt() != 0
                    // writeToParcel always writes a non-null string here, so the !! holds for
                    // parcels it produced.
                    val clockCalendarUrl = source.readString()!!
                    val isStrict = source.readInt() != 0
                    val sleepPatterns = source.readInt()

                    val bedData = if (source.readInt() == 0) null else {
                        val length = source.readInt()
                        (0 until length).map {
                            // parcelableCreator returns the CREATOR of DetailsData. The item count
                            // read just above decides how many items are consumed.
                            parcelableCreator<MyClothesResult.TypeData.DetailsData>().createFromParcel(
                                source
                            )
                        }
                            .toMutableList()
                    }
                    // createStringArrayList returns null when a null list was written, and orEmpty
                    // turns that into an empty list to fit the non-null catTalk.
                    val catTalk = source.createStringArrayList().orEmpty()
                    val target = if (source.readInt() == 0) null else {
                        // Two presence ints nest here, the outer one for target and the inner one
                        // for giveUp. Example: a target whose giveUp is null was written as 1, 0.
                        TargetData(if (source.readInt() == 0) null else source.readInt() != 0)
                    }
                    val operationType = if (source.readInt() == 0) null else source.readInt()

                    // The arguments are positional and must follow the constructor's parameter
                    // order.
                    return TargetResult(
                        startTime,
                        endTime,
                        week,
                        legalWorkingDay,
                        sleepDays,
                        nextStartTime,
                        nextEndTime,
                        realStartTime,
                        realEndTime,
                        sleepData,
                        clockTime,
                        isOpenClock,
                        modificationNum,
                        selfDisciplineMode,
                        missingTime,
                        clockId,
                        clockName,
                        clockUrl,
                        isTarget,
                        sleepTotalDays,
                        isClockCalendar,
                        clockCalendarUrl,
                        isStrict,
                        sleepPatterns,
                        bedData,
                        catTalk,
                        target,
                        operationType
                    )
                }

                // Required by the Parcelable.Creator contract for typed arrays; every entry starts
                // as null.
                override fun newArray(size: Int): Array<TargetResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
