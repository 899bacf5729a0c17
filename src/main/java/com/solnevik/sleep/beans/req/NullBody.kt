package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * The body of a POST that sends no fields; it serializes as {}.
 */
@Serializable
class NullBody
