/*
 * Holds one drawable item's id, size, image source, drawing position, transform values, status,
 * coin and tip counts and time strings, and can be stored with kotlinx.serialization or passed
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order,
 * and Creator reads them back in that same order. Any added field must go at the same position in
 * both methods, or every later read shifts onto the wrong bytes.
 */
package com.solnevik.sleep.beans.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GuestData(
    val queueId: Long = 0,          // 队列项id
    val width: Float = 0.0f,        // 宽度
    val height: Float = 0.0f,       // 高度
    val src: String? = null,        // 图片url
    var px: Float = 0.0f,           // 绘制的x坐标
    var py: Float = 0.0f,           // 绘制的y坐标
    val code: String? = null,       // 编码
    val type: Int = 0,               // 类型
    val rotate: Float = 1f,         // 旋转参数
    val opacity: Float = 1f,        // 不透明度
    val scale: Float = 1f,          // 缩放参数
    var status: Int? = 0,          // 状态
    var goldNum: Long? = 0,    // 金币数量
    var tipNum: Long? = 0,
    var startTime: String? = null,  // 开始时间
    var endTime: String? = null,    // 结束时间
    val configName: String? = null, // 配置名称
) : Parcelable {

    /**
     * Writes fields in constructor-parameter order, so createFromParcel can pass the reads
     * positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(queueId)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        // writeString accepts null itself, so the nullable strings need no presence flag.
        parcel.writeString(src)
        parcel.writeFloat(px)
        parcel.writeFloat(py)
        parcel.writeString(code)
        parcel.writeInt(type)
        parcel.writeFloat(rotate)
        parcel.writeFloat(opacity)
        parcel.writeFloat(scale)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because status is a mutable property and cannot be smart-cast after
            // the null check. For example, status = 3 writes 1 then 3, while null writes only 0.
            parcel.writeInt(status!!)
        }
        if (goldNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goldNum!!)
        }
        if (tipNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tipNum!!)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(configName)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GuestData> {
        /**
         * Each nullable number reads its flag first and reads the value only when the flag is
         * nonzero, matching the layout written in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GuestData {
            return GuestData(
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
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
