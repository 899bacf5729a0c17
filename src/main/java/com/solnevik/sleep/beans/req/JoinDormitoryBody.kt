/*
 * Serializable body with a required id and an optional password that decodes to null when omitted.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class JoinDormitoryBody(val id:String,val password:String? = null)
