/*
 * Declares a field-free class; an instance conveys nothing beyond its type.
 */
package com.solnevik.sleep.beans.event

class StopOptEvent
