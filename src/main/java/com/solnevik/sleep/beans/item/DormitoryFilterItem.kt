/*
 * Holds a filter option's index and text, plus a mutable checked flag that starts false.
 */
package com.solnevik.sleep.beans.item

data class DormitoryFilterItem(
    val index: Int,
    val text: String,
    var isChecked: Boolean = false
)
