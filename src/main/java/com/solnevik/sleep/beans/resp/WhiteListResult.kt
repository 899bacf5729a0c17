/*
 * Serializable pair of nullable string lists, sysData and userData, neither with a default value.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class WhiteListResult(val sysData:List<String>?, val userData:List<String>?)
