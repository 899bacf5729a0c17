/*
 * Weekday option pairing text with dayOfWeek; isSelected is mutable, starting false.
 */
package com.solnevik.sleep.beans.item

data class TargetWeekItem(val text: String, val dayOfWeek: Int, var isSelected: Boolean = false)
