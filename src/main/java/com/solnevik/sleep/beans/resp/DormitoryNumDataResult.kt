package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * The dormitory sizes that can be created, with their prices.
 */
@Serializable
data class DormitoryNumDataResult(
    val detailsData: List<PeopleNumData>? = null
)
