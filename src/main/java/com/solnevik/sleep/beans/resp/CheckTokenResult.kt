/*
 * Serializable non-data class with a mutable status property that defaults to 0.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
class CheckTokenResult {
    var status: Int = 0
}
