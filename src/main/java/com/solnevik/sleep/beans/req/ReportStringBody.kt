/*
 * Serializable request payload pairing a string id with an integer type code.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ReportStringBody(val id: String, val type: Int)
