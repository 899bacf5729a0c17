/*
 * Event carrying the id of a deleted post, possibly null.
 */
package com.solnevik.sleep.beans.event

data class DelPostEvent(val id: String?)
