/*
 * Hostel response model that kotlinx.serialization decodes and that Android parcelize passes
 * between components, carrying level and experience bounds, currency counts and optional nested
 * tip and employee data.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only guestIsRead is mutable, and its default of false lets decoding succeed when that field is
 * absent.
 */
@Serializable
@Parcelize
data class HostelResult(
    val name: String,
    val level: Long,
    val exp: Long,
    val nowMinExp: Long,
    val nextMinExp: Long,
    val goldNum: Long,
    val tipNum: Long,
    val openTime: String,
    val receiveTip: ReceiveTip?,
    val employeesData: List<EmployeesData>?,
    var guestIsRead: Boolean? = false,
) : Parcelable {

    @Serializable
    @Parcelize
    data class ReceiveTip(
        val nowNum: Long,
        val ceilingNum: Long,
        val outputNum: Long
    ) : Parcelable

    @Serializable
    @Parcelize
    data class EmployeesData(
        val id: String,
        val name: String,
        val picture: String,
        val materialData: String
    ) : Parcelable
}
