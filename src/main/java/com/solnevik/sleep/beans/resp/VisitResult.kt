/*
 * Serializable visit response; a missing totalCount decodes as 0 and missing userData as an empty
 * list.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VisitResult(
    val totalCount: Int = 0,
    val userData: List<DormitoryMainResult.UserData> = listOf<DormitoryMainResult.UserData>(),
)
