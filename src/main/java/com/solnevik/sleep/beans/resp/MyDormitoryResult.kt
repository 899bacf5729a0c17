package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * The user's own dormitory; isCouples marks a lovers' dormitory.
 */
@Serializable
data class MyDormitoryResult(
    val isCouples: Boolean = false,
)
