/*
 * Holds a serializable response of optional id-name entries; the list and each field stay null
 * when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PackageClassifyResult(
    val detailsData: List<
            @Serializable
            DetailsData
    >?=null
){
    @Serializable
    data class DetailsData(
        val id: Long?=null,
        val name:String?=null
    )
}
