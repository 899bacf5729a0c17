/*
 * Serializable request body with phone, code and areaCode, none of them nullable.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginBody(val phone:String,val code:String,val areaCode:String)
