/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.solnevik.sleep.beans.event

class SleepRefreshEvent
