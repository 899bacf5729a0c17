/*
 * Serializable request body that sends the nap end time as a string.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class NapEndBody(val time: String)
