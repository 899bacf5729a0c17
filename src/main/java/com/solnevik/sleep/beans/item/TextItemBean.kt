/*
 * Immutable data holder for one text string, which has a default.
 */
package com.solnevik.sleep.beans.item

data class TextItemBean(val text: String = "")
