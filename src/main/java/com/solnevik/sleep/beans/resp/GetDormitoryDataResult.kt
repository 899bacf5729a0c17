/*
 * Carries one dormitory's settings, labels and per-person data as decoded by
 * kotlinx.serialization.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as null, zero or an empty list.
 */
@Serializable
data class GetDormitoryDataResult(
    val id:String? = null,
    val name:String? = null,
    val sleepTime:String? = null,
    val isPassword:Boolean? = null,
    val password:String? = null,
    val announcement:String? = null,
    val label:List<Int>? = null,
    val customLabel:List<String>? = null,
    val selectedCustomLabel:List<String>? = null,
    val userMaxNum: Int = 0,
    val peopleNumData:List<PeopleNumData> = mutableListOf()
)
