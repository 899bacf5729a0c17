package com.solnevik.sleep.beans.resp

import android.os.Parcelable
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
        var vipDiscount : Int = 10//vip 折扣
            get() {
                return  field
            }
             set(value) {
              field = value
            }

        /**
         * Changes payNum in place, which also changes this object's equals and hashCode.
         */
        fun addPayNum() {
            payNum++
        }
    }
}
