/*
 * Serializable body holding an item id list; stays null when the field is absent, and callers
 * cannot reassign it.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class ItemListIdBody {
     var itemsId : List<String>? = null
          private set
}
