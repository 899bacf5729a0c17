/*
 * Serializable payload with a single headimgurl string, encoded under that key.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAvatarBody(val headimgurl: String)
