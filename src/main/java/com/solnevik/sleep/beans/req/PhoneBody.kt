/*
 * Serializable request body carrying a phone number and its area code.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PhoneBody(
    val phone: String, val areaCode: String
)
