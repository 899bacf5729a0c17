/*
 * Two nullable strings, user and privacy, serializable through kotlinx.serialization.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class GetAgreementResult(
    val user: String?,
    val privacy: String?
)
