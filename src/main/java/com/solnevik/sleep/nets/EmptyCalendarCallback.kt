/*
 * A no-op callback that accepts a string map and discards it.
 */
package com.solnevik.sleep.nets

object EmptyCalendarCallback : (Map<String, String>) -> Unit {
    override fun invoke(result: Map<String, String>) {}
}
