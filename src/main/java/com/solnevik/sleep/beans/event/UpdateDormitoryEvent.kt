/*
 * Carries one mutable type code, defaulting to TYPE_UPDATE (1); TYPE_EXIT is 2.
 */
package com.solnevik.sleep.beans.event

/**
 * Description: 更新寝室cell事件
 */
class UpdateDormitoryEvent {
    var type = TYPE_UPDATE

    companion object {
        const val TYPE_UPDATE = 1
        const val TYPE_EXIT = 2
    }
}
