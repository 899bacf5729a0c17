/*
 * Marker class without state; instances are distinguishable only by type.
 */
package com.solnevik.sleep.beans.event

class StopSleepEvent
