package com.solnevik.sleep.beans.item

import android.graphics.drawable.Drawable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Description: 设置->应用白名单每行信息
 */
 @Serializable
data class AppItem(
    @Transient
    var icon: Drawable? = null,
    val name: String? = null,
    val pkgName: String? = null,
    @Transient
    var isChecked: Boolean = false
)
