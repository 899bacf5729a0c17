/*
 * Serializable sound entry with a nullable name, a required path, and two mutable flags that
 * default to false.
 */
package com.solnevik.sleep.beans.item

import kotlinx.serialization.Serializable

@Serializable
data class LocalSoundItem(
    var name: String?,
    var path: String,
    var isChecked: Boolean = false,
    var isPlaying: Boolean = false
)
