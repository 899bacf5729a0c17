/*
 * Request body holding a nickname; nickName has no default, so decoding requires it.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNickNameBody(
    val nickName: String
)
