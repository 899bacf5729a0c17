package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The dormitory shop: the user's dormitory coins and the goods grouped by type.
 */
@Serializable
data class ShopDataResult(
    val dormCoin: Long? = null,
    val detailsData: List<DetailsData>? = null,
) {
    @Serializable
    data class DetailsData(
        val typeName: String? = null,
        val type: Long? = null,
        val typeData: List<TypeData>? = null,
    ) {
        /**
         * overdueType 0 is permanent, 1 lasts overdueDays days, any other value lasts the month.
         */
        @Serializable
        @Parcelize
        data class TypeData(
            val id: Long? = null,
            val name: String? = null,
            val picture: String? = null,
            val describe: String? = null,
            val price: Int? = null,
            val isUnlock: Boolean? = null,
            val unlockLevel: Int? = null,
            val overdueType: Int? = null,
            val overdueDays: Int? = null,
        ) : Parcelable
    }
}
