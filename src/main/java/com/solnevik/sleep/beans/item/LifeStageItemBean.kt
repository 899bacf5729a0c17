/*
 * Pairs a name with a number and a mutable checked flag that is false unless set.
 */
package com.solnevik.sleep.beans.item

data class LifeStageItemBean(
    val name: String,
    val num: Int,
    var isChecked: Boolean = false
)
