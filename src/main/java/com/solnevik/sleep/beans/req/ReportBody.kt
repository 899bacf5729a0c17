/*
 * Serializable request payload pairing a numeric id with an integer type code.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ReportBody(val id: Long, val type: Int)
