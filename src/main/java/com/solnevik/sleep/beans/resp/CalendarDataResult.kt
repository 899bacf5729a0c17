/*
 * Serializable response model carrying optional vacation and festival calendar data as nested
 * string-keyed maps.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CalendarDataResult(
    val vacationsData: VacationsData?,
    val festivalData: FestivalData?
) {

    /**
     * Every nesting level is nullable, so JSON nulls decode anywhere inside the map.
     */
    @Serializable
    data class FestivalData(
        val data: Map<String,Map<String,List<Map<String,String?>?>?>?>?
    )

    @Serializable
    data class VacationsData(
        val data: Map<String,String>?
    )
}
