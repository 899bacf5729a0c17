/*
 * Serializable request body of list filters; @Required makes each field mandatory when decoding,
 * despite its default.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class GetDormitoryListBody(
    @Required
    var sleepTime: List<Int>? = null,
    @Required
    var userStatus: Int = 0,
    @Required
    var queryStr: String? = "",
    @Required
    var rows: Int = 20
)
