/*
 * Null fallbacks, where a null Boolean defaults to true unless told otherwise.
 */
package com.solnevik.sleep.ktx

fun Boolean?.orDefault(defValue: Boolean = true) = this ?: defValue

fun <T> T?.orDefault(defValue: T): T = this ?: defValue

fun String?.orDefault(defValue: String = "") = this ?: defValue
