/*
 * Serializable response carrying one token string, left null when the key is absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTokenResult(val token:String?=null)
