/*
 * Decoded reply to sending a circle message: an optional status and chat entries, each null when
 * the key is absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SendCircleMsgResult (
   val status: Int? = null,
   val chatData: List<DormitoryCircleResult.ChatData>? = null,
)
