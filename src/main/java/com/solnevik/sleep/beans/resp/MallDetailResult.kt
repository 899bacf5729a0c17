/*
 * Response model for a mall item listing, passed between Android components as a Parcelable and
 * decoded with kotlinx.serialization. The outer result holds the total count, VIP state and the
 * item list. Each item uses a hand-written Parceler that writes its fields in a fixed order and
 * reads them back in the same order, including the body property vipDiscount.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MallDetailResult(
    val totalCount: Int = 0,
    val vipDiscount: Int? = null,
    val isVip: Boolean = false,
    val detailsData: List<DetailsData> = emptyList()
) : Parcelable {
    @Parcelize
    @Serializable
    data class DetailsData(
        val id: Long,//商品id
        val itemsId: String,//商品主表id
        val name: String,//商品名称
        val picture: String?,//图片
        val sort: Int,//排序
        val payType: Int = 1,//类型 0金币 1梦为卿
        val price: Int,//价钱
        val maxNum: Int,//最大领取数量
        var payNum: Int,//可以兑换的数量
        val isPay: Boolean = false,//购买之前领取过
        val isUnlock: Boolean,//是否解锁
        val unlockLevel: Int,//解锁等级
        val labelPicture: String? = "",//图片标签
        val tipOutputPer: Int? = 0,//1红1橙2黄3绿4蓝5黑
        val isVipItems: Boolean = false,//1会员x折限时购 0 梦为卿价格
        val useNum: Int = 0,
        ) :Parcelable{
        /**
         * Declared outside the constructor, so data-class equals, hashCode, toString and copy
         * ignore it, and copy() resets it to 10.
         */
        var vipDiscount : Int = 10//vip 折扣
            get() {
                return  field
            }
             set(value) {
              field = value
            }

        /**
         * Mutates this instance in place, with no check against maxNum.
         */
        fun addPayNum() {
            payNum++
        }

        companion object : Parceler<DetailsData> {
            /**
             * Field order here must match create exactly; swapping two writeInt calls would
             * silently shift every later value.
             */
            override fun DetailsData.write(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(itemsId)
                parcel.writeString(name)
                parcel.writeString(picture)
                parcel.writeInt(sort)
                parcel.writeInt(payType)
                parcel.writeInt(price)
                parcel.writeInt(maxNum)
                parcel.writeInt(payNum)
                // Booleans travel as 1 or 0 and are read back with != 0.
                parcel.writeInt(if (isPay) 1 else 0)
                parcel.writeInt(if (isUnlock) 1 else 0)
                parcel.writeInt(unlockLevel)
                parcel.writeString(labelPicture)
                // writeValue keeps a null tipOutputPer distinct from 0, which writeInt could not
                // do.
                parcel.writeValue(tipOutputPer)
                parcel.writeInt(if (isVipItems) 1 else 0)
                parcel.writeInt(useNum)
                // Written last because create can only assign it after the constructor runs.
                parcel.writeInt(vipDiscount)
            }

            /**
             * Throws if itemsId or name was written as null.
             */
            override fun create(parcel: Parcel): DetailsData = DetailsData(
                id = parcel.readLong(),
                itemsId = parcel.readString()!!,
                name = parcel.readString()!!,
                picture = parcel.readString(),
                sort = parcel.readInt(),
                payType = parcel.readInt(),
                price = parcel.readInt(),
                maxNum = parcel.readInt(),
                payNum = parcel.readInt(),
                isPay = parcel.readInt() != 0,
                isUnlock = parcel.readInt() != 0,
                unlockLevel = parcel.readInt(),
                labelPicture = parcel.readString(),
                tipOutputPer = parcel.readValue(Int::class.java.classLoader) as Int?,
                isVipItems = parcel.readInt() != 0,
                useNum = parcel.readInt(),
            ).apply { vipDiscount = parcel.readInt() }
        }
    }
}
