package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PushConfigResult(
    val zan: Boolean = true,
    val focus: Boolean = true,
    val dormitory: Boolean = true,
    val tip: Boolean = true,
    val post: Boolean = true
)
