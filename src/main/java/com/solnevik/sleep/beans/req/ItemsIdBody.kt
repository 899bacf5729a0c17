/*
 * Serializable body holding a single nullable item id string.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ItemsIdBody (val itemsId: String?)
