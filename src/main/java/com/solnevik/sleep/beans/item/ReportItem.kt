/*
 * Type-coded text option whose mutable isChecked flag starts false.
 */
package com.solnevik.sleep.beans.item

data class ReportItem(val type: Int, val text: String, var isChecked: Boolean = false)
