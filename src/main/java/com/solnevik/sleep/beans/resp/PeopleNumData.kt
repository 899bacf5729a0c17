/*
 * Serializable count with gold and tip amounts and a donation flag.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PeopleNumData(
    val num: Int = 0,
    val goldNum: Long = 0,
    val tipNum: Long = 0,
    val isDonate: Boolean = false
){
    /**
     * Declared outside the constructor, so data-class equals, copy and toString ignore it.
     */
    var isChecked = false
}
