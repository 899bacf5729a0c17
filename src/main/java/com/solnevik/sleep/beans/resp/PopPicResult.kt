/*
 * Serializable response with two optional pictures; missing keys decode as null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PopPicResult(
    val newUser: Pic? = null,
    val micropayments: Pic? = null,
){
    /**
     * Its picture field likewise becomes null when absent from the input.
     */
    @Serializable
    data class Pic(
        val picture: String? = null,
    )
}
