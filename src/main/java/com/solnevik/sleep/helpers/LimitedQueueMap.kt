/*
 * Keeps at most max entries in insertion order and evicts the oldest once the count passes max.
 * add never replaces an entry with the same key, and get scans from the oldest, so it returns the
 * earliest surviving value for a key.
 */
package com.solnevik.sleep.helpers

import java.util.LinkedList

class LimitedQueueMap<K, V>(private val max: Int) {
    private val entryList = LinkedList<Entry>()

    /**
     * Returns the evicted entry, or null; with max 2, adding a, b, then c returns a's entry.
     */
    fun add(key: K, value: V): Entry? {
        entryList.add(Entry(key, value))
        if (entryList.size > max) {
            val first = entryList.first
            entryList.removeFirst()
            return first
        }
        return null
    }

    fun get(key: K): V? {
        for (entry in entryList) {
            if (entry.key == key) {
                return entry.value
            }
        }
        return null
    }

    inner class Entry(val key: K, val value: V)
}
