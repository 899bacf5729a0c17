/*
 * Serializable request body naming a dormitory id and the user id to remove.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryRemoveMemberBody(val id: String, val userId: String)
