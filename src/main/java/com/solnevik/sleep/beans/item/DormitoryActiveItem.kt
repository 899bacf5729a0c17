/*
 * Holds one mutable resource id; its string form shows only that id.
 */
package com.solnevik.sleep.beans.item

data class DormitoryActiveItem(
   var resId: Int
) {
    override fun toString(): String {
        return "DormitoryActiveItem(resId=$resId)"
    }
}
