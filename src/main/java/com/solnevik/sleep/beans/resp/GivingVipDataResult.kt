/*
 * Serializable response holding a visibility flag and a list of gift options; every field defaults
 * when the input omits it.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class GivingVipDataResult(
    val isShow: Boolean = false, val donateData: List<DonateData> = emptyList()
){
    /**
     * Only isDefault is a var, so it can change after decoding; every other field is read-only.
     */
    @Serializable
   data class DonateData(
        val id: Long = 0, val name: String = "", val picture: String = "",
        var isDefault: Boolean = false, val labelPicture: String = "", val addMonth: Int = 0
    )
}
