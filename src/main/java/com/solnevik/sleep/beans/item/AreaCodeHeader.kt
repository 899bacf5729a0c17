package com.solnevik.sleep.beans.item

/**
 * Description: 标头
 */
data class AreaCodeHeader(val itemName: String)
